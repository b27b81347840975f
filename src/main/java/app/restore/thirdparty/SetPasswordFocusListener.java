/*
 * Submits the recovery password every time the watched view's focus changes, when it gains focus
 * and when it loses it, because hasFocus is not checked. The kind is stored, but both branches
 * make the same call.
 */
package app.restore.thirdparty;

import android.view.View;

import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final SetPasswordFragment fragment;

    public SetPasswordFocusListener(SetPasswordFragment setPasswordFragment, int kind) {
        this.kind = kind;
        this.fragment = setPasswordFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        SetPasswordFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int layoutId = SetPasswordFragment.LAYOUT_ID;
                // Throws only if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.submitRecoveryPassword();
                return;
            }
            default: {
                int layoutId = SetPasswordFragment.LAYOUT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.submitRecoveryPassword();
                return;
            }
        }
    }
}
