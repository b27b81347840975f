/*
 * List contract that can also hand out an unmodifiable view and its underlying element list.
 */
package unnamed;

import java.util.List;

public interface ImmutableList3 extends List {
    ImmutableList3 unmodifiableView();

    List underlyingElements();
}
