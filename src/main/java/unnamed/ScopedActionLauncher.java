package unnamed;

/**
 * Pairs an owner with a key so that results are handled inside the owner's coroutine scope.
 */
public final class ScopedActionLauncher {
    public final ScopeOwner owner;
    public final String key;

    public ScopedActionLauncher(ScopeOwner owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    // Starts a coroutine in the owner's scope that handles the given result.
    public final void launch(String result) {
        ScopeOwner owner = this.owner;
        CoroutineBuilders.launch(owner.scope, null, null, new SuspendBlock(result, owner, key, null, 29), 3);
    }
}
