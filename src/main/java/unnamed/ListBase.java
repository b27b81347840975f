/*
 * Abstract xc0 subclass that only hands its list to the superclass.
 */
package unnamed;

import java.util.List;

public abstract class ListBase extends xc0 {
    public ListBase(List list) {
        super(list);
    }
}
