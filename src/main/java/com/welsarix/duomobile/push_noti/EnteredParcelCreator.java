/*
 * Recreates entered step-up codes from a parcel, each built from a single string.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for NotificationStepUpCode.Entered.
 */
public final class EnteredParcelCreator implements Parcelable.Creator<NotificationStepUpCode.Entered> {
  @Override
  public final NotificationStepUpCode.Entered createFromParcel(Parcel parcel) {
    // Reads back the one string written for the code; a null that was written comes back as null.
    return new NotificationStepUpCode.Entered(parcel.readString());
  }

  @Override
  public final NotificationStepUpCode.Entered[] newArray(int size) {
    return new NotificationStepUpCode.Entered[size];
  }
}
