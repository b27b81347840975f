/*
 * Binds a header row's illustration and subtitle, and records in variant which of the two header
 * layouts produced it, so one class serves both layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a list header row (row_security_checkup_header_item, variant 0, and
 * row_troubleshoot_header_item, variant 1): an illustration and a subtitle.
 */
public final class TroubleshootHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView imageView;
  public final TextView textView;
  /**
   * Stored exactly as given; nothing here limits it to the two values the class comment names.
   */
  public final int variant;

  public TroubleshootHeaderBinding(ConstraintLayout rootView, ImageView imageView, TextView textView, int variant) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.variant = variant;
  }

  @Override public View getRoot() {
    return rootView;
  }
}
