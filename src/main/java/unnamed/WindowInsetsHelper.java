/*
 * Maps a rect of system window insets through a view: it wraps the rect in WindowInsets, lets the
 * view compute its system window insets, and writes the result back into the same rect, while the
 * view fills outLocalInsets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void applySystemWindowInsets(View view, Rect rect, Rect outLocalInsets) {
        WindowInsets.Builder builder;
        builder = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(rect));
        Insets systemWindowInsets = view.computeSystemWindowInsets(builder.build(), outLocalInsets).getSystemWindowInsets();
        // Overwrites the caller's rect, so its input values are lost after the call.
        rect.set(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
    }
}
