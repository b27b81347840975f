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

/**
 * Collects the push repository's events into the main view model (StartupCoroutine launches it).
 */
class EmitStateLambda(private val owner: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitStateLambda(owner)
    }
}

/**
 * Collects expired security alerts into the main view model (StartupCoroutine launches it).
 */
class EmitJobLambda(private val owner: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitJobLambda(owner)
    }
}

/**
 * Collects the restoring state into the main view model (StartupCoroutine launches it).
 */
class CollectStateLambda(private val owner: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collectStateLambda(owner)
    }
}
