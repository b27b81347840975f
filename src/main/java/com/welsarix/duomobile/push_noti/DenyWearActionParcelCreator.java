/*
 * Recreates the DenyWear singleton from a parcel, so every read returns the same shared instance.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.DenyWear.
 */
public final class DenyWearActionParcelCreator implements Parcelable.Creator<DuoPushAction.DenyWear> {
  @Override
  public final DuoPushAction.DenyWear createFromParcel(Parcel parcel) {
    // The int is read only to advance the parcel's read position; its value is ignored.
    parcel.readInt();
    return DuoPushAction.DenyWear.INSTANCE;
  }

  @Override
  public final DuoPushAction.DenyWear[] newArray(int size) {
    return new DuoPushAction.DenyWear[size];
  }
}
