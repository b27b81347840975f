/*
 * Restores a GovernmentIdVideo from a Parcel: a counted frame list followed by media type, a
 * string and extraction status, read in that order.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ExtractionStatus;
import unnamed.MediaType;
import unnamed.ParcelLists;

public final class GovernmentIdVideoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int count = in.readInt();
    ArrayList frames = new ArrayList<>(count);
    int index = 0;

    // Same frame loop as for images: readElements gets the index to fill and returns the next,
    // ending at count.
    while (index != count) {
      index = ParcelLists.readElements(Frame.CREATOR, in, frames, index, 1);
    }

    // Unlike the image form, no optional nested parts follow the extraction status.
    return new GovernmentId.GovernmentIdVideo(frames, MediaType.valueOf(in.readString()), in.readString(), ExtractionStatus.valueOf(in.readString()));
  }

  @Override
  public final Object[] newArray(int size) {
    return new GovernmentId.GovernmentIdVideo[size];
  }
}
