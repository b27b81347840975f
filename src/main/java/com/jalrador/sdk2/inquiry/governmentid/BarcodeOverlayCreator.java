/*
 * Parcel creator that returns the shared Barcode overlay instance instead of building a new
 * object.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeOverlayCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // The int is read only to move the parcel position forward; its value is ignored.
    in.readInt();
    return Screen$Overlay.Barcode.INSTANCE;
  }

  @Override
  public final Object[] newArray(int size) {
    return new Screen$Overlay.Barcode[size];
  }
}
