/*
 * Forwards push transaction events into the view model's collector, with tag 1.
 */
package app.main

import app.push4.PushTransactionRepository

internal suspend fun emitStateLambda(owner: MainViewModel) {
    (owner.pushTransactionRepository as PushTransactionRepository)
        .events
        .collect(AlertFlowCollector(owner, 1))
}
