/*
 * Rebuilds a Selfie.SelfieImage from a Parcel by reading a path string, a capture method name, a
 * camera position name and a timestamp, in that order.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CameraPosition;
import unnamed.CaptureMethod;

public final class SelfieImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel inParcel) {
        inParcel.getClass();

        // Arguments are evaluated left to right, so this is also the parcel order, and it matches
        // the path, method, alignment and timestamp order that SelfieImageSaver uses.
        return new Selfie.SelfieImage(
                inParcel.readString(),
                CaptureMethod.valueOf(inParcel.readString()),
                CameraPosition.valueOf(inParcel.readString()),
                inParcel.readLong()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new Selfie.SelfieImage[size];
    }
}
