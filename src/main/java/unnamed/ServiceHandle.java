/*
 * Holds a non-null ComposeContext; a null argument throws NullPointerException.
 */
package unnamed;

public final class ServiceHandle {
    public final ComposeContext dispatcher;

    public ServiceHandle(ComposeContext dispatcher) {
        dispatcher.getClass();
        this.dispatcher = dispatcher;
    }
}
