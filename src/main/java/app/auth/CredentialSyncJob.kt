package app.auth

import g0.b3_2
import g0.n1_2
import g0.w2
import producer.ProducerCollector
import store.CredentialStore

/**
 * Collects the values of [credentialStore] and writes the result of the current
 * check held in [stateHolder] into the produced state.
 */
class CredentialSyncJob(
    val credentialStore: CredentialStore,
    val stateHolder: b3_2<(Any?, Any?) -> Any?>,
) : suspend (n1_2<Boolean>) -> Unit {

    override suspend fun invoke(scope: n1_2<Boolean>) {
        val a = scope
        val c = credentialStore
        val f = CredentialFlow(c, 0)
        val w = w2(f, null)
        val h = ProducerCollector(w)
        // Stage 0 makes each emitted Boolean set the produced state, consulting stateHolder only
        // when it is true.
        val g = CredentialStepDispatcher(a, c, stateHolder, 0)
        h.collect(g)
    }
}
