/*
 * Suspends until the transaction expires, converting seconds to milliseconds, then removes it by
 * urgId.
 */
package app.push4

import com.welsarix.duokit.model.PushTransaction
import kotlinx.coroutines.delay

internal suspend fun PushTransactionRepository.expiredPushHandler(txn: PushTransaction) {
    delay(txn.secondsUntilExpired() * 1000)
    removeByUrgId(txn.urgId)
}
