/*
 * Element that keeps the given set by reference, without copying it.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper implements Element {

    public final Set elements;

    public SetWrapper(Set set) {
        this.elements = set;
    }
}
