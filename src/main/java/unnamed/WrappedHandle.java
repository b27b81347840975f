/*
 * Holds one WrapperHolder reference, fixed at construction.
 */
package unnamed;

public final class WrappedHandle {
    public final WrapperHolder handle;

    public WrappedHandle(WrapperHolder wrapperHolder) {
        this.handle = wrapperHolder;
    }
}
