/*
 * Inflates the analytics disclosure layout and wraps it in a FragmentAnalyticsDisclosureBinding
 * after checking that its required child views exist. It is shared through INSTANCE as a
 * three-argument function reference taking an inflater, a parent and an attach flag, so callers
 * can pass it as a binding factory. A required view that cannot be found ends in a
 * NullPointerException that names that view's resource.
 */
package app.enrollment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.databinding.FragmentAnalyticsDisclosureBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsDisclosureBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity, owner, name and JVM signature describe the referenced inflate method for Kotlin
     * reflection. The actual work happens in invoke below.
     */
    public static final AnalyticsDisclosureBindingInflater INSTANCE = new AnalyticsDisclosureBindingInflater(3,
            FragmentAnalyticsDisclosureBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentAnalyticsDisclosureBinding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is always inflated with attachToRoot false and only added to the parent when
        // the flag asks for it. As a result, the view that is searched and returned is always the
        // inflated root itself, never the parent.
        View root = layoutInflater.inflate(R.layout.fragment_analytics_disclosure, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.continue_button;
        // Lookups run in a fixed order, and missingId is set to each required view's id just
        // before its lookup. On failure the exception therefore names the first required view that
        // was not found.
        Button continueButton = (Button) ViewBindings.findChildViewById(root, R.id.continue_button);
        if (continueButton != null) {
            missingId = R.id.description;
            // The description and the title only need to exist. Neither is handed to the binding
            // constructor.
            if ((TextView) ViewBindings.findChildViewById(root, R.id.description) != null) {
                missingId = R.id.illustration;
                ImageView illustration = (ImageView) ViewBindings.findChildViewById(root, R.id.illustration);
                if (illustration != null) {
                    missingId = R.id.privacy_info_button;
                    Button privacyInfoButton = (Button) ViewBindings.findChildViewById(root, R.id.privacy_info_button);
                    if (privacyInfoButton != null) {
                        // The guideline and the scrolled content are optional: their lookups do
                        // not move missingId, and a null result does not stop the chain. This
                        // means scrolledContent can reach the binding as null.
                        Guideline restoreBottomPadding = (Guideline) ViewBindings.findChildViewById(root, R.id.restore_bottom_padding);
                        LinearLayout scrolledContent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.scrolled_content);
                        missingId = R.id.title;
                        if ((TextView) ViewBindings.findChildViewById(root, R.id.title) != null) {
                            missingId = R.id.turn_off_button;
                            Button turnOffButton = (Button) ViewBindings.findChildViewById(root, R.id.turn_off_button);
                            if (turnOffButton != null) {
                                return new FragmentAnalyticsDisclosureBinding((ConstraintLayout) root, continueButton, illustration,
                                        privacyInfoButton, scrolledContent, turnOffButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, which is what appears in the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AnalyticsDisclosureBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
