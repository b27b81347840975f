package app.alerts

import accounts.DuoAccount
import app.push2.ErrorResult
import app.push2.SuccessResult
import com.welsarix.duokit.model.FetchSecurityAlertList
import com.welsarix.duokit.model.SecurityAlertInfo
import io.Analytics
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class for collecting security alerts.
 *
 * @property downstream The collector that receives [Unit] once an account has been processed.
 * @property repository The [SecurityAlertRepository] root used to fetch and store alerts.
 */
class AlertCollector(
    private val downstream: FlowCollector<Unit>,
    private val repository: SecurityAlertRepository,
) : FlowCollector<DuoAccount> {
    override suspend fun emit(value: DuoAccount) {
        val account = value
        val result = repository.fetchAlertResult(duoAccount = value)
        when (result) {
            is SuccessResult<*> -> {
                // This assumes a success always carries a FetchSecurityAlertList. Any other data
                // type throws ClassCastException out of emit.
                val response = (result.data as FetchSecurityAlertList).response!!
                response.notifications.forEach {
                    Analytics.e(account.pkey)
                    // The flag is false, so a notification whose id is not yet listed is added as
                    // a new alert instead of being dropped.
                    repository.upsertAlert(
                        alert = SecurityAlertInfo(
                            it.notificationID,
                            account.pkey,
                            it.changeType,
                            it.info,
                        ),
                        isUpdatedFromServer = false
                    )
                }
            }

            is ErrorResult<*> -> {
                Analytics.d(account.pkey)
            }
        }
        // Unit is emitted once per account, after either success or error, so a failed fetch does
        // not stop the accounts that follow.
        downstream.emit(Unit)
    }
}
