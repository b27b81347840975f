/*
 * Passes scan settings to the QR scan action: an optional external URL, whether the flow began in
 * enrollment, the scan mode and an optional original pkey. All four are packed into a fresh Bundle
 * on each read of arguments.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import java.io.Serializable

data class ActionToAddAccountQrScan(
    val externalUrl: String?,
    val startedFromEnrollment: Boolean,
    val scanMode: ScanMode,
    val originalPkey: String?
) : NavDirections {
    override val actionId: Int = R.id.action_to_add_account_qr_scan
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Null strings for externalUrl or originalPkey are stored as null entries, so both
            // keys are always present.
            bundle.putString("externalUrl", this.externalUrl)
            bundle.putBoolean("startedFromEnrollment", this.startedFromEnrollment)
            when {
                Parcelable::class.java.isAssignableFrom(ScanMode::class.java) -> {
                    bundle.putParcelable("scanMode", this.scanMode as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(ScanMode::class.java) -> {
                    bundle.putSerializable("scanMode", this.scanMode as Serializable)
                }
            }
            bundle.putString("originalPkey", this.originalPkey)
            return bundle
        }
}
