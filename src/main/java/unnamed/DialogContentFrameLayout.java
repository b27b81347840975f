/*
 * Frame layout for a dialog's content. It hands key events to a DialogDelegate before handling
 * them itself, and asks the delegate to close panel 0 when a press lands outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentFrameLayout extends ContentFrameLayout {
    public final DialogDelegate delegate;

    public DialogContentFrameLayout(DialogDelegate bottomSheetDialogWindow, ThemeContext context) {
        super(context, null);
        this.delegate = bottomSheetDialogWindow;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The layout's own dispatch runs only if the delegate returns false.
        return this.delegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, so only the start of a gesture is checked.
        if (event.getAction() == 0) {
            // With 5 px of slack, x = -5 still counts as inside and x = -6 closes the panel.
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A touch outside the view's bounds closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                DialogDelegate delegate = this.delegate;
                delegate.closePanel(delegate.getPanel(0), true);
                // Returning true intercepts the press, so child views do not receive it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int drawableResId) {
        // Resolves the drawable through DrawableResolver with this view's context rather than
        // calling the superclass.
        setBackgroundDrawable(DrawableResolver.getDrawable(getContext(), drawableResId));
    }
}
