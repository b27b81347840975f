/*
 * Routes a click on the generate button to OtpAccountView.generatePasscode, which produces and
 * shows a code; Butter Knife's DebouncingOnClickListener calls doClick.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OtpAccountView$$ViewInjector$3 extends DebouncingOnClickListener
{
    final OtpAccountView$$ViewInjector injector;
    final OtpAccountView view;

    OtpAccountView$$ViewInjector$3(OtpAccountView$$ViewInjector injector, OtpAccountView view)
    {
        super();
        this.injector = injector;
        this.view = view;
    }

    @Override
    public final void doClick(View clickedView)
    {
        // The clicked view is ignored; the target is always the row captured at inject time.
        this.view.generatePasscode();
    }
}
