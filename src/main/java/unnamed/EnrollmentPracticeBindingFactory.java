/*
 * Singleton function reference that inflates fragment_enrollment_practice and wraps it in a
 * FragmentEnrollmentPracticeBinding. invoke takes an inflater, a parent and an attach flag,
 * inflates without attaching, and then adds the view to the parent itself if asked. It then checks
 * the required views one by one, keeping the id under test in i. At the first missing view it
 * reports that view's resource name; if all are present it builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.welsarix.duomobile.R;

public final class EnrollmentPracticeBindingFactory extends FunctionRef implements ThreeArgFunction {
    /**
     * Passes arity 3, the owner class, and the name and JVM signature of
     * FragmentEnrollmentPracticeBinding.inflate to FunctionRef.
     */
    public static final EnrollmentPracticeBindingFactory INSTANCE = new EnrollmentPracticeBindingFactory(3, FragmentEnrollmentPracticeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEnrollmentPracticeBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // Unboxing throws NullPointerException if p2 is null.
        boolean attachToParent = (Boolean) p2;
        inflater.getClass();
        // With attachToRoot false, parent only supplies layout params; attaching is done
        // explicitly just below.
        View viewInflate = inflater.inflate(R.layout.fragment_enrollment_practice, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        // i always holds the id being checked, so the failure message names the first view found
        // missing.
        int i = R.id.enrollment_animation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findView(viewInflate, R.id.enrollment_animation);
        if (lottieAnimationView != null) {
            i = R.id.enrollment_bottom_padding;
            // The guideline, the title and both labels are only checked for presence; the binding
            // keeps just the animation, description, hint and two buttons.
            if ((Guideline) ViewFinder.findView(viewInflate, R.id.enrollment_bottom_padding) != null) {
                i = R.id.enrollment_description;
                TextView textView = (TextView) ViewFinder.findView(viewInflate, R.id.enrollment_description);
                if (textView != null) {
                    // enrollment_end_padding is looked up without a null check, so its absence
                    // never fails binding.
                    Guideline guideline2 = (Guideline) ViewFinder.findView(viewInflate, R.id.enrollment_end_padding);
                    i = R.id.practice_hint;
                    TextView textView2 = (TextView) ViewFinder.findView(viewInflate, R.id.practice_hint);
                    if (textView2 != null) {
                        i = R.id.title;
                        if ((TextView) ViewFinder.findView(viewInflate, R.id.title) != null) {
                            i = R.id.transaction_approve_button;
                            ImageButton imageButton = (ImageButton) ViewFinder.findView(viewInflate, R.id.transaction_approve_button);
                            if (imageButton != null) {
                                i = R.id.transaction_approve_label;
                                if ((TextView) ViewFinder.findView(viewInflate, R.id.transaction_approve_label) != null) {
                                    i = R.id.transaction_deny_button;
                                    ImageButton imageButton2 = (ImageButton) ViewFinder.findView(viewInflate, R.id.transaction_deny_button);
                                    if (imageButton2 != null) {
                                        i = R.id.transaction_deny_label;
                                        if ((TextView) ViewFinder.findView(viewInflate, R.id.transaction_deny_label) != null) {
                                            // The cast requires the layout's root view to be a
                                            // ConstraintLayout.
                                            return new FragmentEnrollmentPracticeBinding((ConstraintLayout) viewInflate, lottieAnimationView, textView, textView2, imageButton, imageButton2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id in i into a
        // readable name for the message.
        ExceptionHelper.throwNullPointerMessage("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }

    public EnrollmentPracticeBindingFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
