package com.welsarix.duomobile.databinding;

import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout;

/**
 * View binding of {@code set_password_fragment}: the button and the two password fields, in
 * constructor order after the root. {@code SetPasswordFragment} looks the views up.
 */
public final class SetPasswordFragmentBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Button primaryButton;
    public final InlineErrorDrawableTextInputLayout setRecoveryPassword;
    public final TextInputLayout setRecoveryPasswordConfirm;

    public SetPasswordFragmentBinding(ScrollView rootView, Button primaryButton,
            InlineErrorDrawableTextInputLayout setRecoveryPassword, TextInputLayout setRecoveryPasswordConfirm) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.setRecoveryPassword = setRecoveryPassword;
        this.setRecoveryPasswordConfirm = setRecoveryPasswordConfirm;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
