/*
 * Rebuilds a CaptureConfig.IdCaptureConfig by reading one IdConfig from the parcel and wrapping
 * it.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdCaptureConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new CaptureConfig.IdCaptureConfig(IdConfig.CREATOR.createFromParcel(in));
  }

  @Override
  public final Object[] newArray(int size) {
    return new CaptureConfig.IdCaptureConfig[size];
  }
}
