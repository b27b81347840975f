/*
 * Decides whether a push transaction qualifies for verified-push handling. If it does, it
 * registers an fe1 under the transaction's urgId, hands the code request to scope.d and returns
 * VerificationPending; otherwise it returns VerificationUnavailable. The background step asks api
 * for a "verified_push_code" that is limited to the transaction's remaining lifetime, and it marks
 * VerificationTrace before and after the request.
 */
package unnamed

import com.welsarix.duokit.model.OfflineBleTransaction
import com.welsarix.duokit.model.PushTransaction
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException

class PushVerificationHandler(
    val policy: PermissionChecker,
    val api: VerifiedPushClient,
    val tracker: ErrorReporter2,
    val scope: hq1,
    val dispatcher: EventLauncher,
    val repository: AccountStoreSource,
    val clock: TransactionStore
) {
  val pendingRequests = ConcurrentHashMap<String, CopyOnWriteArrayList<fe1>>()

  fun requestPushVerification(transaction: PushTransaction): PushVerificationState {
    val account =
        (repository as AccountStore).findAccount(transaction.pkey)
            ?: return VerificationUnavailable.INSTANCE
    if (!(policy.isSupported() && policy.isEnabled && policy.hasPermission())) {
      return VerificationUnavailable.INSTANCE
    }
    val transactionData = transaction.transaction
    // && binds tighter than ||, so data passes if it is a proximity push, or if the transaction is
    // strict-proximity or passwordless and the data isn't an OfflineBleTransaction; a
    // strict-proximity OfflineBleTransaction without isProximityPush is rejected.
    if (transactionData == null ||
        !((transaction.isStrictProximityPush || transaction.isPasswordlessOsLogon) &&
            transactionData !is OfflineBleTransaction ||
            transactionData.isProximityPush)
    ) {
      return VerificationUnavailable.INSTANCE
    }
    val callback = mmb.a()
    // Repeated requests for one urgId append to the same list instead of replacing it.
    pendingRequests.computeIfAbsent(transaction.urgId) { CopyOnWriteArrayList() }.add(callback)
    scope.d { awaitPushVerification(transaction, callback, account) }
    return VerificationPending(callback)
  }

  private suspend fun awaitPushVerification(
      transaction: PushTransaction,
      callback: fe1,
      account: DuoAccount
  ) {
    try {
      VerificationTrace.mark()
      api.requestCode(
          transaction.urgId,
          transaction.transaction!!.txid,
          account.pkey!!,
          "verified_push_code",
          tl2.d(lvb.h(transaction.secondsUntilExpired(), yl2.SECONDS)),
          TransactionCallback(this, 2, transaction),
          callback)
      VerificationTrace.mark()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // Other failures are only traced, never rethrown.
      VerificationTrace.fail()
    }
  }
}
