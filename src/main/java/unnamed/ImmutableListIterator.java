/*
 * Read-only list iterator over an ImmutableListView. The cursor sits between elements, from 0 to a
 * size fixed at construction: next reads at the cursor and then advances, previous steps back and
 * then reads, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends ImmutableMarkerBase implements ListIterator {
    /**
     * Captured once, so hasNext uses this value even if the view's size later differs.
     */
    public final int size;
    public final ImmutableListView list;
    public int cursor;

    public ImmutableListIterator(ImmutableListView list, int cursor) {
        super(3);
        int size = list.size();
        // A cursor equal to size is allowed and means the end. Example: size 3 accepts 0 to 3, and
        // cursor 3 gives hasNext false.
        if (((cursor < 0) || (cursor > size))) {
            ExceptionThrowers2.throwIndexOutOfBoundsMessage(ErrorMessages.indexMessage(cursor, size, "index"));
            throw null;
        }
        else {
            this.size = size;
            this.cursor = cursor;
            this.list = list;
            return;
        }
    }

    public final Object getElement(int index) {
        return (this.list.get(index));
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return (this.cursor < this.size);
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            int v1 = this.cursor;
            // Advancing after reading the old index keeps nextIndex equal to the cursor.
            this.cursor += 1;
            return (this.getElement(v1));
        }
        ExceptionThrowers.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Stepping back before reading makes previous return the element that next just
            // returned.
            int v0 = this.cursor - 1;
            this.cursor = v0;
            return (this.getElement(v0));
        }
        ExceptionThrowers.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start, as ListIterator requires.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
