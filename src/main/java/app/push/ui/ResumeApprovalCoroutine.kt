package app.push.ui

import androidx.navigation.ActionOnlyNavDirections
import app.push4.PushTransactionRepository
import com.welsarix.duomobile.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Watches the stored transactions while a push is on screen. Once the shown transaction leaves the
 * store without this screen having answered it (answered elsewhere, or removed), the screen moves
 * to the push-not-found dialog.
 */
class ResumeApprovalCoroutine(@JvmField val presenter: PushViewModelBase) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = presenter.pushTransactionRepository as PushTransactionRepository
        val urgId = presenter.currentTransaction?.urgId ?: return
        repository.transactions.first { list -> list.none { it.urgId == urgId } }
        if (!presenter.busy && !presenter.directionsSent) {
            presenter.navigateTo(ActionOnlyNavDirections(R.id.action_to_push_not_found))
        }
    }
}
