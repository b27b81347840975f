/*
 * When the refresh chain built in generatePasscode completes, returns the generate button's key
 * image to STATE_IDLE, undoing the STATE_ACTIVE set when the code was produced.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import com.welsarix.duokit.accounts.AccountSubscriber;
import com.welsarix.duomobile.screens.KeyButton;
import com.welsarix.duomobile.util.DeviceUtils;

final class OtpAccountView$5 extends AccountSubscriber
{
    final OtpAccountView otpAccountView;

    OtpAccountView$5(OtpAccountView otpAccountView)
    {
        this.otpAccountView = otpAccountView;
    }

    @Override
    public final void onCompleted()
    {
        DeviceUtils.applyState(this.otpAccountView.generateOtpBtn.keyImage, KeyButton.STATE_IDLE);
    }

    @Override
    public final void a(Object o)
    {
    }
}
