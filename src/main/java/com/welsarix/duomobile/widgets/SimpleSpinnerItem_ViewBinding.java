/*
 * Assigns SimpleSpinnerItem's three view fields by looking up their ids in the source view, and
 * unbind sets them back to null. An id that is not found leaves its field null, and a view of the
 * wrong type makes the cast throw.
 */
package com.welsarix.duomobile.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.welsarix.duomobile.R;

public class SimpleSpinnerItem_ViewBinding implements Unbinder {

  /**
   * Kept so unbind can clear the same instance's fields.
   */
  private final SimpleSpinnerItem target;

  public SimpleSpinnerItem_ViewBinding(final SimpleSpinnerItem target, View source) {
    this.target = target;
    target.accountLabel = (TextView) source.findViewById(R.id.accountLabel);
    target.accountLogo = (ImageView) source.findViewById(R.id.accountLogo);
    target.underlayFrame = (FrameLayout) source.findViewById(R.id.underlayFrame);
  }

  @Override
  public void unbind() {
    target.accountLabel = null;
    target.accountLogo = null;
    target.underlayFrame = null;
  }

}
