/*
 * Navigation directions back to the app that carry one AddAccountListItem, packed into a new
 * Bundle under accountActivationItem each time arguments is read.
 */
package app.addaccount.scan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import java.io.Serializable

data class ActionHeadBackToApp(
    val accountActivationItem: AddAccountListItem
) : NavDirections {
    override val actionId: Int = R.id.action_head_back_to_app
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the declared class, so it is the same on every read;
            // Parcelable wins over Serializable, and a class with neither makes each read throw.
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
