/*
 * Parcel creator that returns the shared CornersOnly overlay instance instead of building a new
 * object.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

public final class CornersOnlyOverlayCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // The int is read only to move the parcel position forward; its value is ignored.
    in.readInt();
    return Screen$Overlay.CornersOnly.INSTANCE;
  }

  @Override
  public final Object[] newArray(int size) {
    return new Screen$Overlay.CornersOnly[size];
  }
}
