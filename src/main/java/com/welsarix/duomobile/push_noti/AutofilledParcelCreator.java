/*
 * Recreates autofilled step-up codes from a parcel, each built from a single string.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for NotificationStepUpCode.Autofilled.
 */
public final class AutofilledParcelCreator implements Parcelable.Creator<NotificationStepUpCode.Autofilled> {
  @Override
  public final NotificationStepUpCode.Autofilled createFromParcel(Parcel parcel) {
    // That one string is the whole payload; readString returns null when null was written, so the
    // code text may be null.
    return new NotificationStepUpCode.Autofilled(parcel.readString());
  }

  @Override
  public final NotificationStepUpCode.Autofilled[] newArray(int size) {
    return new NotificationStepUpCode.Autofilled[size];
  }
}
