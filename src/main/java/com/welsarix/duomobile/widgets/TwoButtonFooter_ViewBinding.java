/*
 * Looks up the footer's left and right buttons by id and casts them to ThrottledClickButton;
 * unbind does nothing, so the fields keep their references.
 */
package com.welsarix.duomobile.widgets;

import android.view.View;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class TwoButtonFooter_ViewBinding implements Unbinder {

  public TwoButtonFooter_ViewBinding(final TwoButtonFooter target, View source) {
    target.buttonLeft = (ThrottledClickButton) source.findViewById(R.id.button_left);
    target.buttonRight = (ThrottledClickButton) source.findViewById(R.id.button_right);
  }

  @Override
  public void unbind() {
  }

}
