package app.main

internal suspend fun emitJobLambda(owner: MainViewModel) {
    // Collects with tag 2 and suspends while expired alerts keep arriving.
    owner.securityAlertRepository
        .expiredAlerts
        .collect(AlertFlowCollector(owner, 2))
}
