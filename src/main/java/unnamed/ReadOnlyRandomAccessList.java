/*
 * Abstract base list that adds the RandomAccess marker and passes false to BaseList's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ReadOnlyRandomAccessList extends BaseList implements RandomAccess, ListMarker {
    protected ReadOnlyRandomAccessList() {
        super(false);
    }
}
