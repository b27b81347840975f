/*
 * Builds arguments for the account name instructions action from a pkey and an account type,
 * packing a flag, the key and the type into a Bundle.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.R
import java.io.Serializable

data class ActionToAccountNameInstructions private constructor(
    val pkey: String,
    val isCreatingFirstAccountOfType: Boolean,
    val accountType: AccountType
) : NavDirections {
    /**
     * This is the only public constructor, so callers cannot choose the flag and it is always
     * passed as true. For example, ActionToAccountNameInstructions(pkey, type) yields
     * isCreatingFirstAccountOfType == true.
     */
    constructor(pkey: String, accountType: AccountType) : this(pkey, true, accountType)

    override val actionId: Int = R.id.action_to_account_name_instructions
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("pkey", this.pkey)
            bundle.putBoolean("isCreatingFirstAccountOfType", this.isCreatingFirstAccountOfType)
            when {
                // Same type-based choice as the other actions: Parcelable first, then
                // Serializable, otherwise an exception when arguments is read.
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
