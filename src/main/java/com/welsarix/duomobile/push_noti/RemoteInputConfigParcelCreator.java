/*
 * Rebuilds a RemoteInputConfig from a parcel holding a string, an int and a list of strings.
 */
package com.welsarix.duomobile.push_noti;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for DuoPushAction.RemoteInputConfig.
 */
public final class RemoteInputConfigParcelCreator implements Parcelable.Creator<DuoPushAction.RemoteInputConfig> {
  @Override
  public final DuoPushAction.RemoteInputConfig createFromParcel(Parcel parcel) {
    // Java evaluates arguments left to right, so the string, int and string list are read in that
    // order, which must match how they were written.
    return new DuoPushAction.RemoteInputConfig(parcel.readString(), parcel.readInt(), parcel.createStringArrayList());
  }

  @Override
  public final DuoPushAction.RemoteInputConfig[] newArray(int size) {
    return new DuoPushAction.RemoteInputConfig[size];
  }
}
