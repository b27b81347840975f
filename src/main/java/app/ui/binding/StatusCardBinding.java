/*
 * Serves as the binding for several small layouts, each filling the same four fields through its
 * own constructor and a variant number. Three constructors fix variant at 1, 2 or 4, while the
 * other two take it from the caller. getRoot uses variant to pick the cast for container: CardView
 * for 4, ConstraintLayout via getContainer for 0 to 3, 5 and 6, and RelativeLayout otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welsarix.duomobile.widgets.BadgedImageWidget;

/** Binding shared by several small layouts; {@code variant} tells which one it holds. */
public final class StatusCardBinding implements ViewBinding {
  public final int variant;
  public final ViewGroup container;
  public final View contentView;
  /**
   * Object-typed so it can hold a TextView, a View or an included AddAccountTypeBinding, depending
   * on the constructor.
   */
  public final Object tertiaryView;
  public final Object secondaryView;

  /**
   * Takes the root as a general ViewGroup and the variant from the caller. The variant given must
   * match the root's type for getRoot's cast to succeed; for example, 7 needs a RelativeLayout.
   */
  public StatusCardBinding(ViewGroup rootGroup, View rootView, TextView passwordEdit,
      TextView passwordInput, int variant) {
    this.variant = variant;
    this.container = rootGroup;
    this.contentView = rootView;
    this.tertiaryView = passwordEdit;
    this.secondaryView = passwordInput;
  }

  public StatusCardBinding(ConstraintLayout rootView, View device, View expandButton,
      View timeLabel, int variant) {
    this.variant = variant;
    this.container = rootView;
    this.contentView = device;
    this.secondaryView = expandButton;
    this.tertiaryView = timeLabel;
  }

  /**
   * Fixed to variant 1. The confirm Button goes to contentView and the included binding goes to
   * tertiaryView.
   */
  public StatusCardBinding(ConstraintLayout rootView, View backupConnectionManager,
      AddAccountTypeBinding enterPasscode, Button confirm) {
    this.variant = 1;
    this.container = rootView;
    this.secondaryView = backupConnectionManager;
    this.tertiaryView = enterPasscode;
    this.contentView = confirm;
  }

  public StatusCardBinding(ConstraintLayout rootView, TextView heading, TextView passcodeInput,
      ProgressBar progressbar) {
    this.variant = 2;
    this.container = rootView;
    this.tertiaryView = heading;
    this.contentView = passcodeInput;
    this.secondaryView = progressbar;
  }

  public StatusCardBinding(CardView rootCardView, ImageView errorIndicator, BadgedImageWidget accountLogoView,
      TextView headingTextView) {
    this.variant = 4;
    this.container = rootCardView;
    this.secondaryView = errorIndicator;
    this.contentView = accountLogoView;
    this.tertiaryView = headingTextView;
  }

  /**
   * Each listed case and the default make the same cast, so the result is always container as a
   * ConstraintLayout. It throws a ClassCastException when container is of another type.
   */
  public ConstraintLayout getContainer() {
    return switch (this.variant) {
      case 0 -> (ConstraintLayout) this.container;
      case 1 -> (ConstraintLayout) this.container;
      case 2 -> (ConstraintLayout) this.container;
      case 3 -> (ConstraintLayout) this.container;
      case 5 -> (ConstraintLayout) this.container;
      default -> (ConstraintLayout) this.container;
    };
  }

  @Override public View getRoot() {
    // For example, the fourth constructor sets variant 2, so getRoot calls getContainer and
    // returns the ConstraintLayout. The fifth constructor sets variant 4, so getRoot returns the
    // CardView directly.
    return switch (this.variant) {
      case 0 -> getContainer();
      case 1 -> getContainer();
      case 2 -> getContainer();
      case 3 -> getContainer();
      case 4 -> (CardView) this.container;
      case 5 -> getContainer();
      case 6 -> getContainer();
      default -> (RelativeLayout) this.container;
    };
  }
}
