/*
 * Observer callback for the set-password screen, where kind chooses which view the received value
 * updates. Kind 0 enables or disables the primary button from a Boolean. Kind 1 turns an Integer
 * code into the password field's error text, and any other kind sets the confirmation field's
 * error straight from a String. Each branch reads the fragment's binding and throws if it is null.
 */
package app.restore.thirdparty;

import android.widget.Button;

import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.databinding.SetPasswordFragmentBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SetPasswordUiUpdater extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final SetPasswordFragment fragment;

    public SetPasswordUiUpdater(SetPasswordFragment setPasswordFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = setPasswordFragment;
    }

    @Override // functions.Function1
    public final Unit invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SetPasswordFragment setPasswordFragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean isEnabled = (Boolean) obj;
                SetPasswordFragmentBinding binding = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding);
                Button button = binding.primaryButton;
                // A null Boolean throws here, and the button is left unchanged.
                Intrinsics.checkNotNullExpressionValue(isEnabled, "it");
                button.setEnabled(isEnabled.booleanValue());
                return unit;
            case 1:
                Integer num = (Integer) obj;
                SetPasswordFragmentBinding binding2 = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding2);
                InlineErrorDrawableTextInputLayout inlineErrorDrawableTextInputLayout = binding2.setRecoveryPassword;
                // Codes are mapped through the fragment's getErrorMessage, and a null code passes
                // null to setError instead.
                String errorMessage = num != null ? setPasswordFragment.getErrorMessage(num.intValue()) : null;
                inlineErrorDrawableTextInputLayout.setError(errorMessage);
                return unit;
            default:
                SetPasswordFragmentBinding binding3 = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding3);
                // The cast lets null through and throws ClassCastException for any non-String
                // value.
                binding3.setRecoveryPasswordConfirm.setError((String) obj);
                return unit;
        }
    }
}
