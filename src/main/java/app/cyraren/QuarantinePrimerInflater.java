/*
 * Inflates the quarantine information primer layout and binds its required child views into a
 * QuarantineInformationPrimerBinding. The code is exposed as a three-argument function object
 * through one shared instance. A caller invokes it with an inflater, an optional parent and an
 * attach flag. invoke inflates without attaching, attaches by hand when asked, then looks up each
 * required view in a fixed order and fails on the first one that is absent.
 */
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

public final class QuarantinePrimerInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance describing a three-parameter reference to the binding's inflate function;
     * the name and signature strings go to the superclass, which keeps them to describe the
     * reference.
     */
    public static final QuarantinePrimerInflater INSTANCE = new QuarantinePrimerInflater(3, QuarantineInformationPrimerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentQuarantineInformationPrimerBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Arguments arrive untyped, so an argument of the wrong type fails here with
        // ClassCastException, and a null flag fails with NullPointerException on unboxing.
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Only the inflater is null-checked; the parent may be null as long as the attach flag is
        // false.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // from it while still returning the layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_quarantine_information_primer, viewGroup, false);
        if (attachToParent) {
            // Attaching separately keeps the returned view the layout root whether or not it is
            // attached.
            viewGroup.addView(inflate);
        }
        // Holds the ID of the view being looked up, reported if it is missing.
        int missingId = R.id.check_activity;
        // If this first lookup fails, missingId already holds this ID from its initialiser, so the
        // error names this button.
        Button checkActivityButton = (Button) ViewBindings.findChildViewById(inflate, R.id.check_activity);
        if (checkActivityButton != null) {
            // The two action-block lookups are not null-checked and do not stop the binding when
            // absent.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.check_activity_action_block);
            missingId = R.id.check_activity_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.check_activity_header);
            if (textView != null) {
                missingId = R.id.dismiss;
                Button dismissButton = (Button) ViewBindings.findChildViewById(inflate, R.id.dismiss);
                if (dismissButton != null) {
                    ConstraintLayout dismissActionBlock = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.dismiss_action_block);
                    missingId = R.id.dismiss_header;
                    TextView dismissHeader = (TextView) ViewBindings.findChildViewById(inflate, R.id.dismiss_header);
                    if (dismissHeader != null) {
                        missingId = R.id.explanation;
                        TextView explanationView = (TextView) ViewBindings.findChildViewById(inflate, R.id.explanation);
                        if (explanationView != null) {
                            missingId = R.id.quarantine_not_me_content_desc;
                            View notMeContentDesc = ViewBindings.findChildViewById(inflate, R.id.quarantine_not_me_content_desc);
                            if (notMeContentDesc != null) {
                                missingId = R.id.quarantine_not_me_desc;
                                TextView notMeDescription = (TextView) ViewBindings.findChildViewById(inflate, R.id.quarantine_not_me_desc);
                                if (notMeDescription != null) {
                                    missingId = R.id.quarantine_was_me_content_desc;
                                    // The two was-me views must exist, but their lookups are only
                                    // tested and not passed to the binding.
                                    if (ViewBindings.findChildViewById(inflate, R.id.quarantine_was_me_content_desc) != null) {
                                        missingId = R.id.quarantine_was_me_desc;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.quarantine_was_me_desc)) != null) {
                                            missingId = R.id.title;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                                            if (titleView != null) {
                                                // Every required view was found; the root is cast to
                                                // ConstraintLayout, so a layout with another root
                                                // type fails with ClassCastException.
                                                return new QuarantineInformationPrimerBinding((ConstraintLayout) inflate, checkActivityButton, dismissButton, explanationView, notMeContentDesc, notMeDescription, titleView);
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
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Forwards the arity, owning class, function name, signature and flags to
     * FunctionReferenceImpl unchanged.
     */
    public QuarantinePrimerInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
