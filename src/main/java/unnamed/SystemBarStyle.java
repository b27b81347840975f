/*
 * Sets the light or dark look of an activity's status and navigation bars, choosing by whether a
 * background color contrasts more with black or with white.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class SystemBarStyle {
    public final boolean lightStatusBars;
    public final boolean lightNavigationBars;

    public SystemBarStyle(boolean z, boolean z2) {
        this.lightStatusBars = z;
        this.lightNavigationBars = z2;
    }

    public final void applyToWindow(Context context, int i) {
        Activity activity;
        Window window;
        context.getClass();
        // Does nothing when the context has no activity or the activity has no window.
        if ((activity = ContextUtils.findActivity(context)) == null || (window = activity.getWindow()) == null) {
        } else {
            // Rebuilding the color from its red, green and blue parts drops the alpha, so
            // transparency has no effect on the choice.
            int rgb = Color.rgb(Color.red(i), Color.green(i), Color.blue(i));
            double d = ColorUtils3.contrast(-1, rgb);
            // Light bars when the color contrasts more with black than with white
            boolean z = d < ColorUtils3.contrast(-16777216, rgb);
            View decorView = window.getDecorView();
            SystemBarsController controller = new SystemBarsController(window, decorView);
            // Each flag decides whether its bar is touched; a false flag leaves that bar as it
            // was.
            if (this.lightStatusBars) {
                controller.setLightStatusBars(z);
            }
            if (!this.lightNavigationBars) {
                return;
            }
            controller.setLightNavigationBars(z);
        }
    }
}
