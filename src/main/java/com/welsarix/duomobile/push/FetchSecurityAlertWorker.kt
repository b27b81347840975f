package com.welsarix.duomobile.push

import app.account.store.AccountsRepository
import app.account.store.AccountsRepositoryImpl
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.alerts.SecurityAlertRepository
import app.alerts.SecurityAlertRepositoryImpl
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duomobile.DuoMobileApplication
import io.Logger
import kotlinx.coroutines.runBlocking
import app.auth.errors.DuoHelpException
import app.core.AppComponent

/**
 * Default repositories come from the application graph, so appContext must be a
 * DuoMobileApplication. Tests can pass their own repositories instead.
 */
class FetchSecurityAlertWorker @JvmOverloads constructor(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val securityAlertRepository: SecurityAlertRepository =
        ((appContext as DuoMobileApplication).component as AppComponent).appGraph.provideSecurityAlertRepository(),
    private val accountsRepository: AccountsRepository =
        ((appContext as DuoMobileApplication).component as AppComponent).appGraph.provideAccountsRepository(),
) : Worker(appContext, workerParameters) {
    override fun doWork(): Result {
        // Missing input data fails the work. An unknown account counts as success, because there
        // is nothing to fetch for it.
        val pkey = inputData.getString("pkey") ?: return Result.failure()
        val deviceChangeNotiId = inputData.getString("deviceChangeNotiId")
            ?: return Result.failure()
        val account = (accountsRepository as AccountsRepositoryImpl).getDuoAccount(pkey) ?: return Result.success()

        try {
            val securityAlertInfo: SecurityAlertInfo = runBlocking {
                (securityAlertRepository as SecurityAlertRepositoryImpl).fetchSecurityAlert(account, deviceChangeNotiId)
            }
            Logger.info()
            (securityAlertRepository as SecurityAlertRepositoryImpl).upsertAlert(securityAlertInfo, notify = true)
        } catch (throwable: Throwable) {
            // Every throwable is caught and the worker still returns success, so WorkManager never
            // retries. Error 40405 also drops the local alert for this notification id.
            when {
                // 40405: the alert no longer exists on the server
                throwable is DuoHelpException && throwable.errorCode == 40405 ->
                    (securityAlertRepository as SecurityAlertRepositoryImpl).removeAlert(deviceChangeNotiId)
                else -> {
                    throwable.toString()
                    Logger.error()
                }
            }
        }
        return Result.success()
    }
}
