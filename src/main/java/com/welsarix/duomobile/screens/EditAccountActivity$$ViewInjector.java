/*
 * Binds an EditAccountActivity to its layout: inject finds each required view by id under source
 * and assigns it to the matching field, and reset sets every one of those fields back to null.
 */
package com.welsarix.duomobile.screens;

import android.view.View;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class EditAccountActivity$$ViewInjector<T extends com.welsarix.duomobile.screens.EditAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.iconSpinner = finder.castView((View) finder.findRequiredView(source, R.id.iconSpinner, "field 'iconSpinner'"), R.id.iconSpinner, "field 'iconSpinner'");
    target.editTextName = finder.castView((View) finder.findRequiredView(source, R.id.editTextName, "field 'editTextName'"), R.id.editTextName, "field 'editTextName'");
    // The field name and the id differ here: textViewType is bound to labelTypeValue, and
    // textViewStorageInfo on the next line to labelStorageInfo.
    target.textViewType = finder.castView((View) finder.findRequiredView(source, R.id.labelTypeValue, "field 'textViewType'"), R.id.labelTypeValue, "field 'textViewType'");
    target.textViewStorageInfo = finder.castView((View) finder.findRequiredView(source, R.id.labelStorageInfo, "field 'textViewStorageInfo'"), R.id.labelStorageInfo, "field 'textViewStorageInfo'");
    // orgWarning is a plain View, so it is assigned without castView; its id is tableRowSetByOrg.
    target.orgWarning = (View) finder.findRequiredView(source, R.id.tableRowSetByOrg, "field 'orgWarning'");
  }

  @Override public void reset(T target) {
    target.iconSpinner = null;
    target.editTextName = null;
    target.textViewType = null;
    target.textViewStorageInfo = null;
    target.orgWarning = null;
  }
}
