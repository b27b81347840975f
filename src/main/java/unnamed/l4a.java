/*
 * A read-only ListIterator over an r4a. The list's size is captured at construction, so hasNext
 * and hasPrevious use that snapshot, and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class l4a extends h69 implements ListIterator {
    public final int size;
    public int cursor;
    public final r4a list;

    public l4a(r4a list, int index) {
        super(9);
        int listSize = list.size();
        // index may equal the size: for a 3-element list, index 3 gives hasNext false, and
        // previous() then returns element 2.
        if(index < 0 || index > listSize) {
            vv2.k(cpb.k(index, listSize, "index"));
            throw null;
        }

        this.size = listSize;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            int index = this.cursor;
            this.cursor = index + 1;
            return this.getElement(index);
        }

        // Past the end, c19.a() is called instead of reading the list.
        c19.a();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if(this.hasPrevious()) {
            int index = this.cursor - 1;
            this.cursor = index;
            return this.getElement(index);
        }

        c19.a();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At cursor 0 this reports -1.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
