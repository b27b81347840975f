/*
 * Read-only base collection in which every mutator throws UnsupportedOperationException. Array
 * export goes through the subclass's copyInto, or through a backing array with start and end
 * indexes when the subclass exposes one. A subclass that returns a non-null getBackingArray must
 * also override getStartIndex and getEndIndex, because the defaults throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableArrayCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final Object[] toArray() {
        // Passing the shared zero-length array means a non-empty collection always takes the
        // allocation path, while an empty one gets EMPTY_ARRAY itself back.
        return toArray(EMPTY_ARRAY);
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Must write all size() elements into array starting at offset; every call here passes an
     * array at least size() long.
     */
    public abstract int copyInto(int offset, Object[] array);

    public final void clear() {
        throw new UnsupportedOperationException();
    }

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
        return Spliterators.spliterator(this,
                Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A null array fails here with NullPointerException.
        array.getClass();
        int size = size();
        int length = array.length;
        if (length < size) {
            Object[] backingArray = getBackingArray();
            if (backingArray != null) {
                // The copy is typed to the caller's array class, so a String[] argument yields a
                // String[] result.
                return Arrays.copyOfRange(backingArray,
                        getStartIndex(),
                        getEndIndex(),
                        array.getClass());
            }
            // Shrinking to zero length keeps the runtime component type and drops the old
            // contents; the next copyOf then makes a blank array of exactly size elements.
            if (length != 0) {
                array = Arrays.copyOf(array,
                        0);
            }
            Object[] copy = Arrays.copyOf(array,
                    size);
            copyInto(0,
                    copy);
            return copy;
        }
        if (length > size) {
            // Follows the Collection convention: when the caller's array is longer, the slot just
            // after the last element is set to null.
            array[size] = null;
        }
        copyInto(0,
                array);
        return array;
    }
}
