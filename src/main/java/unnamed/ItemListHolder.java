package unnamed;

import java.util.ArrayList;

public final class ItemListHolder implements ItemNode {
    public final ArrayList items;

    /**
     * Keeps the list passed in, not a copy, so later changes to that list show up here.
     */
    public ItemListHolder(ArrayList arrayList) {
        this.items = arrayList;
    }
}
