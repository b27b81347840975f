package app.alerts

import accounts.DuoAccount

/**
 * Represents a job for sending a security alert response to the server.
 *
 * @property repository The [SecurityAlertRepository] used to perform the send operation.
 * @property duoAccount The [DuoAccount] to send the alert response for.
 * @property serverNotificationId The unique ID of the notification being replied to.
 */
class SendAlertJob(
    private val repository: SecurityAlertRepository,
    private val duoAccount: DuoAccount,
    private val serverNotificationId: String,
) {
    /**
     * This works like FetchAlertJob: the send runs inside runWithAccount for duoAccount, and the
     * job returns whatever that call returns.
     */
    suspend operator fun invoke() =
        repository.executeWithKeyRotation(
            {
                SecurityAlertTask(
                    repository,
                    duoAccount,
                    serverNotificationId,
                    0
                ).invoke()
            },
            duoAccount
        )
}
