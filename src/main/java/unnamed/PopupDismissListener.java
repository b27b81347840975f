/*
 * When the dropdown popup closes, removes the stored global-layout watcher from the host view's
 * tree observer so it stops getting layout callbacks.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final SpinnerDropdown popup;
    public final GlobalLayoutWatcher layoutListener;

    public PopupDismissListener(SpinnerDropdown popup, GlobalLayoutWatcher layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        ViewTreeObserver viewTreeObserver = this.popup.hostView.getViewTreeObserver();
        // If no observer is returned, nothing is removed.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
