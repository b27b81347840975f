package app.main

import kotlinx.coroutines.CoroutineScope

/**
 * Asks the server for pending pushes of every account (refreshPushAndAlerts launches it).
 */
class CheckForPushesCoroutine(private val owner: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadDataLambda(owner)
    }
}

/**
 * Asks the server for pending security alerts of every account (refreshPushAndAlerts launches it).
 */
class CheckForAlertsCoroutine(private val owner: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadCacheLambda(owner)
    }
}
