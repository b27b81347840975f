/*
 * Rebuilds a SelfieState.CaptureTransition from a Parcel by reading its five values in the fixed
 * order they were written, then passing them to the constructor in that same order.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CameraPosition;
import unnamed.PoseTransition;

public final class SelfieCaptureTransitionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        // Throws NullPointerException at once when the parcel is null.
        inParcel.getClass();

        SelfieState parentState = inParcel.readParcelable(SelfieState.CaptureTransition.class.getClassLoader());
        // Enum values are stored as constant names, so a name that is not a CameraPosition
        // constant makes valueOf throw.
        CameraPosition nextPose = CameraPosition.valueOf(inParcel.readString());
        SelfieState captureState = inParcel.readParcelable(SelfieState.CaptureTransition.class.getClassLoader());
        PoseTransition poseTransition = PoseTransition.valueOf(inParcel.readString());
        // Booleans are stored as ints, and any non-zero value reads as true.
        boolean isFlashEnabled = inParcel.readInt() != 0;


        return new SelfieState.CaptureTransition(parentState, nextPose, captureState, poseTransition, isFlashEnabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelfieState.CaptureTransition[size];
    }
}
