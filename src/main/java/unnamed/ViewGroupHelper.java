/*
 * Static pass-throughs to a ViewGroup's child drawing order lookup and its layout suppression
 * switch.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
  public static int getChildDrawingOrder(ViewGroup viewGroup, int drawingPosition) {
    return viewGroup.getChildDrawingOrder(drawingPosition);
  }

  public static void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
    viewGroup.suppressLayout(suppressed);
  }
}
