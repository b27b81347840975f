package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the old-phone prompt (restore/RestoreOldPhonePromptInflater makes it): the root and
 * its two buttons, "no" first.
 */
public final class RestoreOldPhonePromptBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;
  public final Button secondaryButton;
  public final Button primaryButton;

  public RestoreOldPhonePromptBinding(
    final ConstraintLayout rootView,
    final Button secondaryButton,
    final Button primaryButton
  ) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
