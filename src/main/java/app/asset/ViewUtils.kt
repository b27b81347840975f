package app.asset

import androidx.navigation.NavDirections
import app.error.ErrorContent
import app.nav.args.ActionShowSimpleErrorDialog
import com.welsarix.duomobile.R

/**
 * The error shown when a legacy restore fails because its activation is no longer valid. The
 * variant given at construction is not used.
 */
class ViewUtils(variant: Int) : ErrorContent {

    override fun toDialogContent(): NavDirections {
        return ActionShowSimpleErrorDialog(R.string.ACT_FAILED_TITLE, R.string.error_legacy_restore_invalid_activation)
    }
}
