/*
 * Inflates the head-back-to-app layout and binds its required child views into a
 * FragmentHeadBackToAppBinding, acting as a three-argument function (inflater, parent, attach)
 * through the shared INFLATE instance. Child views are looked up one after another. The first view
 * that is not found stops the chain, and the method throws NullPointerException naming that view's
 * resource.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.welsarix.duomobile.R;

import app.ui.binding.FragmentHeadBackToAppBinding;

public final class HeadBackToAppFragmentBindingFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * Single shared instance; arity 3 matches invoke's three arguments.
     */
    public static final HeadBackToAppFragmentBindingFactory INFLATE = new HeadBackToAppFragmentBindingFactory(3, FragmentHeadBackToAppBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentHeadBackToAppBinding;", 0);

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflated detached; attaching is done by hand below, so the same inflated view is
        // used whether or not attach is requested.
        View inflate = layoutInflater.inflate(R.layout.fragment_head_back_to_app, viewGroup, false);
        if (booleanValue) {
            // With attach true the parent must be non-null, or addView throws.
            viewGroup.addView(inflate);
        }
        // ID of the view being looked up, reported if it is missing
        int missingId = R.id.activation_code_button;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.activation_code_button);
        if (button != null) {
            // missingId is moved forward before each required lookup, so on failure it names the
            // view that was absent; for example, a layout without description throws with
            // R.id.description's resource name.
            missingId = R.id.description;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.description);
            if (textView != null) {
                missingId = R.id.illustration;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.illustration);
                if (imageView != null) {
                    missingId = R.id.qr_code_button;
                    Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.qr_code_button);
                    if (button2 != null) {
                        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.restore_bottom_padding);
                        missingId = R.id.title;
                        TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title);
                        if (textView2 != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentHeadBackToAppBinding(button, button2, textView, textView2, (ConstraintLayout) inflate);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public HeadBackToAppFragmentBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
