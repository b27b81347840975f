/*
 * Immutable holder for one cp3 supplied at construction.
 */
package unnamed;

public final class Wrapper {
    public final cp3 delegate;

    public Wrapper(cp3 dispatcher) {
        this.delegate = dispatcher;
    }
}
