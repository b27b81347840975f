/*
 * Packages the arguments for one navigation action into the Bundle that a NavController passes to
 * its destination. NavController reads actionId to pick the graph action and reads arguments for
 * the values.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duokit.accounts.OtpAccount.AccountType
import com.welsarix.duomobile.R
import java.io.Serializable

data class Action3pHowItWorks(
    val pkey: String,
    val accountType: AccountType,
    val titleStringId: Int,
    val descriptionStringId: Int,
    val illustrationDrawableId: Int,
    val buttonLabelStringId: Int
) : NavDirections {
    override val actionId: Int = R.id.action_3p_how_it_works
    /**
     * Rebuilt on every read: four resource ids go in as ints, pkey as a string, and accountType by
     * whichever serialization its class supports.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("titleStringId", this.titleStringId)
            bundle.putInt("descriptionStringId", this.descriptionStringId)
            bundle.putInt("illustrationDrawableId", this.illustrationDrawableId)
            bundle.putInt("buttonLabelStringId", this.buttonLabelStringId)
            bundle.putString("pkey", this.pkey)
            when {
                // Checked by class at runtime. Parcelable wins when a type implements both, and an
                // enum, being Serializable, takes the next branch.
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
