package app.push.ui

import accounts.DuoAccount
import androidx.navigation.NavDirections
import com.welsarix.duokit.model.PushTransaction

/** Outcome of checking a push before it is shown: the transaction and its account, or where to go instead. */
sealed class PushValidation {
    class Success(val transaction: PushTransaction, val account: DuoAccount) : PushValidation()
    class Error(val directions: NavDirections) : PushValidation()
}
