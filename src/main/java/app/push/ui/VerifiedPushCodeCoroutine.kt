package app.push.ui

import com.welsarix.duokit.model.UrgservPushTransaction
import io.Logger
import kotlinx.coroutines.CoroutineScope

class VerifiedPushCodeCoroutine(
    @JvmField val viewModel: PushApprovalViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Seconds converted to milliseconds, for example 30 → 30000.
            val expiresInMillis = viewModel.getPushStatus().secondsUntilExpired() * 1000
            val repository = viewModel.pushTransactionRepository
            val transaction: UrgservPushTransaction = viewModel.getPushStatus().getTransaction()!!
            val txid = transaction.txid
            // A missing transaction or account key throws here and is only logged below.
            val accountKey = viewModel.getDuoAccount().accountKey!!

            viewModel.osLoginId = repository.fetchCode(txid, accountKey, "verified_push_code", expiresInMillis) as String
            viewModel.approvingState.setValue(true)
            // Recorded only after the code has been fetched and approval set.
            viewModel.endTimeMillis = viewModel.getClock().currentTimeMillis()
        } catch (e: Exception) {
            Logger.b()
        }
    }
}
