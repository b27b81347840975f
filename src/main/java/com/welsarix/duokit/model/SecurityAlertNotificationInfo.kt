/*
 * Carries the details of a security alert, filled from JSON by Gson through the field-level
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the ten values in the same order, so any new property has
 * to be added at the same position in both.
 */
package com.welsarix.duokit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecurityAlertNotificationInfo(
    val time: Float,
    val username: String? = null,
    val location: String? = null,
    @field:SerializedName("ip_address")
    val ipAddress: String? = null,
    @field:SerializedName("auth_factor_name")
    val authFactorName: String? = null,
    @field:SerializedName("auth_factor_type")
    val authFactorType: String? = null,
    @field:SerializedName("phone_number")
    val phoneNumber: String? = null,
    @field:SerializedName("can_perform_self_lockout")
    val canQuarantine: Boolean = false,
    @field:SerializedName("sso_submitted_email_address")
    val ssoEmail: String? = null,
    @field:SerializedName("identity_verification_id")
    val identityVerificationId: String? = null
) : Parcelable {
    class Creator : Parcelable.Creator<SecurityAlertNotificationInfo> {
        override fun createFromParcel(parcel: Parcel): SecurityAlertNotificationInfo {
            // Reads the values back in constructor order; the Boolean travels as an int, so any
            // nonzero int becomes true.
            return SecurityAlertNotificationInfo(
                parcel.readFloat(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt() != 0, parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SecurityAlertNotificationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for the factory.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<SecurityAlertNotificationInfo> = Creator()
    }

    /**
     * Zero declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(time)
        dest.writeString(username)
        dest.writeString(location)
        dest.writeString(ipAddress)
        dest.writeString(authFactorName)
        dest.writeString(authFactorType)
        dest.writeString(phoneNumber)
        dest.writeInt(if (canQuarantine) 1 else 0)
        dest.writeString(ssoEmail)
        dest.writeString(identityVerificationId)
    }
}
