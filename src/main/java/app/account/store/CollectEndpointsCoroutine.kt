package app.account.store

import app.auth.CredentialStepDispatcher
import flowutil.TransformedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow

class CollectEndpointsCoroutine(private val scope: CoroutineScope, private val client: AccountRepository, private val endpointId: String?) {
    suspend fun run() {
        // Each account in client.accounts is sent through TransformedFlow and then collected by a
        // CredentialStepDispatcher bound to the same scope and endpointId.
        TransformedFlow(client.accounts.asFlow(), 2).collect(CredentialStepDispatcher(scope, client, endpointId, 1))
    }
}
