/*
 * Wraps which Bluetooth permission is being explained into the Bundle for the action that shows
 * why it is required.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType
import java.io.Serializable

data class ActionToWhyIsBluetoothPermissionRequired(val permissionType: BluetoothPermissionType) :
    NavDirections {
    override val actionId: Int = R.id.action_to_why_is_bluetooth_permission_required
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // permissionType is written as Parcelable if its class implements it, or as
                // Serializable otherwise; an enum class, for example, lands in the second branch.
                // A class with neither throws UnsupportedOperationException when arguments is
                // read.
                Parcelable::class.java.isAssignableFrom(BluetoothPermissionType::class.java) -> {
                    bundle.putParcelable("permissionType", this.permissionType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(BluetoothPermissionType::class.java) -> {
                    bundle.putSerializable("permissionType", this.permissionType as Serializable)
                }
                else -> throw UnsupportedOperationException(BluetoothPermissionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
