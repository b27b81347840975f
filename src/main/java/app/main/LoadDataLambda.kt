package app.main

import app.push4.PushAccountsLoop
import kotlinx.coroutines.withContext

/**
 * Runs the push transaction repository's work on its own dispatcher.
 */
internal suspend fun loadDataLambda(owner: MainViewModel) {
    // Suspends until the loop returns, then resumes on the caller's dispatcher.
    withContext(owner.pushTransactionRepository.ioDispatcher) {
        PushAccountsLoop(owner.pushTransactionRepository).invoke()
    }
}
