package com.welsarix.duomobile.push

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.welsarix.duokit.model.Registration
import java.util.concurrent.CancellationException
import accounts.DuoAccount
import app.account.store.AccountStore
import com.welsarix.duomobile.DuoMobileApplication
import duo.reactivation.DuoApiClient
import io.DebugLog

class PushRegistrationWorker @JvmOverloads constructor(
    val appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {

    val graph by lazy { (appContext.applicationContext as DuoMobileApplication).appComponent }
    val accountRepository: AccountStore by lazy { graph.requestClient }
    val pushRegistrar: DuoApiClient by lazy { graph.duoApiClient }

    /**
     * This method simply makes a call to the Duo backend with the provided
     * account and push ID.
     *
     * @param account The account to register
     * @param pushId The new push id
     * @return True if the registration was successful, false otherwise
     */
    suspend fun tryRegister(
        account: DuoAccount,
        pushId: String
    ): Boolean {
        val registration: Registration? = try {
            pushRegistrar.register(pushId, account)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            DebugLog.error()
            null
        }
        // A thrown error (null registration) and a registration that is not ok both give false.
        return registration?.isOk == true
    }

    override suspend fun doWork(): Result {
        DebugLog.info()

        // Get the new push ID
        val pushId = inputData.getString("key-reg-id")
        // Without a push ID there is nothing to register, and a retry would get the same input, so
        // fail at once.
        if (pushId.isNullOrBlank()) {
            DebugLog.warn()
            return Result.failure()
        }

        // Get the current accounts and register the push ID for each of them
        val accounts = accountRepository.duoAccounts
            .filter { it.pushToken != null }
        // Having no fully credentialed account is a success, not a failure.
        if (accounts.isEmpty()) {
            DebugLog.info()
            return Result.success()
        }
        for (account in accounts) {
            // The first failing account ends the loop. A retry registers every account again,
            // including those that already succeeded.
            if (!tryRegister(account, pushId)) {
                // A registration failed, retry if we haven't exceeded the count
                return if (runAttemptCount < 2) {
                    DebugLog.info()
                    Result.retry()
                } else {
                    // We've retried past the max, so give up
                    DebugLog.info()
                    Result.failure()
                }
            }
        }

        DebugLog.info()
        return Result.success()
    }
}
