/*
 * Navigation directions to the QR scan screen: each read of arguments copies the four constructor
 * values into a new Bundle, and a null URL or pkey is stored as null under its key.
 */
package app.addaccount.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import java.io.Serializable

data class ActionGoToQrScan(
    private val externalUrl: String?,
    private val startedFromEnrollment: Boolean,
    private val scanMode: ScanMode,
    private val originalPkey: String?
) : NavDirections {
    override val actionId: Int = R.id.action_go_to_qr_scan
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("externalUrl", this.externalUrl)
            result.putBoolean("startedFromEnrollment", this.startedFromEnrollment)
            // Unlike the account item actions, a ScanMode class that is neither Parcelable nor
            // Serializable is left out of the Bundle without an error.
            if (Parcelable::class.java.isAssignableFrom(ScanMode::class.java)) {
                result.putParcelable("scanMode", this.scanMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScanMode::class.java)) {
                result.putSerializable("scanMode", this.scanMode as Serializable)
            }
            result.putString("originalPkey", this.originalPkey)
            return result
        }
}
