/*
 * Serves as a focus listener for three kinds of target, with variant choosing how target is cast
 * and handled. Variant 0 acts only when the account-type picker's view gains focus: it moves the
 * fragment's NestedScrollView toward the bottom of thirdPanel. Variant 1 ignores the focus flag
 * and passes the target's u() result to its t(). Any other variant records the focus flag on the
 * target, calls q(), and on focus loss also calls t(false) and clears m.
 */
package app.addaccount.scan;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.CodeEntryBinding;
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int variant;

    /**
     * Its runtime type must match the variant: a picker fragment for 0, nd.c_2 for 1, nd.j_2
     * otherwise; a mismatch throws ClassCastException.
     */
    public final Object target;

    public FocusChangeHandler(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 0:
                AddAccountTypePickerFragment addAccountTypePickerFragment = (AddAccountTypePickerFragment) obj;
                int i2 = AddAccountTypePickerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(addAccountTypePickerFragment, "this$0");
                if (hasFocus) {
                    CodeEntryBinding codeEntryBinding = addAccountTypePickerFragment.binding;
                    Intrinsics.checkNotNull(codeEntryBinding);
                    NestedScrollView nestedScrollView = (NestedScrollView) codeEntryBinding.secondaryFrame;
                    CodeEntryBinding codeEntryBinding2 = addAccountTypePickerFragment.binding;
                    Intrinsics.checkNotNull(codeEntryBinding2);
                    // bottom is read fresh on each focus gain, so a layout change between focus
                    // events is picked up.
                    int bottom = codeEntryBinding2.thirdPanel.getBottom();
                    // Scroll by the distance needed to reach x = 0, y = bottom of the panel.
                    nestedScrollView.u(0 - nestedScrollView.getScrollX(), bottom - nestedScrollView.getScrollY(), false);
                    return;
                }
                return;
            case 1:
                nd.c_2 toggleTarget = (nd.c_2) obj;
                toggleTarget.t(toggleTarget.u());
                return;
            default:
                nd.j_2 focusTarget = (nd.j_2) obj;
                // The flag is stored before q() runs, and the focus-loss steps run after q().
                focusTarget.l = hasFocus;
                focusTarget.q();
                if (hasFocus) {
                    return;
                }
                focusTarget.t(false);
                focusTarget.m = false;
                return;
        }
    }
}
