package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Observer
import com.welsarix.duomobile.ui.account_list.AccountListFragment
import com.welsarix.duomobile.ui.account_list.ReconnectingDialog

/**
 * Content the account list sets on its reconnecting container (kind 1) once auto restore starts
 * reconnecting accounts: the reconnecting dialog, for as long as the view model says it reconnects.
 */
class AccountListComposable(private val fragment: AccountListFragment, private val kind: Int) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = {
        val reconnecting = fragment.accountsViewModel.reconnecting
        val shown = remember { mutableStateOf(reconnecting.value == true) }
        DisposableEffect(reconnecting) {
            val observer = Observer<Any?> { shown.value = it == true }
            reconnecting.observe(fragment.viewLifecycleOwner, observer)
            onDispose { reconnecting.removeObserver(observer) }
        }
        if (shown.value) {
            ReconnectingDialog()
        }
    }

    // The compose compiler gives a composable lambda the (Composer, Int) shape this class has.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
