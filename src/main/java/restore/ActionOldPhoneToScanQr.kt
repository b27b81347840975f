/*
 * Builds the navigation directions for one action, carrying a boolean flag and a ScanMode in a
 * Bundle. How ScanMode is stored depends on which serialization interface its class implements.
 */
package restore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.ScanMode
import java.io.Serializable

data class ActionOldPhoneToScanQr(val startedFromEnrollment: Boolean, val scanMode: ScanMode) : NavDirections {
  override val actionId: Int = R.id.action_old_phone_to_scan_qr

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("startedFromEnrollment", this.startedFromEnrollment)
      // The check runs on the ScanMode class, not on the value. If the class is neither Parcelable
      // nor Serializable, scanMode is silently left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(ScanMode::class.java)) {
        result.putParcelable("scanMode", this.scanMode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ScanMode::class.java)) {
        result.putSerializable("scanMode", this.scanMode as Serializable)
      }
      return result
    }
}
