package app.main

/**
 * Collects the account state flow into the view model's collector.
 */
internal suspend fun collectFlowLambda(owner: MainViewModel) {
    // Collector tag 0 here; the other account and alert sources pass 1, 2 and 3.
    owner.accountsRepository.stateFlow.collect(AlertFlowCollector(owner, 0))
}
