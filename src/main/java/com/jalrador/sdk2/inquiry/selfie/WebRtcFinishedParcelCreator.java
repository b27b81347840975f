/*
 * Reads a SelfieState.WebRtcFinished from a parcel. It reads a counted list first, then a string,
 * camera properties, a timestamp, a nested state and a pose transition, in the order the writer
 * must use.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.camera.CameraProperties;

import java.util.ArrayList;

import unnamed.ExceptionUtilsKt;
import unnamed.PoseTransition;

public final class WebRtcFinishedParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
       parcel.getClass();
       // The list count comes first in this state, unlike the wait-for-setup state, and a count of
       // zero skips the loop.
       int n = parcel.readInt();
       ArrayList arrayList = new ArrayList(n);
       // Each step reads one element into the list and returns the next index.
       for (int i = 0; i != n; i = ExceptionUtilsKt.readElement(SelfieState.WebRtcFinished.class,parcel,arrayList,i,1)) {
       }
       String string = parcel.readString();
       CameraProperties cameraProperties = (CameraProperties)parcel.readParcelable(SelfieState.WebRtcFinished.class.getClassLoader());
       long capturedAt = parcel.readLong();
       SelfieState cameraState = (SelfieState)parcel.readParcelable(SelfieState.WebRtcFinished.class.getClassLoader());

       // The stored name must match a PoseTransition constant exactly, or valueOf throws.
       PoseTransition poseTransition = PoseTransition.valueOf(parcel.readString());
       return new SelfieState.WebRtcFinished(arrayList,string, cameraProperties,capturedAt,cameraState,poseTransition);
   }
    @Override
    public final Object[] newArray(int n) {
       return new SelfieState.WebRtcFinished[n];
    }
 }
