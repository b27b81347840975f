package app.alerts

import app.account.store.AccountStore2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

/**
 * Represents a job responsible for collecting security alerts for all accounts.
 *
 * @property repository The [SecurityAlertRepository] used to perform the collection.
 */
class CollectAlertsJob(
    private val repository: SecurityAlertRepository
) {
    /**
     * accountStorage is cast back to AccountStore2 to list the accounts. Accounts are processed
     * one at a time, and the empty downstream discards each signal.
     */
    suspend operator fun invoke() {
        (repository.accountStorage as AccountStore2).duoAccounts
            .asFlow()
            .collect(
                AlertCollector(
                    downstream = FlowCollector { },
                    repository = repository
                )
            )
    }
}
