/*
 * Clears the passcode text once the collapse built in OtpAccountView$4 finishes, so later
 * selection checks see an empty code.
 */
package com.welsarix.duomobile.screens.otpaccounts;

final class OtpAccountView$4$1 extends AnimationFinishedListener
{
    final OtpAccountView$4 expirySubscriber;

    OtpAccountView$4$1(OtpAccountView$4 expirySubscriber)
    {
        this.expirySubscriber = expirySubscriber;
    }

    @Override
    public final void onFinished()
    {
        this.expirySubscriber.otpAccountView.passcode.setText("");
    }
}
