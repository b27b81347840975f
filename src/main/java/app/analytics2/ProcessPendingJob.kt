package app.analytics2

class ProcessPendingJob(
    private val emitter: AnalyticsEmitterImpl
) {
    suspend operator fun invoke() {
        // Just delegates; nothing runs before or after this call.
        emitter.restoreRepository.restoreIfEnabled()
    }
}
