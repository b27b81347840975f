/*
 * Wires a bottom sheet behavior to an action and a window view through a SheetCallback. It
 * installs an insets listener on the footer, or on the sheet when footer is null. Insets are
 * requested now if that view is attached, or else once it is attached.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BottomSheetHelper {
    public static final void setUpBottomSheet(BottomSheetBehavior bottomSheetBehavior, Action action, View sheet, View footer, View window2) {
        final BottomSheetBehavior behavior = bottomSheetBehavior;
        // getClass throws NullPointerException, so a null sheet fails here before the behavior is
        // changed.
        sheet.getClass();
        behavior.w(new SheetCallback(action, 0, window2));
        behavior.T = true;
        InsetsHelper.setInsetsListener(footer != null ? footer : sheet, new InsetsListener(footer != null ? footer : sheet, 15));
        // Insets are requested now only if the view is attached; otherwise an attach listener
        // waits for the view to be attached.
        if ((footer != null ? footer : sheet).isAttachedToWindow()) {
            (footer != null ? footer : sheet).requestApplyInsets();
        } else {
            (footer != null ? footer : sheet).addOnAttachStateChangeListener(new AttachListener(0));
        }
    }
}
