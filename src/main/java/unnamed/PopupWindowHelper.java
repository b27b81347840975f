/*
 * Static helpers that forward to PopupWindow setters for the epicenter bounds and for whether the
 * popup is clipped to the screen.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void applyEpicenterBounds(final PopupWindow popupWindow, final Rect bounds) {
        popupWindow.setEpicenterBounds(bounds);
    }

    public static void applyClippedToScreen(final PopupWindow popupWindow, final boolean clippedToScreen) {
        popupWindow.setIsClippedToScreen(clippedToScreen);
    }
}
