/*
 * Adapts a flow of accounts into a flow of booleans for InstantRestoreHandler: for each account it
 * tries a reconnect with the two tokens and forwards whether it worked.
 */
package pelrozo

import accounts.DuoAccount
import kotlinx.coroutines.flow.FlowCollector

internal class RestoreCallbackCollector(
    val delegate: FlowCollector<Boolean>,
    val parent: InstantRestoreHandler,
    val instantRestoreToken: String,
    val sessionToken: String
) : FlowCollector<DuoAccount> {
    override suspend fun emit(value: DuoAccount) {
        val reconnected = try {
            parent.restoreService.reconnectAccount(instantRestoreToken, sessionToken, value)
            true
        } catch (e: Exception) {
            // Only non-fatal errors become false; any other exception propagates and ends the
            // whole collection in parseInstantRestoreQr.
            if (!e.isNonFatal()) {
                throw e
            }

            false
        }
        delegate.emit(reconnected)
    }
}
