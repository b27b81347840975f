package com.welsarix.duomobile.screens.otpaccounts;

import b.f_2;

/**
 * Receives the HOTP account save. Every callback is empty, so neither the result nor a failure is
 * acted on.
 */
final class OtpAccountView$3
    implements f_2
{
    final OtpAccountView otpAccountView;

    OtpAccountView$3(OtpAccountView otpAccountView)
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
    }
}
