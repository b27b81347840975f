/*
 * Static view helpers: getWindowInsets wraps a view's root window insets and installs them on its
 * root view, returning null when the view has no root insets, such as before it is attached.
 * setScrollIndicatorsCompat forwards to the platform call.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static InsetsWrapper getWindowInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsWrapper insets = InsetsWrapper.fromInsets(null, rootWindowInsets);
        // The wrapper is set as its own root insets before being installed on the root view.
        insets.impl.setRootWindowInsets(insets);
        insets.impl.installOnView(view.getRootView());
        return insets;
    }

    public static void setScrollIndicatorsCompat(View view, int i, int i2) {
        view.setScrollIndicators(i, i2);
    }
}
