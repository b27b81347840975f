/*
 * Sets the given window parameters' display-cutout layout mode to the fixed value 3, changing the
 * passed object in place.
 */
package unnamed;

import android.view.WindowManager;

public final class DisplayCutoutModeSetter {
    public static final DisplayCutoutModeSetter INSTANCE = new DisplayCutoutModeSetter();
    
    public final void applyCutoutMode(final WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
