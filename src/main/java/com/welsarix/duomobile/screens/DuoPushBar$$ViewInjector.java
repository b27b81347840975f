/*
 * Binds a DuoPushBar to its child views. inject looks up the count label, the text label and the
 * duo_push_bar view by id under source, and stores the two labels in the bar's fields. It then
 * sets a click listener on duo_push_bar that calls the bar's onClick, and reset clears the two
 * label fields.
 */
package com.welsarix.duomobile.screens;

import android.view.View;

import butterknife.ButterKnife;

import com.welsarix.duomobile.R;

public class DuoPushBar$$ViewInjector<T extends com.welsarix.duomobile.screens.DuoPushBar> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without any of these ids stops injection.
    target.duoPushCountLabel = finder.castView((View) finder.findRequiredView(source, R.id.duo_push_count_label, "field 'duoPushCountLabel'"), R.id.duo_push_count_label, "field 'duoPushCountLabel'");
    target.duoPushLabel = finder.castView((View) finder.findRequiredView(source, R.id.duo_push_label, "field 'duoPushLabel'"), R.id.duo_push_label, "field 'duoPushLabel'");
    view = (View) finder.findRequiredView(source, R.id.duo_push_bar, "method 'onClick'");
    view.setOnClickListener(new DuoPushBar$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.duoPushCountLabel = null;
    target.duoPushLabel = null;
  }
}
