/*
 * Follows the same pattern for the enrollment step layout. inflate builds the view tree, attaches
 * it if asked, then resolves six required widgets by ID and passes them with the root to the
 * constructor. A missing required view aborts with a NullPointerException naming that view's
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;

/** Binding for {@code fragment_enrollment_step}. */
public final class EnrollmentStepBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final LottieAnimationView animationView;
  public final Button primaryButton;
  public final Button secondaryButton;
  /**
   * Holds the view with ID enrollment_description, while titleView holds the view with ID title.
   */
  public final TextView descriptionView;
  public final TextView titleView;
  /**
   * Typed as a plain View because title_accessible is fetched without a narrower type.
   */
  public final View accessibleTitle;

  public EnrollmentStepBinding(ConstraintLayout rootView, LottieAnimationView animation,
      Button action1, Button action2, TextView instructions, TextView instructions2,
      View title) {
    this.root = rootView;
    this.animationView = animation;
    this.primaryButton = action1;
    this.secondaryButton = action2;
    this.descriptionView = instructions;
    this.titleView = instructions2;
    this.accessibleTitle = title;
  }

  /**
   * A null parent is accepted when attachToParent is false. With true, a null parent leads to a
   * NullPointerException from addView.
   */
  public static EnrollmentStepBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enrollment_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id tracks the lookup under way, and a break leaves the block with it still set for the
    // message below. For example, if enrollment_button_2 is absent, id equals
    // R.id.enrollment_button_2 at the break and the exception names that resource.
    missingId: {
      id = R.id.enrollment_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(root, id);
      if (animation == null) {
        break missingId;
      }
      Guideline bottomPadding = ViewBindings.findChildViewById(root, R.id.enrollment_bottom_padding);
      id = R.id.enrollment_button_1;
      Button action1 = ViewBindings.findChildViewById(root, id);
      if (action1 == null) {
        break missingId;
      }
      id = R.id.enrollment_button_2;
      Button action2 = ViewBindings.findChildViewById(root, id);
      if (action2 == null) {
        break missingId;
      }
      id = R.id.enrollment_description;
      TextView instructions = ViewBindings.findChildViewById(root, id);
      if (instructions == null) {
        break missingId;
      }
      id = R.id.title;
      TextView instructions2 = ViewBindings.findChildViewById(root, id);
      if (instructions2 == null) {
        break missingId;
      }
      id = R.id.title_accessible;
      View title = ViewBindings.findChildViewById(root, id);
      if (title != null) {
        // Reached only when all six required lookups return non-null. The root cast requires a
        // ConstraintLayout at the top of the layout.
        return new EnrollmentStepBinding((ConstraintLayout) root, animation, action1, action2, instructions, instructions2, title);
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override public View getRoot() {
    return root;
  }
}
