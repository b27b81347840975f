package unnamed

class CancellableCallRunner : SourceMediator() {
    var jobHolder: StateBinding? = null

    override fun onActive() {
        super.onActive()
        // On activation, the pending cancellation job is cancelled, and the continuation job is
        // started only if none is running yet.
        this.jobHolder?.let { cancelContinuators ->
            (cancelContinuators.cancellationJob as LaunchedJob?)?.let { Jobs.cancel(it) }
            cancelContinuators.cancellationJob = null

            if (cancelContinuators.runningJob == null) {
                val continuator = CoroutineBuilders.launch(
                    cancelContinuators.scope as CallScope,
                    block = SuspendLambdaTask2(cancelContinuators, null, 18),
                )
                cancelContinuators.runningJob = continuator
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        this.jobHolder?.let {
            // The job starts on the immediate main dispatcher; a deactivation while a cancellation
            // job is still pending is an error.
            if (it.cancellationJob == null) {
                val job = it.scope as CallScope
                CoroutineDispatchers.defaultDispatcher
                it.cancellationJob = CoroutineBuilders.launch(
                    job,
                    MainDispatcherHolder.dispatcher.immediate,
                    block = SuspendStateMachine(it, null, 5),
                )
            } else {
                error("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    suspend fun waitForCompletion() {
    }
}
