/*
 * Pairs any View root with one Button. The constructor stores both as given, without checks, and
 * getRoot returns the root unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

/**
 * Custom binding for a View with a Button.
 */
public final class ViewButtonBinding implements androidx.viewbinding.ViewBinding {
  public final View rootView;
  public final Button button;

  public ViewButtonBinding(final View rootView, final Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
