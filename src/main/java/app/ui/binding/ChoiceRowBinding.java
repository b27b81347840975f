/*
 * Keeps the views of either of two layouts in one set of fields, and variant records which
 * constructor filled them. Callers read the generic fields and must cast them according to
 * variant. getRoot casts the stored container back to the root type that variant implies.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Binding shared by a checkbox/switch row layout (variant 0) and a scrolling form (variant 1). */
public final class ChoiceRowBinding implements ViewBinding {
  /**
   * Set to 0 or 1 by the constructor and never changed afterwards. It decides how getRoot casts
   * container and which concrete types the other fields hold.
   */
  public final int variant;
  public final ViewGroup container;
  public final TextView summaryView;
  public final TextView titleView;
  /** A check box in variant 0, an included binding in variant 1. */
  public final Object toggleControl;
  public final View switchControl;
  public final TextView descriptionView;

  public ChoiceRowBinding(ConstraintLayout rootView, TextView icon, TextView label,
      AppCompatCheckBox check, SwitchCompat toggleSwitch, TextView summary) {
    this.variant = 0;
    this.container = rootView;
    this.summaryView = icon;
    this.titleView = label;
    this.toggleControl = check;
    this.switchControl = toggleSwitch;
    this.descriptionView = summary;
  }

  /**
   * The same fields take different roles here: titleView gets a Button, descriptionView gets the
   * text input, switchControl gets its TextInputLayout, and summaryView gets the message text.
   */
  public ChoiceRowBinding(ScrollView rootView, Button heading, TextInputEditText primaryInput,
      AddAccountTypeBinding selector, TextInputLayout primaryContainer, TextView dialogMessage) {
    this.variant = 1;
    this.container = rootView;
    this.titleView = heading;
    this.descriptionView = primaryInput;
    this.toggleControl = selector;
    this.switchControl = primaryContainer;
    this.summaryView = dialogMessage;
  }

  @Override public View getRoot() {
    // Variant 0 yields the ConstraintLayout. Any other value falls to the ScrollView cast, which
    // matches what the second constructor stores.
    return switch (this.variant) {
      case 0 -> (ConstraintLayout) this.container;
      default -> (ScrollView) this.container;
    };
  }
}
