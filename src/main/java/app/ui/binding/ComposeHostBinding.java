/*
 * Holds the views of a layout whose content area is a ComposeView inside a ConstraintLayout, with
 * two included layouts exposed through their own bindings. The constructor only stores references,
 * and getRoot returns the FrameLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding for a layout that hosts a ComposeView. */
public final class ComposeHostBinding implements ViewBinding {
  public final FrameLayout frameRoot;
  /**
   * Bound from the argument named headerContainer, while headerBinding below comes from the
   * argument named include. Both are bindings of included layouts, not single views.
   */
  public final DeviceDetailsBinding innerBinding;
  public final View separatorView;
  public final NetworkLoadingDialogBinding headerBinding;
  public final ComposeView composeView;
  public final ConstraintLayout contentLayout;
  public final ImageButton leftButton;
  public final TextView labelView;
  public final ImageButton rightButton;

  public ComposeHostBinding(FrameLayout rootView, DeviceDetailsBinding headerContainer,
      View headerDivider, NetworkLoadingDialogBinding include, ComposeView xmlComposeView,
      ConstraintLayout xmlComposeContainer, ImageButton helpButton, TextView titleView,
      ImageButton copyButton) {
    this.frameRoot = rootView;
    this.innerBinding = headerContainer;
    this.separatorView = headerDivider;
    this.headerBinding = include;
    this.composeView = xmlComposeView;
    this.contentLayout = xmlComposeContainer;
    this.leftButton = helpButton;
    this.labelView = titleView;
    this.rightButton = copyButton;
  }

  @Override public View getRoot() {
    return frameRoot;
  }
}
