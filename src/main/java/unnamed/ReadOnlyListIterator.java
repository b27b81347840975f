/*
 * ListIterator over a ReadOnlyList that moves both ways but rejects add and set with
 * UnsupportedOperationException. The size is captured once in the constructor, and hasNext
 * compares against that snapshot, not the list's current size. index lies between elements: next
 * reads at index and then advances, while previous steps back and then reads.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends BaseIterator implements ListIterator
{
    public final int size;
    public int index;
    public final ReadOnlyList list;
    
    public ReadOnlyListIterator(final ReadOnlyList list, final int n) {
        super(2);
        final int size = list.size();
        // Start positions 0 through size inclusive are allowed; for example, n=3 on a 3-element
        // list makes hasNext false and previous return element 2.
        if (n < 0 || n > size) {
            ExceptionHelpers.throwIndexOutOfBoundsMessage(BoundsMessages.describe(n, size, "index"));
            throw null;
        }
        this.size = size;
        this.index = n;
        this.list = list;
    }
    
    public final Object elementAt(final int i) {
        return this.list.get(i);
    }
    
    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            return this.elementAt(this.index++);
        }
        ExceptionThrowers.throwNoSuchElement();
        return null;
    }
    
    @Override
    public final int nextIndex() {
        return this.index;
    }
    
    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            return this.elementAt(--this.index);
        }
        ExceptionThrowers.throwNoSuchElement();
        return null;
    }
    
    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return this.index - 1;
    }
    
    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
