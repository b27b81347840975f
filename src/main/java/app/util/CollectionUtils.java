package app.util;

import android.view.View;

import ui.keyboard.ShowKeyboardRunnable;

/**
 * View helpers the enter-password screen calls (app/restore/thirdparty/EnterPasswordConfirmAction).
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** Focuses the view and, once it has focus, opens the keyboard for it. */
    public static void requestFocus(View view) {
        if (view.requestFocus()) {
            view.post(new ShowKeyboardRunnable(view, 1));
        }
    }
}
