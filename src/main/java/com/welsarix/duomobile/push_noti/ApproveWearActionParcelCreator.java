/*
 * Recreates the ApproveWear singleton when it is read back from a parcel.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.ApproveWear.
 */
public final class ApproveWearActionParcelCreator implements Parcelable.Creator<DuoPushAction.ApproveWear> {
  @Override
  public final DuoPushAction.ApproveWear createFromParcel(Parcel parcel) {
    // The int is read only to move the parcel's read position past it; its value is ignored.
    parcel.readInt();
    return DuoPushAction.ApproveWear.INSTANCE;
  }

  @Override
  public final DuoPushAction.ApproveWear[] newArray(int size) {
    return new DuoPushAction.ApproveWear[size];
  }
}
