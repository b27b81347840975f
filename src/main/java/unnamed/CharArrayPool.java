/*
 * Pool whose create makes a new 2048-char buffer; capacity goes to ArrayPool unchanged.
 */
package unnamed;

public final class CharArrayPool extends ArrayPool {
    @Override
    public final Object create() {
        return new char[2048];
    }

    public CharArrayPool(int capacity) {
        super(capacity);
    }
}
