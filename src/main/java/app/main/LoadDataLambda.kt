package app.main

import app.push4.PushTransactionRepository
import app.push4.pushAccountsLoop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the push transaction repository's work on the IO dispatcher.
 */
internal suspend fun loadDataLambda(owner: MainViewModel) {
    // Suspends until the loop returns, then resumes on the caller's dispatcher.
    withContext(Dispatchers.IO) {
        (owner.pushTransactionRepository as PushTransactionRepository).pushAccountsLoop()
    }
}
