/*
 * Binds the account list's two optional views, the list and the play-services view, from a layout
 * into AccountListActivity, and clears both references again on reset.
 */
package com.welsarix.duomobile.screens;

import android.view.View;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

// Code is generated, ignore code style
@SuppressWarnings("all")
public class AccountListActivity$$ViewInjector<T extends AccountListActivity> implements ButterKnife.Injector<T> {
  /**
   * Both lookups are optional, so a layout lacking either id leaves that field null instead of
   * failing the injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.otp_accounts_list, null);
    target.otpAccountsListView = finder.castView(view, R.id.otp_accounts_list, "field 'otpAccountsListView'");
    view = finder.findOptionalView(source, R.id.update_play_services_view, null);
    target.playServicesView = finder.castView(view, R.id.update_play_services_view, "field 'playServicesView'");
  }

  @Override public void reset(T target) {
    target.otpAccountsListView = null;
    target.playServicesView = null;
  }
}
