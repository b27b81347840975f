/*
 * Abstract set whose classId picks the helper that performs removeAll: id 0, id 1, or any other
 * value. retainAll rejects a null collection with a NullPointerException for every id and then
 * defers to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

    public abstract class FilteredAbstractSet extends AbstractSet {
        public final int classId;

        public FilteredAbstractSet(int i) {
            this.classId = i;
        }

        @Override // java.util.AbstractCollection, java.util.Collection
        public boolean removeAll(Collection collection) {
            switch (this.classId) {
                case 0:
                    return SetUtils.removeAllFrom(this, collection);
                case 1:
                    return TaskUtils.removeAllFrom(this, collection);
                default:
                    return SetOperations.removeAllFrom(this, collection);
            }
        }

        @Override // java.util.AbstractSet, java.util.AbstractCollection, java.util.Collection, java.util.Set
        public boolean retainAll(Collection collection) {
            // Every case only calls getClass and breaks, so the switch acts as a null check and
            // nothing else.
            switch (this.classId) {
                case 0:
                    collection.getClass();
                    break;
                case 1:
                    collection.getClass();
                    break;
                default:
                    collection.getClass();
                    break;
            }
            return super.retainAll(collection);
        }
    }
