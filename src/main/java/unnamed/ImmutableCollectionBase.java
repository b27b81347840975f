/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException. toArray
 * fills the caller's array through copyElements, or copies a range of a backing array when a
 * subclass exposes one. The kind field only chooses which empty seed array the no-argument toArray
 * passes on.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] EMPTY_TYPED_ARRAY = new Object[0];
    public final int kind;

    public ImmutableCollectionBase(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Receives an array at least size elements long.
     */
    public abstract int copyElements(Object[] array);

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Subclasses that return a backing array must override endIndex and startIndex too; with the
     * default null backing array, neither is called.
     */
    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public Object[] backingArray() {
        return null;
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            default:
                return toArray(EMPTY_TYPED_ARRAY);
            case 0:
                return toArray(EMPTY_ARRAY);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        final int size;
        Object[] backingArray;
        size = this.size();
        final int length = array.length;
        // When the array is too small, copy straight from the backing range, typed to the caller's
        // array class; failing that, allocate a new array of the same component type and exact
        // size.
        if (length < size) {
            backingArray = this.backingArray();
            if (backingArray != null) {
                return Arrays.copyOfRange(backingArray, this.startIndex(), this.endIndex(), array.getClass());
            }
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (length > size) {
            array[size] = null;
        }
        this.copyElements(array);
        return array;
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
