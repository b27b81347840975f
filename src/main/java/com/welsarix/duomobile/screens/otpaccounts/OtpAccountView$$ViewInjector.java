/*
 * Binds OtpAccountView's seven widget fields by id from the row layout. It attaches click
 * listeners to the passcode text, the info button and the generate button, and each listener
 * forwards to the matching OtpAccountView method. Each findRequiredView call gets a description
 * naming the field and any bound method, which it uses in its error when an id is missing. reset
 * sets all seven fields back to null.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.screens.KeyButton;

public class OtpAccountView$$ViewInjector<T extends OtpAccountView>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        target.name = ((TextView)finder.castView(finder.findRequiredView(source, R.id.otp_account_name, "field 'name'"), R.id.otp_account_name, "field 'name'"));
        // The passcode view is fetched once and serves both the field and its listener; the info
        // and generate buttons below follow the same pattern.
        View passcodeView = finder.findRequiredView(source, R.id.otp_account_passcode, "field 'passcode' and method 'onPasscodeClick'");
        target.passcode = ((TextView)finder.castView(passcodeView, R.id.otp_account_passcode, "field 'passcode'"));
        passcodeView.setOnClickListener(new OtpAccountView$$ViewInjector$1(this, target));
        target.passcodeWrapper = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.passcode_wrapper, "field 'passcodeWrapper'"), R.id.passcode_wrapper, "field 'passcodeWrapper'"));
        View infoButtonView = finder.findRequiredView(source, R.id.passcode_info_button, "field 'passcodeInfoButton' and method 'onPasscodeInfoClick'");
        target.passcodeInfoButton = ((ImageButton)finder.castView(infoButtonView, R.id.passcode_info_button, "field 'passcodeInfoButton'"));
        infoButtonView.setOnClickListener(new OtpAccountView$$ViewInjector$2(this, target));
        target.adminLabel = ((TextView)finder.castView(finder.findRequiredView(source, R.id.admin_label, "field 'adminLabel'"), R.id.admin_label, "field 'adminLabel'"));
        target.customerLogo = ((ImageView)finder.castView(finder.findRequiredView(source, R.id.customer_logo, "field 'customerLogo'"), R.id.customer_logo, "field 'customerLogo'"));
        View generateButtonView = finder.findRequiredView(source, R.id.generate_otp_btn, "field 'generateOtpBtn' and method 'generatePasscode'");
        // generateOtpBtn is cast to KeyButton, so the generate_otp_btn element in the layout must
        // be a KeyButton or castView fails.
        target.generateOtpBtn = ((KeyButton)finder.castView(generateButtonView, R.id.generate_otp_btn, "field 'generateOtpBtn'"));
        generateButtonView.setOnClickListener(new OtpAccountView$$ViewInjector$3(this, target));
    }

    @Override
    public void reset(T target)
    {
        // After reset every bound field is null, and handlers such as generatePasscode and
        // onPasscodeClick dereference these fields, so they must not run until inject binds them
        // again.
        target.name = null;
        target.passcode = null;
        target.passcodeWrapper = null;
        target.passcodeInfoButton = null;
        target.adminLabel = null;
        target.customerLogo = null;
        target.generateOtpBtn = null;
    }
}
