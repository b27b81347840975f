/*
 * Fetches one security alert from the server and stores it locally, or removes the local copy when
 * the server says the alert is gone. The input data must carry "pkey" and "deviceChangeNotiId";
 * the account is looked up by pkey before the fetch.
 */
package com.welsarix.duomobile.push

import app.account.store.AccountStore
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.alerts.ClockTracker
import app.alerts.SecurityAlertRepository
import app.push2.ErrorResult
import app.push2.SuccessResult
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duomobile.DuoMobileApplication
import io.Logger
import kotlinx.coroutines.runBlocking
import app.auth.errors.DuoHelpException

class FetchSecurityAlertWorker @JvmOverloads constructor(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val securityAlertRepository: ClockTracker =
        (appContext as DuoMobileApplication).appComponent.clockTracker,
    private val accountsRepository: AccountStore =
        (appContext as DuoMobileApplication).appComponent.requestClient,
) : Worker(appContext, workerParameters) {
    override fun doWork(): Result {
        val pkey = inputData.getString("pkey") ?: return Result.failure()
        val deviceChangeNotiId = inputData.getString("deviceChangeNotiId")
            ?: return Result.failure()
        // An unknown account returns success, so WorkManager does not retry.
        val account = accountsRepository.findDuoAccount(pkey) ?: return Result.success()

        try {
            // doWork runs on a background thread, so blocking here is allowed; a failed fetch
            // rethrows its throwable so the catch below handles it.
            val securityAlertInfo: SecurityAlertInfo = runBlocking {
                when (val result = (securityAlertRepository as SecurityAlertRepository).fetchAlertFromServer(account, deviceChangeNotiId)) {
                    is SuccessResult<*> -> result.data as SecurityAlertInfo
                    else -> throw (result as ErrorResult<*>).throwable
                }
            }
            Logger.info()
            (securityAlertRepository as SecurityAlertRepository).upsertAlert(securityAlertInfo, isUpdatedFromServer = true)
        } catch (throwable: Throwable) {
            when {
                // 40405: the alert no longer exists on the server
                throwable is DuoHelpException && throwable.errorCode == 40405 ->
                    (securityAlertRepository as SecurityAlertRepository).removeAlert(deviceChangeNotiId)
                else -> {
                    throwable.toString()
                    Logger.error()
                }
            }
        }
        // Reached after caught errors too, so a failed fetch is never retried.
        return Result.success()
    }
}
