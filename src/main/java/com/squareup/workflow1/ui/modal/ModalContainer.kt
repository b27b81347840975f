/*
 * Supplies parcelable types for saving view state. Each KeyAndBundle pairs a compatibility key
 * with a Bundle. SavedState writes the superclass state first and then a typed list of these
 * pairs, and reads them back in the same order.
 */
package com.squareup.workflow1.ui.modal

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import unnamed.KeyAndBundleCreator

public class ModalContainer {
  /**
   * Pairs the compatibility key of a view with the view state bundle saved for it.
   */
  public data class KeyAndBundle(
    val compatibilityKey: String,
    val bundle: Bundle
  ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
      dest: Parcel,
      flags: Int
    ) {
      // The key is written before the bundle, so the creator has to read the fields back in this
      // order.
      dest.writeString(compatibilityKey)
      dest.writeBundle(bundle)
    }

    companion object {
      @JvmField
      @Suppress("unused")
      val CREATOR =
        KeyAndBundleCreator()
    }
  }

  private class SavedState : View.BaseSavedState {
    val keyAndBundles: ArrayList<KeyAndBundle>

    constructor(
      superState: Parcelable,
      keyAndBundles: ArrayList<KeyAndBundle>
    ) : super(superState) {
      this.keyAndBundles = keyAndBundles
    }

    constructor(source: Parcel) : super(source) {
      val list = ArrayList<KeyAndBundle>()
      // The super constructor has already consumed the base view state, so the list is read next
      // with KeyAndBundle.CREATOR, mirroring writeTypedList.
      source.readTypedList(list, KeyAndBundle.CREATOR)
      keyAndBundles = list
    }

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Superclass state goes first so that the Parcel constructor can read it before the list.
      super.writeToParcel(out, flags)
      out.writeTypedList(keyAndBundles)
    }

    companion object {
      @JvmField
      @Suppress("unused")
      val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
      }
    }
  }
}
