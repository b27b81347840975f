/*
 * An ob2 state that stores the given list directly, without copying.
 */
package unnamed;

import java.util.List;

public final class ItemListState extends ob2 {
   public final List items;

   public ItemListState(List items) {
      this.items = items;
   }
}
