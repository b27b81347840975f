/*
 * An immutable list view over a backing array whose first size slots are the elements; EMPTY is
 * the shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class EmptyArrayList extends ImmutableListBase {
    public static final EmptyArrayList EMPTY;
    public final transient Object[] elements;
    public final transient int size;

    static {
        Object[] noElements = new Object[0];
        EMPTY = new EmptyArrayList(0, noElements);
    }

    public EmptyArrayList(int size, Object[] elements) {
        super(4);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        Object element = this.elements[index];
        // A null slot within range throws NullPointerException instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyInto(Object[] destination) {
        int count = this.size;
        // Copies the elements to the start of destination, which must hold at least size slots,
        // and returns the number copied.
        System.arraycopy(this.elements, 0, destination, 0, count);
        return count;
    }

    @Override
    public final int arrayEnd() {
        return this.size;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }
}
