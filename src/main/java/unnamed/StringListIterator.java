/*
 * Read-only ListIterator over strings that forwards navigation to a wrapped ListIterator and
 * rejects every change with UnsupportedOperationException. kind selects a switch branch, but every
 * branch of each method behaves the same, so kind changes nothing observable. Elements come back
 * cast to String, so a non-String element throws ClassCastException from next or previous.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final int kind;
    /**
     * The kind-only constructor leaves this null. It must be assigned before any navigation call,
     * or those calls throw NullPointerException.
     */
    public ListIterator delegate;

    public StringListIterator(final int kind) {
        this.kind = kind;
    }

    public StringListIterator(StringListHolder pool, int argCount) {
        this.kind = 2;
        // Starts at index argCount of the holder's list, so the first next returns the element at
        // argCount. An index outside 0 to size throws IndexOutOfBoundsException under the List
        // contract.
        this.delegate = pool.items.listIterator(argCount);
    }

    @Override
    public final void add(final Object argument) {
        // The argument is cast to String before the throw, so a non-String argument fails with
        // ClassCastException rather than UnsupportedOperationException. null passes the cast.
        switch (this.kind) {
            case 0: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
            case 1: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
            case 2: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
            default: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public final boolean hasNext() {
        // The ends of the list come from the wrapped iterator: at the last element, hasNext is
        // false.
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            case 2:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasPrevious();
            case 1:
                return this.delegate.hasPrevious();
            case 2:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (String) this.delegate.next();
            case 1:
                return (String) this.delegate.next();
            case 2:
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override
    public final int nextIndex() {
        // Indices are those of the wrapped iterator, so an iterator started at argCount 3 reports
        // nextIndex 3 before any move.
        switch (this.kind) {
            case 0:
                return this.delegate.nextIndex();
            case 1:
                return this.delegate.nextIndex();
            case 2:
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                return (String) this.delegate.previous();
            case 1:
                return (String) this.delegate.previous();
            case 2:
                return (String) this.delegate.previous();
            default:
                return (String) this.delegate.previous();
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                return this.delegate.previousIndex();
            case 1:
                return this.delegate.previousIndex();
            case 2:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    @Override
    public final void remove() {
        // Removal is refused in every branch, at any position.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(final Object argument) {
        // Casts then throws, in the same order as add.
        switch (this.kind) {
            case 0: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
            case 1: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
            case 2: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
            default: {
                String s = (String) argument;
                throw new UnsupportedOperationException();
            }
        }
    }
}
