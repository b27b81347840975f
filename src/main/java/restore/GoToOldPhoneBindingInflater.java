/*
 * Inflates the go-to-old-phone restore layout and wraps it in a ViewButtonBinding that holds the
 * root view and the scan-QR button. The shared instance in inflater is a three-argument function
 * value taking a LayoutInflater, a parent ViewGroup and an attach flag, so it can be handed to
 * code that expects a binding factory. invoke checks that every view the screen needs is present,
 * and if one is missing it fails with that view's resource name.
 */
package restore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.ViewButtonBinding;
import com.welsarix.duomobile.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class GoToOldPhoneBindingInflater extends FunctionReferenceImpl implements Function3
{
    /**
     * Single instance created in the static initializer; the class keeps no mutable state, so this
     * one object serves every call.
     */
    public static final GoToOldPhoneBindingInflater inflater;
    
    public GoToOldPhoneBindingInflater(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutInflater layoutInflater = (LayoutInflater)o;
        final ViewGroup viewGroup = (ViewGroup)o2;
        final boolean b = (boolean)o3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        final View inflate = layoutInflater.inflate(R.layout.fragment_restore_go_to_old_phone, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // id of the last required view looked up, reported when it is missing
        int id = R.id.bg_steps;
        // Checks run in this fixed order: bg_steps, btn_scan_qr_code, content_step_1,
        // content_step_2, header_step_1, header_step_2, header_step_3, img_scan_qr, title. The
        // results for bottom_spacer, spacer and the guidelines are looked up but never tested, so
        // those views may be absent without failing.
        if (ViewBindings.findChildViewById(inflate, R.id.bg_steps) != null) {
            ViewBindings.findChildViewById(inflate, R.id.bottom_spacer);
            id = R.id.btn_scan_qr_code;
            final Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_scan_qr_code);
            if (button != null) {
                final Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.center_guideline);
                id = R.id.content_step_1;
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.content_step_1) != null) {
                    id = R.id.content_step_2;
                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.content_step_2) != null) {
                        id = R.id.header_step_1;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.header_step_1) != null) {
                            id = R.id.header_step_2;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.header_step_2) != null) {
                                id = R.id.header_step_3;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.header_step_3) != null) {
                                    id = R.id.img_scan_qr;
                                    if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.img_scan_qr) != null) {
                                        ViewBindings.findChildViewById(inflate, R.id.spacer);
                                        final Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.start_guideline);
                                        final Guideline stepStartGuideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.step_start_guideline);
                                        final Guideline textEndGuideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.text_end_guideline);
                                        final Guideline textStartGuideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.text_start_guideline);
                                        id = R.id.title;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.title) != null) {
                                            // Only the root and the button reach the binding;
                                            // every other view found above is discarded once its
                                            // check passes.
                                            return new ViewButtonBinding(inflate, button);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returns null, with id still naming the view that
        // failed. For example, a missing title makes the message end with the resource name of
        // R.id.title.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    static {
        inflater = new GoToOldPhoneBindingInflater(3, ViewButtonBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentRestoreGoToOldPhoneBinding;", 0);
    }
}
