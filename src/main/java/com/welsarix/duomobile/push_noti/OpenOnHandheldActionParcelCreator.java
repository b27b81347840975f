/*
 * Recreates the OpenOnHandheld singleton from a parcel, so every read returns one shared instance.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.OpenOnHandheld.
 */
public final class OpenOnHandheldActionParcelCreator implements Parcelable.Creator<DuoPushAction.OpenOnHandheld> {
  @Override
  public final DuoPushAction.OpenOnHandheld createFromParcel(Parcel parcel) {
    // The int is read only to advance the parcel's read position; its value is ignored.
    parcel.readInt();
    return DuoPushAction.OpenOnHandheld.INSTANCE;
  }

  @Override
  public final DuoPushAction.OpenOnHandheld[] newArray(int size) {
    return new DuoPushAction.OpenOnHandheld[size];
  }
}
