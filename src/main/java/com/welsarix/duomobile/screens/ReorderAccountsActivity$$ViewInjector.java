/*
 * Binds ReorderAccountsActivity's listView field to the required reorder_accounts_list view found
 * under source; reset clears that field back to null.
 */
package com.welsarix.duomobile.screens;

import android.view.View;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class ReorderAccountsActivity$$ViewInjector<T extends com.welsarix.duomobile.screens.ReorderAccountsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.reorder_accounts_list, "field 'listView'"), R.id.reorder_accounts_list, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
