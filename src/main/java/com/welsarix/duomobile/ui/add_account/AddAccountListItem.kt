/*
 * Entries that the add-account flow can offer: a new third-party service, reactivation of an
 * existing third-party account, or a Duo account. Each entry exposes a display name and an
 * optional drawable icon, and is Parcelable so it can travel in navigation arguments and bundles.
 */
package com.welsarix.duomobile.ui.add_account

import android.net.Uri
import android.os.Parcelable
import com.welsarix.duomobile.R
import kotlinx.parcelize.Parcelize
import accounts.ServiceTypeLabel
import app.vendors.AccountVendor

sealed class AddAccountListItem : Parcelable {
    abstract val name: String
    abstract val iconDrawableResource: Int?

    @Parcelize
    data class ThirdParty(
        override val name: String,
        val iconUri: Uri?,
        val serviceType: AccountVendor,
        override val iconDrawableResource: Int? = serviceType.iconRes,
    ) : AddAccountListItem() {
        companion object {
            const val ACCOUNT_TYPE = "third_party"
        }

        // Read from the vendor each time it is accessed.
        val analyticsIdentifier: String
            get() = serviceType.serviceName
    }

    /**
     * The service-type label is stored as two plain fields so the parcel holds only simple values.
     */
    @Parcelize
    data class ReactivateThirdParty(
        override val name: String,
        val iconUri: Uri?,
        override val iconDrawableResource: Int?,
        val pkey: String,
        private val serviceTypeLabelValue: String?,
        private val isCustomServiceTypeLabel: Boolean,
    ) : AddAccountListItem() {

        /**
         * Splits the label into its value and custom flag, and leaves the drawable icon null.
         */
        constructor(
            name: String,
            iconUri: Uri?,
            pkey: String,
            serviceTypeLabel: ServiceTypeLabel,
        ) : this(
            name, iconUri, iconDrawableResource = null, pkey,
            serviceTypeLabel.value, serviceTypeLabel.isCustomLabel,
        )

        /**
         * Builds a new label from the two stored fields on every read.
         */
        val serviceTypeLabel: ServiceTypeLabel
            get() = ServiceTypeLabel(serviceTypeLabelValue, isCustomServiceTypeLabel)
    }

    @Parcelize
    data class Duo(
        override val name: String,
        val iconUri: Uri?,
        val isNewAccount: Boolean,
        override val iconDrawableResource: Int? = R.drawable.add_account_duo_by_cisco,
    ) : AddAccountListItem() {
        companion object {
            const val ACCOUNT_TYPE = "duo"
            const val SERVICE_LABEL = "duo"
        }
    }
}
