/*
 * Hands one loading-dialog Payload to the action whose id is actionId, wrapping it in a fresh
 * Bundle each time NavController asks for arguments.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment
import java.io.Serializable

data class ActionDisplayLoadingDialog(val payload: MultiStateLoadingDialogFragment.Payload) : NavDirections {
    override val actionId: Int = R.id.action_display_loading_dialog
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // The Payload is stored under "payload" as Parcelable if its class implements it,
                // otherwise as Serializable. A class with neither makes every read of arguments
                // throw.
                Parcelable::class.java.isAssignableFrom(MultiStateLoadingDialogFragment.Payload::class.java) -> {
                    bundle.putParcelable("payload", this.payload as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(MultiStateLoadingDialogFragment.Payload::class.java) -> {
                    bundle.putSerializable("payload", this.payload as Serializable)
                }
                else -> throw UnsupportedOperationException(MultiStateLoadingDialogFragment.Payload::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
