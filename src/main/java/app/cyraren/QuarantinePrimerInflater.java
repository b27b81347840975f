package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function3;
import app.ui.binding.QuarantineInformationPrimerBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

/**
 * Inflates the quarantine information primer layout and binds its views, failing fast when the
 * layout lacks a required view.
 */
public final class QuarantinePrimerInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; arity 3 matches the inflater, parent and attach flag that invoke takes.
     */
    public static final QuarantinePrimerInflater INSTANCE = new QuarantinePrimerInflater(3, QuarantineInformationPrimerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentQuarantineInformationPrimerBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflates without attaching so the inflated root, not the parent, is returned; attaching
        // is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_quarantine_information_primer, viewGroup, false);
        // When the flag is true the parent must be non-null.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Holds the ID of the view being looked up, reported if it is missing.
        int i = R.id.check_activity;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.check_activity);
        if (button != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.check_activity_action_block);
            i = R.id.check_activity_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.check_activity_header);
            if (textView != null) {
                i = R.id.dismiss;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.dismiss);
                if (button2 != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.dismiss_action_block);
                    i = R.id.dismiss_header;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.dismiss_header);
                    if (textView2 != null) {
                        i = R.id.explanation;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.explanation);
                        if (textView3 != null) {
                            i = R.id.quarantine_not_me_content_desc;
                            View D = ViewBindings.findChildViewById(inflate, R.id.quarantine_not_me_content_desc);
                            if (D != null) {
                                i = R.id.quarantine_not_me_desc;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.quarantine_not_me_desc);
                                if (textView4 != null) {
                                    i = R.id.quarantine_was_me_content_desc;
                                    // These two views must exist in the layout even though the
                                    // binding does not keep them.
                                    if (ViewBindings.findChildViewById(inflate, R.id.quarantine_was_me_content_desc) != null) {
                                        i = R.id.quarantine_was_me_desc;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.quarantine_was_me_desc)) != null) {
                                            i = R.id.title;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                            if (textView5 != null) {
                                                // The layout root must be a ConstraintLayout or this
                                                // cast fails.
                                                return new QuarantineInformationPrimerBinding((ConstraintLayout) inflate, button, button2, textView3, D, textView4, textView5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first required view that is missing; the message names its resource from
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public QuarantinePrimerInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
