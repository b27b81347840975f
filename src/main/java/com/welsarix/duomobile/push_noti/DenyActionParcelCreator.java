/*
 * Recreates the Deny singleton from a parcel, so every read yields the same shared instance.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.Deny.
 */
public final class DenyActionParcelCreator implements Parcelable.Creator<DuoPushAction.Deny> {
  @Override
  public final DuoPushAction.Deny createFromParcel(Parcel parcel) {
    // Reading the stored int moves the read position past it; its value does not matter.
    parcel.readInt();
    return DuoPushAction.Deny.INSTANCE;
  }

  @Override
  public final DuoPushAction.Deny[] newArray(int size) {
    return new DuoPushAction.Deny[size];
  }
}
