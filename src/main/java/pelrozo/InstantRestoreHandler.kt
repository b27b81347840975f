/*
 * Turns an instant-restore QR payload into a single result by trying the embedded token against
 * every stored account. parseInstantRestoreQr validates the payload and streams the non-null
 * accounts into RestoreCallbackCollector. That collector calls restoreService for each account and
 * emits true or false. The booleans are then folded into SUCCESS or FAILURE, with the reconnect
 * work moved to the IO dispatcher through flowOn.
 */
package pelrozo

import app.account.store.AccountStore2
import app.asset.ViewUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList

class InstantRestoreHandler(
    private val accountStorage: AccountStore2,
    private val nonceFactory: ViewUtils,
    internal val restoreService: AccountReconnector,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun parseInstantRestoreQr(instantRestoreQrCodeData: String, sessionToken: String): InstantRestoreResult {
        val irPrefix = "ir:"
        // Anything without the "ir:" prefix is rejected before any account is touched.
        if (!instantRestoreQrCodeData.startsWith(irPrefix)) return InstantRestoreResult.INVALID_QR_CODE

        // The token is whatever follows the prefix and must be 32 to 63 characters inclusive. For
        // example, "ir:" plus 40 characters passes, while "ir:" plus 64 characters returns
        // INVALID_QR_CODE.
        val instantRestoreToken = instantRestoreQrCodeData
            .substring(irPrefix.length)
            .takeIf { it.length in 32..63 } ?: return InstantRestoreResult.INVALID_QR_CODE

        val accounts = accountStorage
            .duoAccounts
            .asFlow()
            .filterNotNull()

        // emits, for each account, whether reconnecting it with the token worked
        val reconnectResults = object : Flow<Boolean> {
            // Each collection re-collects accounts, so the reconnect calls happen only when toList
            // below drives this flow.
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                accounts.collect(
                    RestoreCallbackCollector(
                        collector,
                        this@InstantRestoreHandler,
                        instantRestoreToken,
                        sessionToken
                    )
                )
            }
        }

        // toList waits until every account has been tried, so a success does not stop later
        // reconnects. The fold starts at FAILURE and latches on the first true, so [false, true,
        // false] steps through FAILURE, SUCCESS, SUCCESS, and an empty account list stays FAILURE.
        return reconnectResults
            .flowOn(ioDispatcher)
            .toList()
            .fold(InstantRestoreResult.FAILURE) { state, success ->
                if (state != InstantRestoreResult.FAILURE) {
                    // we already got a success! ignore any/all subsequent results
                    return@fold state
                }

                if (success) InstantRestoreResult.SUCCESS else InstantRestoreResult.FAILURE
            }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
