/*
 * Restores a ManualCaptureConfig from an int flag, where non-zero means enabled, followed by a
 * long delay, read in that order.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

public final class ManualCaptureConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new IdConfig.ManualCaptureConfig(in.readInt() != 0, in.readLong());
  }

  @Override
  public final Object[] newArray(int size) {
    return new IdConfig.ManualCaptureConfig[size];
  }
}
