/*
 * Rebuilds a CaptureConfig.AutoClassifyConfig from a Parcel by handing the whole payload to
 * AutoClassificationConfig's creator.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrador.sdk2.inquiry.governmentid.autoClassification.AutoClassificationConfig;

public final class AutoClassifyConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // Nothing is read before the nested config, so the parcel must start directly with
    // AutoClassificationConfig's fields.
    return new CaptureConfig.AutoClassifyConfig(AutoClassificationConfig.CREATOR.createFromParcel(
        in));
  }

  @Override
  public final Object[] newArray(int size) {
    return new CaptureConfig.AutoClassifyConfig[size];
  }
}
