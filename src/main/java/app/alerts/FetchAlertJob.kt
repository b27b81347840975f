package app.alerts

import accounts.DuoAccount

/**
 * Represents a job that runs a security alert request for an account through the repository.
 *
 * @property repository The [SecurityAlertRepository] used to perform the request.
 * @property duoAccount The [DuoAccount] the request is made for.
 * @property serverNotificationId The unique ID of the alert notification.
 * @property isUrgent Flag passed along with the request.
 */
class FetchAlertJob(
    private val repository: SecurityAlertRepository,
    private val duoAccount: DuoAccount,
    private val serverNotificationId: String,
    private val isUrgent: Boolean,
) {
    /**
     * The request runs inside runWithAccount with the same duoAccount, and the job returns
     * whatever that call returns. The isUrgent flag is passed through unchanged.
     */
    suspend operator fun invoke() =
        repository.executeWithKeyRotation(
            {
                AlertFetchTask(
                    repository,
                    duoAccount,
                    serverNotificationId,
                    isUrgent,
                    0
                ).invoke()
            },
            duoAccount
        )
}
