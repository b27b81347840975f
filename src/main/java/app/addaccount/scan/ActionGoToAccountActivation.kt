/*
 * Navigation directions to the account activation screen: they hold one AddAccountListItem, and
 * each read of arguments packs it into a new Bundle under the key accountActivationItem.
 */
package app.addaccount.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import java.io.Serializable

data class ActionGoToAccountActivation(val accountActivationItem: AddAccountListItem) : NavDirections {
    override val actionId: Int = R.id.action_go_to_account_activation

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test is on the declared class, not the instance, so every read takes the same
            // branch; Parcelable is chosen first, and if neither interface applies each read of
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(AddAccountListItem::class.java)) {
                result.putParcelable("accountActivationItem", this.accountActivationItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddAccountListItem::class.java)) {
                result.putSerializable("accountActivationItem",
                        this.accountActivationItem as Serializable)
            } else {
                throw UnsupportedOperationException(AddAccountListItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
