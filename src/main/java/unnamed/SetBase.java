/*
 * Gives an immutable collection base the equality and hash rules of java.util.Set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class SetBase extends ImmutableCollectionBase implements Set {

    public transient ImmutableListBase cachedView;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set)object;
            try {
                // If a set contains all elements of another set of the same size, the two hold the
                // same elements. A NullPointerException or ClassCastException from the lookup
                // counts as unequal.
                if (this.size() != set.size()) {
                    return false;
                }
                if (this.containsAll(set)) {
                    return true;
                }
                return false;
            }
            catch (NullPointerException nullPointerException) {
                return false;
            }
            catch (ClassCastException classCastException) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Summing element hashes, with null counted as 0, follows the Set.hashCode contract, so
        // equal sets of other implementations hash alike.
        int n = 0;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            n += object != null? object.hashCode() : 0;
        }
        return n;
    }

    public SetBase(int n) {
        super(n);
    }
}
