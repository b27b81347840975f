/*
 * Bundles a verification messaging event and an optional account name for the failure-message
 * action, so NavController can pass both to the destination.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent
import java.io.Serializable

data class ActionShowFailureMessage(
    val messageEvent: TrustedEndpointsVerifyMessagingEvent,
    val accountName: String?,
) : NavDirections {
    override val actionId: Int = R.id.action_show_failure_message
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // The event goes in as Parcelable when its class allows, otherwise as
                // Serializable. If neither applies, the exception fires on each read of arguments.
                Parcelable::class.java.isAssignableFrom(TrustedEndpointsVerifyMessagingEvent::class.java) -> {
                    bundle.putParcelable("messageEvent", messageEvent as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(TrustedEndpointsVerifyMessagingEvent::class.java) -> {
                    bundle.putSerializable("messageEvent", messageEvent as Serializable)
                }
                else -> throw UnsupportedOperationException(TrustedEndpointsVerifyMessagingEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null accountName is kept as a null entry under its key rather than being left out.
            bundle.putString("accountName", this.accountName)
            return bundle
        }
}
