/*
 * Restores a GovernmentIdImage from a Parcel: a counted list of frames, then media type, a string,
 * extraction status and two optional nested objects.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ExtractionStatus;
import unnamed.MediaType;
import unnamed.ParcelLists;

public final class GovernmentIdImageCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    int count = in.readInt();
    ArrayList frames = new ArrayList<>(count);
    int index = 0;

    // readElements is given the index to fill and its result becomes the next index; with count 0
    // no frame is read.
    while (index != count) {
      index = ParcelLists.readElements(Frame.CREATOR, in, frames, index, 1);
    }

    // Java evaluates arguments left to right, which fixes the parcel read order; each optional
    // part is preceded by an int flag where 0 means null.
    return new GovernmentId.GovernmentIdImage(frames, MediaType.valueOf(in.readString()), in.readString(), ExtractionStatus.valueOf(in.readString()), in.readInt() == 0 ? null : (RawExtraction) RawExtraction.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : (GovernmentIdDetails) GovernmentIdDetails.CREATOR.createFromParcel(in));
  }

  @Override
  public final Object[] newArray(int size) {
    return new GovernmentId.GovernmentIdImage[size];
  }
}
