/*
 * Detects a press gesture on a pointer session: a long press calls onSuccess, a tap followed by a
 * second press within the double-tap timeout calls onRetry, and a lone tap calls onFailure with
 * the release position. Each press starts a PressResetBlock job through the reporter, and later
 * press and release blocks are launched through launchAfterReset with that job. When onSuccess is
 * null, no long-press wait happens. When onRetry is null, a tap reports onFailure at once.
 */
package unnamed

class TransactionRetryLoop(
    private val scope: TaskScope,
    private val retryPolicy: suspend PressScope.(PointerPosition) -> Unit,
    private val onSuccess: ((PointerPosition) -> Unit)?,
    private val onRetry: ((PointerPosition) -> Unit)?,
    private val onFailure: (PointerPosition) -> Unit,
    private val reporter: PressScope,
) {
    suspend fun run(session: PointerScope) {
        val outcome = TapGestures.awaitFirstDown(session)
        outcome.consume()

        val transientTimeout = CoroutineBuilders.launch(
            scope,
            start = StartMode.UNDISPATCHED,
            block = PressResetBlock(reporter, null, 1),
        )

        // The press callback runs only when retryPolicy is not TapGestures.noPressGesture.
        if (retryPolicy != TapGestures.noPressGesture) {
            TapGestures.launchAfterReset(
                scope,
                transientTimeout,
                PressCallbackBlock(retryPolicy, reporter, outcome, null, 1),
            )
        }

        // A long press returns early after consuming pointer events until up. A release yields its
        // change, and a cancel yields null.
        val runRetry: PointerChange? = if (onSuccess != null) {
            when (val result = TapGestures.waitForLongPress(session, PointerPass.Main)) {
                LongPressSucceeded -> {
                    onSuccess(outcome.position)
                    TapGestures.consumeUntilUp(session)
                    TapGestures.launchAfterReset(scope, transientTimeout, PressReleaseBlock(reporter, null, 2))
                    return
                }
                is LongPressReleased -> result.change
                is LongPressCanceled -> null
            }
        } else {
            TapGestures.waitForUpOrCancellation(session, PointerPass.Main)
        }

        val releaseJob = if (runRetry == null) {
            TapGestures.launchAfterReset(scope, transientTimeout, PressReleaseBlock(reporter, null, 3))
        } else {
            runRetry.consume()
            TapGestures.launchAfterReset(scope, transientTimeout, PressReleaseBlock(reporter, null, 4))
        }

        // A cancelled first press ends with only the release block launched and no callback.
        if (runRetry == null) {
            return
        }

        if (onRetry == null) {
            onFailure(runRetry.position)
            return
        }

        // Waits up to the view configuration's double-tap timeout for a second down. A timeout
        // reports onFailure at the first release position.
        val secondDown = session.awaitWithTimeout(
            session.viewConfiguration().doubleTapTimeoutMillis(),
            SecondDownBlock(runRetry, null),
        )
        if (secondDown == null) {
            onFailure(runRetry.position)
            return
        }

        // ResetAfterJobBlock receives releaseJob, linking the second press to the first release
        // block.
        val secondJob = CoroutineBuilders.launch(
            scope,
            start = StartMode.UNDISPATCHED,
            block = ResetAfterJobBlock(releaseJob, reporter, null, 19),
        )

        if (retryPolicy != TapGestures.noPressGesture) {
            TapGestures.launchAfterReset(
                scope,
                secondJob,
                PressCallbackBlock(retryPolicy, reporter, secondDown, null, 2),
            )
        }

        val secondUp: PointerChange? = if (onSuccess != null) {
            when (val result = TapGestures.waitForLongPress(session, PointerPass.Main)) {
                LongPressSucceeded -> {
                    onSuccess(secondDown.position)
                    TapGestures.consumeUntilUp(session)
                    TapGestures.launchAfterReset(scope, secondJob, PressReleaseBlock(reporter, null, 7))
                    return
                }
                is LongPressReleased -> result.change
                is LongPressCanceled -> null
            }
        } else {
            TapGestures.waitForUpOrCancellation(session, PointerPass.Main)
        }

        if (secondUp != null) {
            secondUp.consume()
            TapGestures.launchAfterReset(scope, secondJob, PressReleaseBlock(reporter, null, 5))
            onRetry(secondUp.position)
            return
        }

        // A cancelled second press still reports the first tap through onFailure.
        TapGestures.launchAfterReset(scope, secondJob, PressReleaseBlock(reporter, null, 6))
        onFailure(runRetry.position)
    }
}
