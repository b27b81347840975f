/*
 * Holds a parent EventSource and an IntCell count that is created when the holder is constructed.
 */
package unnamed;

public final class IntStateHolder {
    public final EventSource parent;

    public final IntCell count;

    public IntStateHolder(EventSource parent) {
        this.parent = parent;
        this.count = androidx.compose.runtime.d.f(0);
    }


}
