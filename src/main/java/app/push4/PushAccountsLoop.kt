/*
 * Turns the stored accounts into a flow and passes each one to PushTransactionCollector; a
 * non-AccountStore2 storage throws ClassCastException.
 */
package app.push4

import app.account.store.AccountStore2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

internal suspend fun PushTransactionRepository.pushAccountsLoop() {
    (accountStorage as AccountStore2).duoAccounts.asFlow().collect(
        PushTransactionCollector(FlowCollector { }, this@pushAccountsLoop)
    )
}
