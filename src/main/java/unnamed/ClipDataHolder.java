/*
 * Holds one ClipData reference, set at construction and never reassigned.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
   public final ClipData clipData;

   public ClipDataHolder(ClipData c) {
      this.clipData = c;
   }
}
