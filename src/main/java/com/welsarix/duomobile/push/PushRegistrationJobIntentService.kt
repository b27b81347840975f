package com.welsarix.duomobile.push

import accounts.DuoAccount
import android.content.Intent
import androidx.core.app.JobIntentService
import com.welsarix.duokit.model.Registration
import com.welsarix.duomobile.DuoMobileApplication
import io.DebugLog as AppLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * Registers push notifications for a list of items. Items whose registration fails are retried,
 * with a backoff between rounds that doubles each time.
 */
class PushRegistrationJobIntentService : JobIntentService() {

    private val lazyRegistrar = lazy {
        (application as DuoMobileApplication).appComponent.duoApiClient
    }

    /**
     * Registers the token carried as "key-reg-id" for every Duo account, with "key-num-attempts"
     * rounds at most.
     */
    override fun onHandleWork(intent: Intent) {
        val token = intent.getStringExtra("key-reg-id") ?: return
        val accounts = ArrayList((application as DuoMobileApplication).appComponent.requestClient.duoAccounts)
        runBlocking { retryEach(this@PushRegistrationJobIntentService, accounts, intent.getIntExtra("key-num-attempts", 3), token) }
    }

    suspend fun register(pushInfo: DuoAccount, token: String): Boolean {
        var result: Registration? = null
        try {
            result = lazyRegistrar.value.register(token, pushInfo)
        } catch (e: Exception) {
            AppLog.error()
        }
        // A thrown exception and a null registration both count as failure, so the item stays in
        // the retry list.
        return result?.isOk ?: false
    }

    override fun onDestroy() {
        AppLog.debug()
        super.onDestroy()
    }

    companion object {

        private const val INITIAL_STATE = 0
        const val JOB_ID = 1000

        suspend fun retryEach(
            service: PushRegistrationJobIntentService,
            items: ArrayList<DuoAccount>,
            retries: Int,
            account: String
        ) {
            var toTry = items
            var retryCount = retries

            // Backoff starts at one minute and doubles after every round.
            var backoffTimeMinutes = 1
            // We will break out as soon as there's nothing to register.
            while (toTry.isNotEmpty() && retryCount > 0) {
                // Only failed items carry over, and the caller's list is never changed.
                toTry = toTry.filterTo(ArrayList()) {
                    // If the attempt fails, we should retry. If we EVER succeed, we should stop
                    !service.register(it, account)
                }

                // The decrement runs only while items remain, so no wait follows the last round.
                // For example, retries = 3 gives at most three rounds, with waits of 1 and then 2
                // minutes. When retries is zero or less, nothing is attempted.
                if (toTry.isNotEmpty() && --retryCount > 0) {
                    AppLog.debug()
                    delay(backoffTimeMinutes * 60000L)
                    backoffTimeMinutes *= 2
                }
            }
        }
    }
}
