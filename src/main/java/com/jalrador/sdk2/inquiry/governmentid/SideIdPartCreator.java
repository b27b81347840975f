/*
 * Restores a SideIdPart from a Side constant's name stored as a string; the stored name must match
 * a Side constant for valueOf to succeed.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Side;

public final class SideIdPartCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new IdPart.SideIdPart(Side.valueOf(in.readString()));
  }

  @Override
  public final Object[] newArray(int size) {
    return new IdPart.SideIdPart[size];
  }
}
