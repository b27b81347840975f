/*
 * Describes the navigation step R.id.action_3pr_successful, carrying one restore mode that the
 * navigation controller reads through actionId and arguments.
 */
package app.restore.thirdparty

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment
import java.io.Serializable

data class Action3prSuccessful(val restoreMode: RestoreAccountsLinkedFragment.RestoreMode) :
    NavDirections {
    override val actionId: Int = R.id.action_3pr_successful
    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            // The test is on the declared class, not the value; a mode type that is neither
            // Parcelable nor Serializable yields an empty Bundle.
            if (Parcelable::class.java.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode::class.java)) {
                putParcelable("restoreMode", restoreMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode::class.java)) {
                putSerializable("restoreMode", restoreMode as Serializable)
            }
        }
}
