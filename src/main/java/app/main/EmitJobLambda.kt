package app.main

import app.alerts.SecurityAlertRepository

internal suspend fun emitJobLambda(owner: MainViewModel) {
    // Collects with tag 2 and suspends while newly added alerts keep arriving.
    (owner.securityAlertRepository as SecurityAlertRepository)
        .alertEvents
        .collect(AlertFlowCollector(owner, 2))
}
