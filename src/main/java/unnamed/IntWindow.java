/*
 * IntStore subclass that only forwards the requested size to its parent.
 */
package unnamed;

public final class IntWindow extends IntStore {
    public IntWindow(int size) {
        super(size);
    }
}
