/*
 * Reads a SelfieState.WaitForWebRtcSetup back from a parcel field by field. Because the parcel has
 * no field names, the reads must follow the writer's order exactly.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.camera.CameraProperties;

import java.util.ArrayList;

import unnamed.CameraPosition;
import unnamed.PoseTransition;

public final class WaitForWebRtcSetupParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {

       parcel.getClass();
       String str = parcel.readString();
       CameraProperties cameraProperties = (CameraProperties)parcel.readParcelable(SelfieState.WaitForWebRtcSetup.class.getClassLoader());
       long capturedAt = parcel.readLong();
       SelfieState cameraState = (SelfieState)parcel.readParcelable(SelfieState.WaitForWebRtcSetup.class.getClassLoader());
       // The count sizes the list and bounds the loop, so n = 2 reads exactly two position names.
       // A negative count makes the ArrayList constructor throw.
       int n = parcel.readInt();
       ArrayList arrayList = new ArrayList(n);
       for (int index = 0; index != n; ++index) {
          String posePredicted = parcel.readString();
          arrayList.add(CameraPosition.valueOf(posePredicted));
       }
       // Constructor arguments are evaluated left to right. The pose configs, a flag, the pose
       // transition name and a second flag are therefore read in that order, and nonzero ints
       // become true.
       return new SelfieState.WaitForWebRtcSetup(str,cameraProperties,capturedAt,cameraState,arrayList, 
             PoseConfigs.CREATOR.createFromParcel(parcel),
             parcel.readInt() != 0,
             PoseTransition.valueOf(parcel.readString()),
             parcel.readInt() != 0
       );

    }
    @Override
    public final Object[] newArray(int n) {
       return new SelfieState.WaitForWebRtcSetup[n];
    }
 }
