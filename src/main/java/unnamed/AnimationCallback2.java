/*
 * One callback type serves three fade animations, and kind selects which one. Kind 0 reaches a
 * DialogDelegate through a ModeCallbackWrapper, and kind 1 gets the DialogDelegate directly. Any
 * other kind takes it from the second field of a ContinuationOwner. onStart shows the mode view.
 * onEnd restores full alpha and detaches and clears the delegate's fadeAnimation. For other kinds,
 * onEnd also hides the view and reapplies insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationCallback2 extends ViewAnimationCallback {
    /**
     * Selects the branch in onStart and onEnd: 0, 1, or any other value.
     */
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatched pair throws ClassCastException at the cast.
     */
    public final Object target;

    public AnimationCallback2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStart() {
        int currentKind = this.kind;
        Object target = this.target;
        switch (currentKind) {
            case 0:
                ((ModeCallbackWrapper) target).delegate.modeView.setVisibility(0);
                return;
            case 1:
                DialogDelegate dialogDelegate = (DialogDelegate) target;
                dialogDelegate.modeView.setVisibility(0);
                if (dialogDelegate.modeView.getParent() instanceof View) {
                    View parent = (View) dialogDelegate.modeView.getParent();
                    WeakHashMap views = ViewRegistry.VIEWS;
                    // The parent reapplies window insets now that the mode view is visible.
                    ViewInsetsHelper.requestApplyInsets(parent);
                }
                return;
            default:
                // Other kinds need no work when the animation starts.
                return;
        }
    }

    @Override
    public final void onEnd() {
        int currentKind = this.kind;
        Object target = this.target;
        switch (currentKind) {
            case 0:
                DialogDelegate dialogDelegate = ((ModeCallbackWrapper) target).delegate;
                dialogDelegate.modeView.setAlpha(1.0f);
                // Detaching this callback and nulling the field leave the delegate with no
                // reference to the finished animation.
                dialogDelegate.fadeAnimation.setListener(null);
                dialogDelegate.fadeAnimation = null;
                return;
            case 1:
                DialogDelegate dialogDelegate2 = (DialogDelegate) target;
                dialogDelegate2.modeView.setAlpha(1.0f);
                dialogDelegate2.fadeAnimation.setListener(null);
                dialogDelegate2.fadeAnimation = null;
                return;
            default:
                DialogDelegate dialogDelegate3 = (DialogDelegate) ((ContinuationOwner) target).second;
                // 8 is View.GONE, so this branch ends a hide animation.
                dialogDelegate3.modeView.setVisibility(8);
                PopupWindow popupWindow = dialogDelegate3.modePopup;
                // A popup is dismissed; without one, the view's parent reapplies insets instead.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (dialogDelegate3.modeView.getParent() instanceof View) {
                    View parent = (View) dialogDelegate3.modeView.getParent();
                    WeakHashMap views = ViewRegistry.VIEWS;
                    ViewInsetsHelper.requestApplyInsets(parent);
                }
                dialogDelegate3.modeView.reset();
                dialogDelegate3.fadeAnimation.setListener(null);
                dialogDelegate3.fadeAnimation = null;
                ViewGroup decorView = dialogDelegate3.decorView;
                WeakHashMap views = ViewRegistry.VIEWS;
                // The decor view reapplies insets in every pass through this branch, after the
                // popup or parent step.
                ViewInsetsHelper.requestApplyInsets(decorView);
                return;
        }
    }
}
