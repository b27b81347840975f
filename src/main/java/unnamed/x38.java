/*
 * Immutable collection that holds exactly one element, d. Size is always 1, contains compares with
 * d.equals, and the hash and string forms are built from d. Copying writes d into the first slot
 * of the target array.
 */
package unnamed;

import java.util.Iterator;

public final class x38 extends l14 {

    public final transient Object d;

    public x38(Object element) {
        this.d = element;
    }

    @Override
    public final j14 b() {
        g14 empty = j14.b;
        Object[] elements = {this.d};
        // The one-slot array is passed to bp9.a with count 1 and then wrapped by j14.l as a
        // one-element j14.
        bp9.a(1, elements);
        return j14.l(1, elements);
    }

    @Override
    public final boolean contains(Object target) {
        return this.d.equals(target);
    }

    @Override
    public final int e(Object[] dst) {
        // The caller must supply an array with at least one slot. The return value of 1 is the
        // number of elements written.
        dst[0] = this.d;
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + this.d.toString() + "]";
    }

    @Override
    public final int hashCode() {
        return this.d.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new di4(this.d);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean k() {
        return false;
    }
}
