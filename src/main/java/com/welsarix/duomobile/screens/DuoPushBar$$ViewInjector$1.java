/*
 * Forwards clicks on the duo_push_bar view to the bound DuoPushBar's onClick. Because it extends
 * DebouncingOnClickListener, doClick runs only for the clicks that base class lets through, not
 * for every raw click.
 */
package com.welsarix.duomobile.screens;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DuoPushBar$$ViewInjector$1 extends DebouncingOnClickListener {
  final DuoPushBar$$ViewInjector injector;
  final DuoPushBar bar;

  DuoPushBar$$ViewInjector$1(DuoPushBar$$ViewInjector injector, DuoPushBar bar) {
    this.injector = injector;
    this.bar = bar;
  }

  @Override public final void doClick(View view) {
    bar.onClick();
  }
}
