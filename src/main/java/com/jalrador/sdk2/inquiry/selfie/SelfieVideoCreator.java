/*
 * Rebuilds a Selfie.SelfieVideo from a Parcel, reading a string and then a capture method name, in
 * that order.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CaptureMethod;

public final class SelfieVideoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        inParcel.getClass();

        // valueOf throws if the stored name is not a CaptureMethod constant.
        return new Selfie.SelfieVideo(
                inParcel.readString(),
                CaptureMethod.valueOf(inParcel.readString())
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new Selfie.SelfieVideo[size];
    }
}
