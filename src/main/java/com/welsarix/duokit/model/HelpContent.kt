/*
 * Holds a button label and its help URL, and writes both into an Android Parcel so the pair can be
 * passed between components.
 */
package com.welsarix.duokit.model

import android.os.Parcel
import android.os.Parcelable

data class HelpContent(val buttonName: String, val helpUrl: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonName)
        parcel.writeString(helpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpContent> {
        override fun createFromParcel(parcel: Parcel): HelpContent {
            // Reads the strings in the same order writeToParcel wrote them; a null string fails
            // the non-null assertion.
            return HelpContent(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HelpContent?> {
            return arrayOfNulls(size)
        }
    }
}
