/*
 * Carries only an account type to the analytics disclosure action, turning it into Bundle
 * arguments for NavController.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.R
import java.io.Serializable

data class ActionGoToAnalyticsDisclosure(val accountType: AccountType) : NavDirections {
    override val actionId: Int = R.id.action_go_to_analytics_disclosure
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            when {
                // The branch depends on AccountType's class, not on the value, so every instance
                // goes the same way. The destination must read the key "accountType" with the
                // matching getter.
                Parcelable::class.java.isAssignableFrom(AccountType::class.java) -> {
                    bundle.putParcelable("accountType", this.accountType as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(AccountType::class.java) -> {
                    bundle.putSerializable("accountType", this.accountType as Serializable)
                }
                else -> throw UnsupportedOperationException(AccountType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
}
