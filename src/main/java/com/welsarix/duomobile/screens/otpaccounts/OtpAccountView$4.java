/*
 * Hides a TOTP passcode when the expiry chain built in generatePasscode completes. onCompleted
 * shrinks the passcode wrapper from its current height to 0, clears the text when that finishes,
 * and then passes a null account to selectionSubject.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import com.a.a.j;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.accounts.AccountSubscriber;

import java.util.ArrayList;

final class OtpAccountView$4 extends AccountSubscriber
{
    final OtpAccountView otpAccountView;

    OtpAccountView$4(OtpAccountView otpAccountView)
    {
        this.otpAccountView = otpAccountView;
    }

    @Override
    public final void onCompleted()
    {
        j collapseAnimator = j.a(new ViewHeightWrapper(this.otpAccountView.passcodeWrapper), Integer.valueOf(this.otpAccountView.passcodeWrapper.getHeight()), Integer.valueOf(0)).c();
        OtpAccountView$4$1 clearPasscodeListener = new OtpAccountView$4$1(this);
        // Field a is created as an ArrayList when it is null, because adding the listener to a
        // null field would throw NullPointerException.
        if (collapseAnimator.a == null)
            collapseAnimator.a = new ArrayList<>();
        collapseAnimator.a.add(clearPasscodeListener);
        collapseAnimator.a();
        this.otpAccountView.selectionSubject.a((OtpAccount) null);
    }

    @Override
    public final void a(Object o)
    {
    }
}
