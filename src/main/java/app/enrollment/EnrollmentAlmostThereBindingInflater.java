/*
 * Builds the almost-there screen's binding by inflating its layout and then checking, in a fixed
 * order, that four required child views exist. Only the root, the animation view and the button
 * are kept in the binding; the title and description are checked but not stored. A missing view
 * ends inflation with a NullPointerException that names that view's resource.
 */
package app.enrollment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;

import app.ui.binding.EnrollmentAlmostThereBinding;
import functions.TimestampFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import androidx.viewbinding.ViewBindings;

/** Inflates the view binding of the enrollment almost-there screen. */
public final class EnrollmentAlmostThereBindingInflater extends FunctionReference
  implements TimestampFormatter {
  public static final EnrollmentAlmostThereBindingInflater INFLATER = new EnrollmentAlmostThereBindingInflater(3, EnrollmentAlmostThereBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEnrollmentAlmostThereBinding;", 0);

  public EnrollmentAlmostThereBindingInflater(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public Object invoke(Object p1, Object p2, Object p3) {
    LayoutInflater inflater = (LayoutInflater) p1;
    ViewGroup viewGroup = (ViewGroup) p2;
    boolean attachToRoot = (Boolean) p3;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // Inflates without attaching so the lookups below run against this view; when attachToRoot is
    // true the view is added to viewGroup afterwards, and a null viewGroup then throws at addView.
    View view = inflater.inflate(R.layout.fragment_enrollment_almost_there, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(view);
    }
    // Tracks the id of the first required child view that is missing
    int missingId = R.id.almost_there_animation;
    // Each successful lookup moves missingId on to the next view to check, so when a lookup fails
    // missingId still names that failing view; for example, if the button is absent, missingId is
    // almost_there_button at the throw.
    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.almost_there_animation);
    if (animationView != null) {
      missingId = R.id.almost_there_button;
      Button button = (Button) ViewBindings.findChildViewById(view, R.id.almost_there_button);
      if (button != null) {
        missingId = R.id.title;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
          missingId = R.id.tv_almost_there_description;
          if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_almost_there_description) != null) {
            return new EnrollmentAlmostThereBinding((ConstraintLayout) view, animationView, button);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
