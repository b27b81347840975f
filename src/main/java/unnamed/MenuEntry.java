/*
 * Stores state, item list, metadata and label in final fields set once by the constructor; NONE is
 * the constant 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MenuEntry {
   public static final int NONE;
   public final si3 metadata;
   public final et8 state;
   public final List items;
   public final String label;

   static {
      NONE = 0;
      Collections.unmodifiableList(new ArrayList());
   }

   public MenuEntry(et8 state, List items, si3 metadata, String label) {
      this.state = state;
      this.items = items;
      this.metadata = metadata;
      this.label = label;
   }
}
