/*
 * Rebuilds a SelfieState.Capture from a Parcel by reading fourteen values in the order they were
 * written: a nullable issue, scalar values, two counted lists, nested parcelables and enum names.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CameraPosition;
import unnamed.FaceQualityIssue;
import unnamed.FlashState;
import unnamed.PoseTransition;

public final class SelfieStateCaptureCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        inParcel.getClass();

        // A leading int marks presence: 0 means no issue and no name follows; any other value
        // means the issue's enum name comes next.
        FaceQualityIssue issues = inParcel.readInt() == 0 ? null : FaceQualityIssue.valueOf(inParcel.readString());
        float faceBrightness = inParcel.readFloat();
        // readParcelable reads a class name first and loads that class through Capture's class
        // loader, and it can yield null.
        SelfieBrightnessInfo chosenBrightnessInfo = inParcel.readParcelable(SelfieState.Capture.class.getClassLoader());
        // Each list is stored as a count followed by that many entries; a negative count makes the
        // ArrayList constructor throw before any entry is read.
        int selfiesCount = inParcel.readInt();
        List selfiesTaken = new ArrayList(selfiesCount);
        // For example, a count of 2 reads exactly two parcelable selfies, and the pose count is
        // read next.
        for(int i = 0; i != selfiesCount; ++i) {
            selfiesTaken.add(
                    inParcel.readParcelable(SelfieState.Capture.class.getClassLoader())
            );
        }
        int posesCount = inParcel.readInt();
        List posesNeeded = new ArrayList(posesCount);
        for(int i = 0; i != posesCount; ++i) {
            posesNeeded.add(
                    CameraPosition.valueOf(inParcel.readString())
            );
        }
        long capturedTimestamp = inParcel.readLong();
        boolean showLoadingSpinnerAfterSelfieTaken = inParcel.readInt() != 0;
        long selfieStartTimestamp = inParcel.readLong();
        CameraProperties cameraProperties = inParcel.readParcelable(SelfieState.Capture.class
                .getClassLoader());
        SelfieState parentState = inParcel.readParcelable(SelfieState.Capture.class.getClassLoader());
        // Pose configs are read directly through their CREATOR, so no class name or null marker
        // comes before them, unlike the readParcelable fields.
        PoseConfigs poseConfigs = PoseConfigs.CREATOR.createFromParcel(inParcel);
        PoseTransition poseTransition = PoseTransition.valueOf(inParcel.readString());
        boolean isFlashEnabled = inParcel.readInt() != 0;
        // An unknown flash state name makes valueOf throw, which aborts the whole read.
        FlashState flashState = FlashState.valueOf(inParcel.readString());


        return new SelfieState.Capture(
                issues,
                faceBrightness,
                (SelfieBrightnessInfo) chosenBrightnessInfo,
                (List) selfiesTaken,
                (List) posesNeeded,
                capturedTimestamp,
                showLoadingSpinnerAfterSelfieTaken,
                selfieStartTimestamp,
                (CameraProperties) cameraProperties,
                (SelfieState) parentState,
                (PoseConfigs) poseConfigs,
                (PoseTransition) poseTransition,
                (boolean) isFlashEnabled,
                (FlashState)flashState
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelfieState.Capture[size];
    }
}
