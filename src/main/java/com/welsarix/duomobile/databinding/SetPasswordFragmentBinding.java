package com.welsarix.duomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout;

/** View binding of {@code set_password_fragment}: the two password fields and the button. */
public final class SetPasswordFragmentBinding implements ViewBinding {
    public final ScrollView rootView;
    public final View alertBanner;
    public final TextView alertBannerWarningText;
    public final Guideline contentMarginEnd;
    public final Guideline contentMarginStart;
    public final TextInputEditText editConfirmRecoveryPassword;
    public final TextInputEditText editSetRecoveryPassword;
    public final Button primaryButton;
    public final InlineErrorDrawableTextInputLayout setRecoveryPassword;
    public final TextInputLayout setRecoveryPasswordConfirm;

    private SetPasswordFragmentBinding(ScrollView rootView, View alertBanner, TextView alertBannerWarningText,
            Guideline contentMarginEnd, Guideline contentMarginStart, TextInputEditText editConfirmRecoveryPassword,
            TextInputEditText editSetRecoveryPassword, Button primaryButton,
            InlineErrorDrawableTextInputLayout setRecoveryPassword, TextInputLayout setRecoveryPasswordConfirm) {
        this.rootView = rootView;
        this.alertBanner = alertBanner;
        this.alertBannerWarningText = alertBannerWarningText;
        this.contentMarginEnd = contentMarginEnd;
        this.contentMarginStart = contentMarginStart;
        this.editConfirmRecoveryPassword = editConfirmRecoveryPassword;
        this.editSetRecoveryPassword = editSetRecoveryPassword;
        this.primaryButton = primaryButton;
        this.setRecoveryPassword = setRecoveryPassword;
        this.setRecoveryPasswordConfirm = setRecoveryPasswordConfirm;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static SetPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.set_password_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view below must be present; the first one missing is named in the exception. */
    public static SetPasswordFragmentBinding bind(View root) {
        int id = R.id.alert_banner;
        View alertBanner = ViewBindings.findChildViewById(root, id);
        if (alertBanner != null) {
            id = R.id.alert_banner_warning_text;
            TextView alertBannerWarningText = ViewBindings.findChildViewById(root, id);
            if (alertBannerWarningText != null) {
                id = R.id.content_margin_end;
                Guideline contentMarginEnd = ViewBindings.findChildViewById(root, id);
                if (contentMarginEnd != null) {
                    id = R.id.content_margin_start;
                    Guideline contentMarginStart = ViewBindings.findChildViewById(root, id);
                    if (contentMarginStart != null) {
                        id = R.id.edit_confirm_recovery_password;
                        TextInputEditText editConfirm = ViewBindings.findChildViewById(root, id);
                        if (editConfirm != null) {
                            id = R.id.edit_set_recovery_password;
                            TextInputEditText editSet = ViewBindings.findChildViewById(root, id);
                            if (editSet != null) {
                                id = R.id.primary_button;
                                Button primaryButton = ViewBindings.findChildViewById(root, id);
                                if (primaryButton != null) {
                                    id = R.id.set_recovery_password;
                                    InlineErrorDrawableTextInputLayout passwordLayout = ViewBindings.findChildViewById(root, id);
                                    if (passwordLayout != null) {
                                        id = R.id.set_recovery_password_confirm;
                                        TextInputLayout confirmLayout = ViewBindings.findChildViewById(root, id);
                                        if (confirmLayout != null) {
                                            // The layout's top-level view must be a ScrollView.
                                            return new SetPasswordFragmentBinding((ScrollView) root, alertBanner, alertBannerWarningText,
                                                    contentMarginEnd, contentMarginStart, editConfirm, editSet, primaryButton,
                                                    passwordLayout, confirmLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
