/*
 * Recreates the ViewActions singleton from a parcel, so every read returns one shared instance.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.ViewActions.
 */
public final class ViewActionsParcelCreator implements Parcelable.Creator<DuoPushAction.ViewActions> {
  @Override
  public final DuoPushAction.ViewActions createFromParcel(Parcel parcel) {
    // Reading the int moves the parcel's read position past it; the value is discarded.
    parcel.readInt();
    return DuoPushAction.ViewActions.INSTANCE;
  }

  @Override
  public final DuoPushAction.ViewActions[] newArray(int size) {
    return new DuoPushAction.ViewActions[size];
  }
}
