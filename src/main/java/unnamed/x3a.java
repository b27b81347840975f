/*
 * Wraps an iterator and passes every element returned by next through the abstract conversion a.
 * hasNext and remove go straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class x3a implements Iterator {
    public final Iterator a;

    public x3a(Iterator input) {
        // getClass makes a null input throw a NullPointerException at construction.
        input.getClass();
        this.a = input;
    }

    public abstract Object a(Object from);

    @Override
    public final boolean hasNext() {
        return this.a.hasNext();
    }

    @Override
    public final Object next() {
        return a(this.a.next());
    }

    @Override
    public final void remove() {
        this.a.remove();
    }
}
