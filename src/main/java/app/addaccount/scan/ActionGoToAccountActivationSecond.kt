/*
 * Navigation directions with the same action and Bundle layout as ActionGoToAccountActivation,
 * packing the AddAccountListItem under accountActivationItem on each read of arguments.
 */
package app.addaccount.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import java.io.Serializable

data class ActionGoToAccountActivationSecond(val accountActivationItem: AddAccountListItem): NavDirections {
    override val actionId: Int = R.id.action_go_to_account_activation

    override val arguments: Bundle
        get() {
            val accountActivationItem = Bundle()
            // As in ActionGoToAccountActivation, the class test picks Parcelable first, then
            // Serializable, and otherwise throws on every read; the local Bundle only shares the
            // property's name.
            if (Parcelable::class.java.isAssignableFrom(AddAccountListItem::class.java)) {
                accountActivationItem.putParcelable("accountActivationItem", this.accountActivationItem as Parcelable)
            } else {
                if (Serializable::class.java.isAssignableFrom(AddAccountListItem::class.java)) {
                    accountActivationItem.putSerializable("accountActivationItem",
                        this.accountActivationItem as Serializable)
                } else {
                    throw UnsupportedOperationException(AddAccountListItem::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return accountActivationItem
        }

    /**
     * The printed name is ActionGoToAccountActivation, so logs show both classes alike, though
     * data-class equality still tells them apart.
     */
    override fun toString(): String {
        return "ActionGoToAccountActivation(accountActivationItem=" + accountActivationItem + ")"
    }
}
