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

/**
 * Inflates the auth-factor-change details layout into a ButtonPanelBinding. Every view handed to
 * the binding must exist, or invoke throws.
 */
public final class DetailsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public static final DetailsBindingInflater INSTANCE = new DetailsBindingInflater(3, ButtonPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentCyraRenDetailsBinding;", 0);

    public DetailsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        int i = R.layout.fragment_auth_factor_change_details;
        // The layout is inflated with attachToRoot false and added to the parent by hand, so the
        // root view is bound either way. When the flag is true, the parent must be non-null.
        View inflate = layoutInflater.inflate(i, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // Optional views: looked up but not required
        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.alert_window);
        // i2 always holds the ID currently being checked. When a lookup returns null, the message
        // below therefore names exactly that view.
        int i2 = R.id.approve_changes;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
        if (button != null) {
            i2 = R.id.approve_deny_actions;
            LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
            if (linearLayout2 != null) {
                LinearLayout acceptanceButtons = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.button_block);
                i2 = R.id.customer_logo;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                if (imageView != null) {
                    i2 = R.id.deny_changes;
                    Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                    if (button2 != null) {
                        i2 = R.id.description;
                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                        if (textView != null) {
                            i2 = R.id.pause_access;
                            Button button3 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                            if (button3 != null) {
                                i2 = R.id.push_data;
                                View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                                if (findChildViewById != null) {
                                    // The push_data view is wrapped in its own
                                    // DeviceDetailsBinding rather than passed to the binding as a
                                    // plain view.
                                    DeviceDetailsBinding bind = DeviceDetailsBinding.bind(findChildViewById);
                                    i2 = R.id.quarantine_action;
                                    View vdcAction = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                                    if (vdcAction != null) {
                                        i2 = R.id.quarantine_description;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                                        if (constraintLayout != null) {
                                            i2 = R.id.quarantine_not_me_title;
                                            TextView deviceMatch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                                            if (deviceMatch != null) {
                                                i2 = R.id.title;
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                                                if (textView2 != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's top-level view must be one or a
                                                    // ClassCastException follows.
                                                    return new ButtonPanelBinding((ConstraintLayout) inflate, button, linearLayout2, imageView, button2, textView, button3, bind, vdcAction, constraintLayout, textView2);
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
        // Reached only when a required lookup returned null. getResourceName turns the failing i2
        // into a readable name; for example, a missing deny_changes button reports that ID in the
        // message.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
