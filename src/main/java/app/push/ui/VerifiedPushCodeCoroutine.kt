/*
 * Reads the verified push code for the current push through the Bluetooth data extractor, stores
 * it as the view model's OS login id, posts true to the approving state and records the end time.
 * Any failure other than cancellation is logged and posts false instead.
 */
package app.push.ui

import com.welsarix.duokit.model.TransactionData
import io.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class VerifiedPushCodeCoroutine(
    @JvmField val viewModel: PushApprovalViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The push's remaining lifetime bounds the read; for example, 30 seconds left gives a
            // 30000 ms timeout.
            val expiresInMillis = viewModel.pushTransaction.secondsUntilExpired() * 1000
            val repository = viewModel.bluetoothRemoteDataExtractor
            val transaction: TransactionData = viewModel.pushTransaction.transaction!!
            val txid = transaction.txid
            // A missing transaction or account key throws here; below it is logged and approval stays off.
            val accountKey = viewModel.duoAccount.pushToken!!

            viewModel.osLoginId = repository.readDecryptedCharacteristic(txid, accountKey, "verified_push_code", expiresInMillis)
            viewModel.approvingState.postValue(true)
            viewModel.endTimeMillis = viewModel.clock.currentTimeMillis()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.d()
            viewModel.approvingState.postValue(false)
        }
    }
}
