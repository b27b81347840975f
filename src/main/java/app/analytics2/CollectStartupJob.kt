package app.analytics2

class CollectStartupJob(
    private val reporter: BackupStateReporter
) {
    suspend operator fun invoke() {
        reporter.accountsRepository.getStateFlow()
            .collect(um.s_2(bk.v_2(), 1, RestoreStateCallback(reporter, 0)))
    }
}
