/*
 * Animated counterpart to OtpAccountView$1. On a selection that matches this row while a code is
 * shown, the passcode wrapper grows from its current height to the device passcode height. On any
 * other selection expiryTimer gets a() and the wrapper shrinks to 0.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.text.TextUtils;

import com.a.a.j;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.accounts.AccountListener;
import com.welsarix.duomobile.util.DeviceUtils;

final class OtpAccountView$2 extends AccountListener
{
    final OtpAccountView otpAccountView;

    OtpAccountView$2(OtpAccountView otpAccountView)
    {
        this.otpAccountView = otpAccountView;
    }

    @Override
    public final void a(Object o)
    {
        OtpAccount selectedAccount = (OtpAccount)o;
        if ((this.otpAccountView.otpAccount.equals(selectedAccount)) && (!TextUtils.isEmpty(this.otpAccountView.passcode.getText())))
        {
            // Only a fully collapsed wrapper is expanded, so selecting a row that is already open
            // again starts no second height change.
            if (this.otpAccountView.passcodeWrapper.getHeight() == 0)
                j.a(new ViewHeightWrapper(this.otpAccountView.passcodeWrapper), Integer.valueOf(this.otpAccountView.passcodeWrapper.getHeight()), Integer.valueOf(DeviceUtils.getPasscodeHeight(this.otpAccountView.getContext()))).c().a();
        }
        else
        {
            if (this.otpAccountView.expiryTimer != null)
                this.otpAccountView.expiryTimer.a();
            j.a(new ViewHeightWrapper(this.otpAccountView.passcodeWrapper), Integer.valueOf(this.otpAccountView.passcodeWrapper.getHeight()), Integer.valueOf(0)).c().a();
        }
    }
}
