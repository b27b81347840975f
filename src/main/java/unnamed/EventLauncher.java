package unnamed;

/**
 * Launches a coroutine on a {@link CoroutineScopeImpl} for each dispatched {@link SyncRequest}.
 */
public final class EventLauncher {
    public final CoroutineScopeImpl scope;

    public final EventFlow events = SharedFlowFactory.createSharedFlowWithDefaults(0, 1, null, 5);

    public EventLauncher(CoroutineScopeImpl scope) {

        this.scope = scope;
    }

    /**
     * Each call starts a separate coroutine on scope that carries this request.
     */
    public final void dispatchEvent(SyncRequest request) {
        SwitchingSuspendLambda lk = new SwitchingSuspendLambda(this, request, null, 16);
        CoroutineLauncher.launch(scope, null, null, lk, 3);
    }
}
