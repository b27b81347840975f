/*
 * Restores SelfieType.ThreePhotos from a parcel as its shared INSTANCE.
 */
package com.jalrador.sdk2.inquiry.selfie;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreePhotosParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.getClass();
      // Skips the int stored for this object so the parcel position stays aligned.
      parcel.readInt();
      return SelfieType.ThreePhotos.INSTANCE;
   }
   @Override
   public final Object[] newArray(int n) {
      return new SelfieType.ThreePhotos[n];
   }
}
