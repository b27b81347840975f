package app.account.store

import accounts.DuoAccount
import io.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterIsInstance

class CollectEndpointsCoroutine(private val scope: CoroutineScope, private val client: AccountRepository, private val endpointId: String?) {
    suspend fun run() {
        // Each Duo account in client.accounts is refreshed in turn with the same endpointId.
        client.accounts.asFlow().filterIsInstance<DuoAccount>().collect { account ->
            // Failures are never rethrown: a message containing "Missing request credentials" is
            // logged with the account id, and any other failure to Analytics.d.
            try {
                client.runOnIo(account, endpointId)
            } catch (e: Throwable) {
                val message = e.message
                if (message != null && message.contains("Missing request credentials")) {
                    Analytics.v(account.pkey)
                } else {
                    Analytics.d(account.pkey)
                }
            }
        }
        // Third-party accounts with a custom label get a generated logo where theirs is missing.
        try {
            client.refreshLogos()
        } catch (e: java.io.IOException) {
            Analytics.d()
        }
    }
}
