/*
 * Holds one list of items passed in at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder2 {
    public final ArrayList items;

    public ItemListHolder2(ArrayList arrayList) {
        this.items = arrayList;
    }
}
