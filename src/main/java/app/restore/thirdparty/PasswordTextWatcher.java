/*
 * Keeps the view model in step with the two password fields. After every edit it reads the
 * recovery password and its confirmation from the fragment's binding and hands both strings to
 * updatePasswords. The kind is stored, but both branches do the same work, so an edit in either
 * field sends the current pair. checkNotNull throws if the binding is null while the watcher is
 * still attached.
 */
package app.restore.thirdparty;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

import com.welsarix.duomobile.databinding.SetPasswordFragmentBinding;

public final class PasswordTextWatcher implements TextWatcher {
    public final int kind;
    public final SetPasswordFragment fragment;

    public PasswordTextWatcher(SetPasswordFragment setPasswordFragment, int kind) {
        this.kind = kind;
        this.fragment = setPasswordFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable p0) {
        int kind = this.kind;
        Editable noText = null;
        SetPasswordFragment setPasswordFragment = this.fragment;
        switch (kind) {
            case 0: {
                SetPasswordViewModel viewModel = setPasswordFragment.getViewModel();
                SetPasswordFragmentBinding binding = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = binding.setRecoveryPassword.getEditText();
                // String.valueOf on a null Editable gives the text "null" and not an empty string,
                // so an input layout without an EditText sends those four letters.
                String password = String.valueOf(editText != null ? editText.getText() : null);
                SetPasswordFragmentBinding binding2 = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding2);
                EditText editText2 = binding2.setRecoveryPasswordConfirm.getEditText();
                // Both values go in one call, so the view model always receives the current pair
                // and never one side alone.
                viewModel.updatePasswords(password, String.valueOf(editText2 != null ? editText2.getText() : noText));
                return;
            }
            default: {
                SetPasswordViewModel viewModel2 = setPasswordFragment.getViewModel();
                SetPasswordFragmentBinding binding3 = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding3);
                EditText editText3 = binding3.setRecoveryPassword.getEditText();
                String password2 = String.valueOf(editText3 != null ? editText3.getText() : null);
                SetPasswordFragmentBinding binding4 = setPasswordFragment.binding;
                Intrinsics.checkNotNull(binding4);
                EditText editText4 = binding4.setRecoveryPasswordConfirm.getEditText();
                viewModel2.updatePasswords(password2, String.valueOf(editText4 != null ? editText4.getText() : noText));
                return;
            }
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence p0, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence p0, int start, int before, int count) {
    }
}
