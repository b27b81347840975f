/*
 * Abstract list base marked RandomAccess, passing false to FreezableList's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends FreezableList implements RandomAccess, ListContract {

    protected AbstractRandomAccessList() {
        super(false);
    }

}
