package com.welsarix.duomobile.push

import com.welsarix.duokit.model.Registration
import kotlinx.coroutines.delay
import unnamed.AppLog
import unnamed.BaseJobIntentService
import unnamed.PushInfo
import unnamed.PushRegistrar

/**
 * Registers push notifications for a list of items. Items whose registration fails are retried,
 * with a backoff between rounds that doubles each time.
 */
class PushRegistrationJobIntentService : BaseJobIntentService() {

    private val lazyNotifier = lazy {
        SystemNotifier(this)
    }
    private val lazyRegistrar = lazy {
        PushRegistrar(this)
    }

    suspend fun register(pushInfo: PushInfo, token: String): Boolean {
        var result: Registration? = null
        try {
            result = lazyRegistrar.value.register(pushInfo, token)
        } catch (e: Exception) {
            AppLog.error()
        }
        // A thrown exception and a null registration both count as failure, so the item stays in
        // the retry list.
        return result?.isOk() ?: false
    }

    override fun onDestroy() {
        AppLog.debug()
        super.onDestroy()
    }

    companion object {

        private const val INITIAL_STATE = 0

        suspend fun retryEach(
            service: PushRegistrationJobIntentService,
            items: ArrayList<PushInfo>,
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
