/*
 * Describes a navigation action to the manual restore QR scan destination, packing its three
 * arguments into a new Bundle under fixed keys each time arguments is read.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import java.io.Serializable

data class ActionToManualRestoreQrScan(
    val originalPkey: String,
    val startedFromEnrollment: Boolean,
    val scanMode: ScanMode,
) : NavDirections {
    override val actionId: Int = R.id.action_to_manual_restore_qr_scan
    override val arguments: Bundle
        get() = Bundle().also {
            it.putBoolean("startedFromEnrollment", this.startedFromEnrollment)
            // ScanMode is stored as a Parcelable if it implements that interface, otherwise as a
            // Serializable; if it is neither, no scanMode key is written.
            if (Parcelable::class.java.isAssignableFrom(ScanMode::class.java)) {
                it.putParcelable("scanMode", this.scanMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScanMode::class.java)) {
                it.putSerializable("scanMode", this.scanMode as Serializable)
            }
            it.putString("originalPkey", this.originalPkey)
        }
}
