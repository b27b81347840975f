package com.welsarix.duomobile.screens.otpaccounts;

import android.util.Log;
import b.f_2;

/**
 * Receives the HOTP account save. The result is not acted on; a failure is logged.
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
        Log.e("OtpAccountView", "Failed to save accounts after HOTP code generation", throwable);
    }

    @Override
    public final void a(Object o)
    {
    }
}
