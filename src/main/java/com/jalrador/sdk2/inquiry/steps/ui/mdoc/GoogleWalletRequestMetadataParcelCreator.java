/*
 * Rebuilds mdoc request metadata from a parcel by reading a string, a document type and a second
 * string, in that order.
 */
package com.jalrador.sdk2.inquiry.steps.ui.mdoc;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IdDocumentType;

public final class GoogleWalletRequestMetadataParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      parcel.getClass();
      String string = parcel.readString();
      // The document type is stored by constant name, and an unknown or null name makes valueOf
      // throw.
      IdDocumentType idDocumentType = IdDocumentType.valueOf(parcel.readString());
      String string2 = parcel.readString();
      return new MdocRequestMetadata.GoogleWalletRequestMetadata(string,idDocumentType,string2);
   }
   
   @Override
   public final Object[] newArray(int n) {
      return new MdocRequestMetadata.GoogleWalletRequestMetadata[n];
   }
   
}
