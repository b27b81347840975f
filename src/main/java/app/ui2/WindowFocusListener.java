/*
 * Listens for window focus on one view. The first time the window gains focus it posts a
 * ShowKeyboardRunnable if the view holds focus, then unregisters itself.
 */
package app.ui2;

import android.view.View;
import android.view.ViewTreeObserver;

import ui.keyboard.ShowKeyboardRunnable;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;

    public WindowFocusListener(View view2) {
        this.view = view2;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        if (z) {
            View view2 = this.view;
            if (view2.isFocused()) {
                view2.post(new ShowKeyboardRunnable(view2, 1));
            }
            // It unregisters even when the view is not focused, so it acts at most once. Focus
            // loss leaves it registered.
            view2.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
