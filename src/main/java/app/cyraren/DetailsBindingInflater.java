/*
 * Inflates the auth-factor change details layout and binds its views into a ButtonPanelBinding,
 * serving as a function reference with the (LayoutInflater, ViewGroup, Boolean) shape of a binding
 * inflate call. invoke inflates without attaching, adds the root to the parent only when asked,
 * and then looks up each required child in a fixed order. The first missing child ends the chain
 * and is reported by resource name in a NullPointerException. The push_data child is wrapped with
 * DeviceDetailsBinding.bind before being passed on.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;

import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.DeviceDetailsBinding;

public final class DetailsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * One shared instance. The arity and signature strings only describe the reference; invoke
     * below does the actual work.
     */
    public static final DetailsBindingInflater INSTANCE = new DetailsBindingInflater(3, ButtonPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentCyraRenDetailsBinding;", 0);

    public DetailsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Arguments arrive untyped: a wrong type fails with ClassCastException, and a null attach
        // flag fails with NullPointerException on unboxing.
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflated with attachToParent false, so the returned view is the layout root
        // itself rather than the parent. Attaching is then done by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_factor_change_details, viewGroup, false);
        // When attach is true, the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Optional views: looked up but not required
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.alert_window);
        // missingId always holds the ID currently being checked. When a lookup returns null, the
        // message below therefore names exactly that view.
        int missingId = R.id.approve_changes;
        Button approveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
        if (approveButton != null) {
            missingId = R.id.approve_deny_actions;
            LinearLayout approveDenyActions = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
            if (approveDenyActions != null) {
                LinearLayout acceptanceButtons = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.button_block);
                missingId = R.id.customer_logo;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                if (imageView != null) {
                    missingId = R.id.deny_changes;
                    Button denyButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                    if (denyButton != null) {
                        missingId = R.id.description;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                        if (textView != null) {
                            missingId = R.id.pause_access;
                            Button pauseButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                            if (pauseButton != null) {
                                missingId = R.id.push_data;
                                View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                if (findChildViewById != null) {
                                    // The push_data child is wrapped in its own
                                    // DeviceDetailsBinding before the lookups continue with
                                    // quarantine_action.
                                    DeviceDetailsBinding bind = DeviceDetailsBinding.bind(findChildViewById);
                                    missingId = R.id.quarantine_action;
                                    View vdcAction = androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                    if (vdcAction != null) {
                                        missingId = R.id.quarantine_description;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                        if (constraintLayout != null) {
                                            missingId = R.id.quarantine_not_me_title;
                                            TextView deviceMatch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                            if (deviceMatch != null) {
                                                missingId = R.id.title;
                                                TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                                if (titleView != null) {
                                                    // Reached only when every required view was found.
                                                    // The root must be a ConstraintLayout, or this cast
                                                    // fails.
                                                    return new ButtonPanelBinding((ConstraintLayout) inflate, approveButton, approveDenyActions, imageView, denyButton, textView, pauseButton, bind, vdcAction, constraintLayout, titleView);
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
        }
        // Reached only when a required lookup returned null. getResourceName turns the failing
        // missingId into a readable name; for example, a missing deny_changes button reports that
        // ID in the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
