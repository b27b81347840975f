package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Read-only collection base: every mutator throws UnsupportedOperationException.
 */
public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * toArray relies on this filling size() slots, starting at the given index.
     */
    public abstract int copyInto(int i, Object[] objArr);

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * getStartIndex and getEndIndex are called only when getBackingArray is non-null. A subclass
     * that returns an array must override both.
     */
    public int getEndIndex() {
        throw new UnsupportedOperationException();
    }

    public int getStartIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] getBackingArray() {
        return null;
    }

    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final Spliterator spliterator() {
        // 1296 is IMMUTABLE | NONNULL | ORDERED.
        return Spliterators.spliterator(this,
                1296);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                return Arrays.copyOfRange(backingArray,
                        getStartIndex(),
                        getEndIndex(),
                        objArr.getClass());
            }
            // Truncating to length 0 first means the resize below copies none of the caller's
            // stale elements.
            if (length != 0) {
                objArr = Arrays.copyOf(objArr,
                        0);
            }
            Object[] objArrCopyOf = Arrays.copyOf(objArr,
                    size);
            copyInto(0,
                    objArrCopyOf);
            return objArrCopyOf;
        }
        // Per the Collection.toArray contract, the slot just past the last element is set to null.
        if (length > size) {
            objArr[size] = null;
        }
        copyInto(0,
                objArr);
        return objArr;
    }
}
