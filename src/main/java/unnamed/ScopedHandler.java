/*
 * Back-stack entry id for a key that also holds a callback block.
 */
package unnamed;

public final class ScopedHandler extends BackStackEntryId {

    public final Invokable4 callback;

    public ScopedHandler(HandlerOwner key, ComposableBlock callback) {
        super(key);

        this.callback = callback;
    }
}
