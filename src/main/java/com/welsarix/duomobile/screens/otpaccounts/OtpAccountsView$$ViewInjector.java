/*
 * Binds the accounts ListView and the SwipeRefreshLayout from the inflated layout into an
 * OtpAccountsView's package-private fields via ButterKnife, and nulls them again in reset.
 */
package com.welsarix.duomobile.screens.otpaccounts;

import android.view.View;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class OtpAccountsView$$ViewInjector<T extends OtpAccountsView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding outright when the id is absent from the layout, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.otp_accounts_list, "field 'otpAccountsList'");
    target.otpAccountsList = finder.castView(view, R.id.otp_accounts_list, "field 'otpAccountsList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swiper'");
    target.swiper = finder.castView(view, R.id.swipe_refresh_layout, "field 'swiper'");
  }

  @Override public void reset(T target) {
    target.otpAccountsList = null;
    target.swiper = null;
  }
}
