/*
 * Gives list-iterator access to a BackedCollection's delegate list. Every operation first calls
 * the inherited validate, then forwards to the delegate ListIterator. add also tells the owner
 * when its first element arrives. One constructor takes the parent's default delegate; the other
 * starts the delegate list iterator at index.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class LockingListIterator extends CheckedIterator implements ListIterator
{
    public final BackedCollection owner;

    public LockingListIterator(BackedCollection owner)
    {
        super(owner, '\0');
        this.owner = owner;
    }

    public LockingListIterator(BackedCollection owner, int index)
    {
        super(owner, ((List) owner.delegate).listIterator(index), '\0');
        this.owner = owner;
    }

    @Override
    public final void add(Object obj)
    {
        BackedCollection owner = this.owner;
        // Emptiness is sampled before validate and the insert, because afterwards the owner is
        // never empty. This way onFirstElementAdded fires only for an add into an empty
        // collection.
        boolean isEmpty = owner.isEmpty();

        this.validate();
        ((ListIterator) this.delegate).add(obj);

        if (isEmpty)
        {
            owner.onFirstElementAdded();
        }
    }

    @Override
    public final boolean hasPrevious()
    {
        this.validate();
        return ((ListIterator) this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex()
    {
        this.validate();
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final Object previous()
    {
        this.validate();
        return ((ListIterator) this.delegate).previous();
    }

    @Override
    public final int previousIndex()
    {
        this.validate();
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object obj)
    {
        // set replaces the element last returned by next or previous, after the same validate
        // check as every other method.
        this.validate();
        ((ListIterator) this.delegate).set(obj);
    }
}
