/*
 * Handles each value emitted into a flow in one of several ways, chosen by the fixed stage number.
 * The untyped fields input, service and key are cast differently in each branch, so a caller must
 * pass values whose types match its stage, or emit fails with ClassCastException. Stage 0 writes a
 * Boolean result into input. Stage 1 loads through the repository. Stage 2 forwards a credential
 * check result. Stage 3 drops repeated keys, and any other stage goes to the else branch.
 */
package app.auth

import accounts.UserAccount
import ah.g_2
import androidx.fragment.app.w_2
import app.account.store.AccountRepository
import bk.x_2
import checks.CredentialChecker
import g0.b3_2
import g0.n1_2
import io.Analytics
import kotlinx.coroutines.flow.FlowCollector
import store.CredentialStore
import tj.i_2
import um.e_2
import vm.c_2
import vm.g0_2
import wm.a_2

/**
 * Flow collector whose handling of each emitted value is selected by [stage].
 */
class CredentialStepDispatcher(
    val input: Any?,
    val service: Any?,
    val key: Any?,
    val stage: Int,
) : FlowCollector<Any?> {

    /**
     * Stage 4 has no branch of its own, so instances built here always take the else branch.
     */
    constructor(downstream: FlowCollector<Any?>, context: i_2) :
        this(context, a_2.d(context), g0_2(downstream, null), 4)

    override suspend fun emit(value: Any?) {
        when (stage) {
            0 -> {
                val hasCredentials = value as Boolean
                val store = input as n1_2<Boolean>
                // A false value skips the stored check entirely and writes false.
                val hasStored = if (hasCredentials) {
                    val credentialState = key as b3_2<*>
                    val creds = credentialState.value as (Any?, Any?) -> Any?
                    val credStore = service as CredentialStore
                    // The function held in key receives the store's current value and its
                    // valueState value, and must return a Boolean.
                    creds.invoke(credStore.currentValue(), credStore.valueState.value) as Boolean
                } else false
                store.value = hasStored
            }
            1 -> loadWithCredentials(value as UserAccount)
            2 -> {
                val downstream = input as FlowCollector<Any?>
                val account = value as UserAccount
                val result = (service as CredentialChecker).hasCredentials(key as String, account)
                downstream.emit(result)
            }
            3 -> {
                // Passes the value on only when its key differs from the previous one.
                val distinct = input as e_2<Any?>
                val newKey = distinct.b.invoke(value)
                val previousKey = service as x_2<Any?>
                val oldKey = previousKey.a
                // For example, if distinct.c returns true for the old and new keys, the value is
                // dropped.
                if (oldKey === c_2.b || !(distinct.c.invoke(oldKey, newKey) as Boolean)) {
                    // The key is recorded before emitting, so the next value is compared against
                    // this one.
                    previousKey.a = newKey
                    (key as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                // Emits downstream within the captured context without dispatching.
                g_2.M1(input as i_2, value, service, key as suspend (Any?) -> Any?)
            }
        }
    }

    suspend fun loadWithCredentials(account: UserAccount) {
        val repository = service as AccountRepository
        val sessionKey = key as String
        try {
            repository.runOnIo(account, sessionKey)
        } catch (e: Throwable) {
            val message = e.message
            // Every failure is caught here; a null message also falls through to Analytics.d.
            if (message != null && message.contains("Missing request credentials")) {
                val accountId = account.accountId
                val args = arrayOf<Any?>(accountId)
                w_2.B(args)
            } else {
                Analytics.d(account.accountId)
            }
        }
    }
}
