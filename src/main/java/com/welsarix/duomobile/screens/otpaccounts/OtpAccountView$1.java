/*
 * Applies an account selection to this row's passcode area without animation. When the selected
 * account is this row's and a code is shown, the wrapper is set to the device passcode height.
 * Otherwise expiryTimer gets a() and the wrapper height becomes 0. The b and a(Throwable)
 * callbacks do nothing.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.text.TextUtils;
import android.view.ViewGroup;

import b.f_2;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.util.DeviceUtils;

final class OtpAccountView$1
    implements f_2
{
    final OtpAccountView otpAccountView;

    OtpAccountView$1(OtpAccountView otpAccountView)
    {
        this.otpAccountView = otpAccountView;
    }

    @Override
    public final void b()
    {
    }

    @Override
    public final void a(Throwable throwable)
    {
    }

    @Override
    public final void a(Object o)
    {
        OtpAccount selectedAccount = (OtpAccount)o;
        ViewGroup.LayoutParams layoutParams = this.otpAccountView.passcodeWrapper.getLayoutParams();
        // Under the equals contract a null selection does not match, so it takes the collapse path
        // below, as does a matching account whose passcode text has been cleared.
        if ((this.otpAccountView.otpAccount.equals(selectedAccount)) && (!TextUtils.isEmpty(this.otpAccountView.passcode.getText())))
        {
            layoutParams.height = DeviceUtils.getPasscodeHeight(this.otpAccountView.getContext());
            this.otpAccountView.passcodeWrapper.setLayoutParams(layoutParams);
            return;
        }
        if (this.otpAccountView.expiryTimer != null)
            this.otpAccountView.expiryTimer.a();
        layoutParams.height = 0;
        this.otpAccountView.passcodeWrapper.setLayoutParams(layoutParams);
    }
}
