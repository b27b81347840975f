/*
 * Rebuilds EnterCode actions when they are read back from a parcel.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.EnterCode.
 */
public final class EnterCodeActionParcelCreator implements Parcelable.Creator<DuoPushAction.EnterCode> {
  @Override
  public final DuoPushAction.EnterCode createFromParcel(Parcel parcel) {
    // A leading int of 0 means there is no autofilled code; any other value means an Autofilled
    // record follows, read by its own CREATOR.
    return new DuoPushAction.EnterCode(parcel.readInt() == 0 ? null : NotificationStepUpCode.Autofilled.CREATOR.createFromParcel(parcel));
  }

  @Override
  public final DuoPushAction.EnterCode[] newArray(int size) {
    return new DuoPushAction.EnterCode[size];
  }
}
