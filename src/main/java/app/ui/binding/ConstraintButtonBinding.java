/*
 * Pairs a ConstraintLayout root with one Button. The constructor stores both as given, with no
 * lookup or null check, and getRoot returns that root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Custom binding for a ConstraintLayout with a Button.
 */
public final class ConstraintButtonBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;
  public final Button button;

  public ConstraintButtonBinding(
    final ConstraintLayout rootView,
    final Button button
  ) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
