package app.main

internal suspend fun emitStateLambda(owner: MainViewModel) {
    // Collects with tag 1 and suspends for as long as events keeps emitting.
    owner.pushTransactionRepository
        .events
        .collect(AlertFlowCollector(owner, 1))
}
