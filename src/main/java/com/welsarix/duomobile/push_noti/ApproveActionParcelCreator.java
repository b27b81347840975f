/*
 * Rebuilds Approve actions when they are read back from a parcel.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.Approve.
 */
public final class ApproveActionParcelCreator implements Parcelable.Creator<DuoPushAction.Approve> {
  @Override
  public final DuoPushAction.Approve createFromParcel(Parcel parcel) {
    // A leading int of 0 marks a null code; any other value means an Autofilled record follows,
    // and its own CREATOR reads it.
    return new DuoPushAction.Approve(parcel.readInt() == 0 ? null : NotificationStepUpCode.Autofilled.CREATOR.createFromParcel(parcel));
  }

  @Override
  public final DuoPushAction.Approve[] newArray(int size) {
    return new DuoPushAction.Approve[size];
  }
}
