/*
 * Recreates the EnterCodeWear singleton from a parcel, so every read returns one shared instance.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.EnterCodeWear.
 */
public final class EnterCodeWearActionParcelCreator implements Parcelable.Creator<DuoPushAction.EnterCodeWear> {
  @Override
  public final DuoPushAction.EnterCodeWear createFromParcel(Parcel parcel) {
    // Reading the int moves the parcel's read position past it; the value itself is discarded.
    parcel.readInt();
    return DuoPushAction.EnterCodeWear.INSTANCE;
  }

  @Override
  public final DuoPushAction.EnterCodeWear[] newArray(int size) {
    return new DuoPushAction.EnterCodeWear[size];
  }
}
