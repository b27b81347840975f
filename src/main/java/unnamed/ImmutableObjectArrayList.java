/*
 * Read-only list over the first length slots of an object array, handing that same array to its
 * base class for copying and iteration.
 */
package unnamed;

public final class ImmutableObjectArrayList extends ImmutableCollectionBase2 {

    public static final ImmutableObjectArrayList EMPTY =
            new ImmutableObjectArrayList(0, new Object[0]);
    /**
     * Slots at or beyond length are ignored, so the array may be longer than the list.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectArrayList(int length, Object[] elements) {
        super(0);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] dst) {
        // The destination must hold at least length elements from index 0; the return value is the
        // count written.
        System.arraycopy(elements, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int internalStart() {
        return 0;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        Object element = elements[index];

        // Forces a NullPointerException if the slot holds null.
        element.getClass();
        return element;
    }

    @Override
    public final int internalEnd() {
        return length;
    }

    @Override
    public final Object[] internalArray() {
        return elements;
    }
}
