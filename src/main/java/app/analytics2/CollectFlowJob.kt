package app.analytics2

class CollectFlowJob(
    private val reporter: BackupStateReporter
) {
    suspend operator fun invoke() {
        // Suspends for as long as settingChanged keeps emitting.
        reporter.settingChanged.flow.collect(RestoreStateCallback(reporter, 1))
    }
}
