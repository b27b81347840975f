/*
 * Navigation directions that carry one AddAccountListItem to the enter-activation-code
 * destination, building the argument bundle by picking Parcelable or Serializable storage from the
 * item's class.
 */
package app.ui.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import java.io.Serializable

data class ActionGoToEnterActivationCode(
    val accountActivationItem: AddAccountListItem,
) : NavDirections {
    override val actionId: Int = R.id.action_go_to_enter_activation_code

    /**
     * Built fresh on each access, so every read returns a new Bundle.
     */
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The test is on the declared class rather than the instance, so the same branch runs
            // for every item, and Parcelable wins if both apply.
            if (Parcelable::class.java.isAssignableFrom(AddAccountListItem::class.java)) {
                result.putParcelable("accountActivationItem", this.accountActivationItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddAccountListItem::class.java)) {
                result.putSerializable("accountActivationItem", this.accountActivationItem as Serializable)
            } else {
                throw UnsupportedOperationException(AddAccountListItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
