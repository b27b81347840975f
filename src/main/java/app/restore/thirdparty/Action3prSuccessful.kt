package app.restore.thirdparty

import android.os.Bundle
import android.os.Parcelable
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment
import directions.Direction
import java.io.Serializable

/**
 * Bundles the mode as Parcelable if its declared type implements Parcelable, else as Serializable;
 * if it implements neither, no "restoreMode" key is written.
 */
data class Action3prSuccessful(val restoreMode: RestoreAccountsLinkedFragment.RestoreMode) :
    Direction {
    override fun getActionId(): Int = R.id.action_3pr_successful
    override fun toBundle(): Bundle {
        return Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode::class.java)) {
                putParcelable("restoreMode", restoreMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RestoreAccountsLinkedFragment.RestoreMode::class.java)) {
                putSerializable("restoreMode", restoreMode as Serializable)
            }
        }
    }
}
