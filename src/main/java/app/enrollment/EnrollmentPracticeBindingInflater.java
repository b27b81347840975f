/*
 * Inflates the practice screen layout and wraps it in a FragmentEnrollmentPracticeBinding after
 * checking its required children. It is shared through INSTANCE as a three-argument function
 * reference taking an inflater, a parent and an attach flag. It throws a NullPointerException
 * naming the first required view it cannot find.
 */
package app.enrollment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.databinding.FragmentEnrollmentPracticeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentPracticeBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity, owner, name and JVM signature are reflection metadata for the referenced inflate
     * method. Calls arrive through invoke.
     */
    public static final EnrollmentPracticeBindingInflater INSTANCE = new EnrollmentPracticeBindingInflater(3,
            FragmentEnrollmentPracticeBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEnrollmentPracticeBinding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is inflated with attachToRoot false and added to the parent only when the
        // flag is true. All lookups that follow search the inflated root.
        View root = layoutInflater.inflate(R.layout.fragment_enrollment_practice, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.enrollment_animation;
        // Required views are checked in this order: animation, bottom padding, description,
        // practice hint, title, approve button, approve label, deny button, deny label. missingId
        // moves to each one just before its lookup.
        LottieAnimationView enrollmentAnimation = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.enrollment_animation);
        if (enrollmentAnimation != null) {
            missingId = R.id.enrollment_bottom_padding;
            // The bottom padding guideline, the title and both labels only need to exist. The
            // binding keeps just the animation, description, hint and the two buttons.
            if ((Guideline) ViewBindings.findChildViewById(root, R.id.enrollment_bottom_padding) != null) {
                missingId = R.id.enrollment_description;
                TextView enrollmentDescription = (TextView) ViewBindings.findChildViewById(root, R.id.enrollment_description);
                if (enrollmentDescription != null) {
                    // The end padding guideline is optional: its lookup leaves missingId
                    // unchanged, and a null result does not stop inflation.
                    Guideline enrollmentEndPadding = (Guideline) ViewBindings.findChildViewById(root, R.id.enrollment_end_padding);
                    missingId = R.id.practice_hint;
                    TextView practiceHint = (TextView) ViewBindings.findChildViewById(root, R.id.practice_hint);
                    if (practiceHint != null) {
                        missingId = R.id.title;
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.title) != null) {
                            missingId = R.id.transaction_approve_button;
                            ImageButton approveButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.transaction_approve_button);
                            if (approveButton != null) {
                                missingId = R.id.transaction_approve_label;
                                if ((TextView) ViewBindings.findChildViewById(root, R.id.transaction_approve_label) != null) {
                                    missingId = R.id.transaction_deny_button;
                                    ImageButton denyButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.transaction_deny_button);
                                    if (denyButton != null) {
                                        missingId = R.id.transaction_deny_label;
                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.transaction_deny_label) != null) {
                                            // The cast relies on the layout root being a
                                            // ConstraintLayout. Any other root type would raise
                                            // ClassCastException here.
                                            return new FragmentEnrollmentPracticeBinding((ConstraintLayout) root, enrollmentAnimation,
                                                    enrollmentDescription, practiceHint, approveButton, denyButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, with missingId still holding that
        // view's id.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public EnrollmentPracticeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
