/*
 * Holds direct references to the views of one panel layout, including the binding of an included
 * sub-layout, so callers can reach each widget without looking it up by ID. Construction only
 * stores the given references, and getRoot hands back the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final Button primaryButton;
  public final LinearLayout bodyLayout;
  public final ImageView iconView;
  public final Button secondaryButton;
  public final TextView titleView;
  public final Button tertiaryButton;
  /** Binding of an included layout. */
  public final DeviceDetailsBinding innerBinding;
  public final View dividerView;
  public final ConstraintLayout footerLayout;
  public final TextView captionView;

  /**
   * Each argument goes to the field in the same position even though the names differ: moreButton
   * becomes primaryButton and passcodeStatus becomes captionView. Nothing is checked, so a null
   * argument is stored as is.
   */
  public ButtonPanelBinding(ConstraintLayout rootView, Button moreButton, LinearLayout bodyContainer,
      ImageView progressStatus, Button button, TextView headerTitle, Button button2,
      DeviceDetailsBinding include, View bodyDivider, ConstraintLayout card, TextView passcodeStatus) {
    this.root = rootView;
    this.primaryButton = moreButton;
    this.bodyLayout = bodyContainer;
    this.iconView = progressStatus;
    this.secondaryButton = button;
    this.titleView = headerTitle;
    this.tertiaryButton = button2;
    this.innerBinding = include;
    this.dividerView = bodyDivider;
    this.footerLayout = card;
    this.captionView = passcodeStatus;
  }

  @Override public View getRoot() {
    return root;
  }
}
