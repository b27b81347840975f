/*
 * Pairs an item source with an empty, mutable list that callers fill.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ItemSource scope;
    public final ArrayList items = new ArrayList();

    public ItemHolder(ItemSource scope_fn) {
        this.scope = scope_fn;
    }
}
