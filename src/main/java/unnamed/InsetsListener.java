/*
 * Adapts the platform insets listener to InsetsCallback: it wraps the incoming insets as
 * WindowInsetsCompat, passes them to the callback with the view, and converts the callback's
 * result back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback callback;

    public InsetsListener(View view, InsetsCallback callback) {
        this.callback = callback;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(view, windowInsets);
        return this.callback.onApplyInsets(view, insets).toWindowInsets();
    }
}
