/*
 * Function object that inflates the restore contact-helpdesk layout and wraps it in a
 * ConstraintButtonBinding. invoke takes a LayoutInflater, an optional parent and an attach flag.
 * It inflates without attaching, attaches by hand if asked, then checks that the body text, the
 * next button and the title views exist. Only the root and the button go into the binding, and
 * INSTANCE is the shared object to pass where a three-argument inflate function is needed.
 */
package restore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import app.ui.binding.ConstraintButtonBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class RestoreContactHelpdeskBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RestoreContactHelpdeskBindingInflater INSTANCE = new RestoreContactHelpdeskBindingInflater(3, ConstraintButtonBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentRestoreContactHelpdeskBinding;",
            0);

    public RestoreContactHelpdeskBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p0_ = (LayoutInflater) p0;
        ViewGroup p1_ = (ViewGroup) p1;
        boolean p2_ = (Boolean) p2;
        Intrinsics.checkNotNullParameter(p0_, "p0");
        // Inflating with attachToRoot false and adding the view separately keeps the returned view
        // the layout root. When the flag is true the parent must be non-null, or addView throws.
        View view = p0_.inflate(R.layout.fragment_restore_contact_helpdesk, p1_, false);
        if (p2_) {
            p1_.addView(view);
        }

        // Tracks the id of the view being checked, for the error message
        int i = R.id.body_restore_helpdesk;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.body_restore_helpdesk);
        if (textView != null) {
            i = R.id.btn_restore_helpdesk_next;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_restore_helpdesk_next);
            if (button != null) {
                i = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (textView2 != null) {
                    return new ConstraintButtonBinding((ConstraintLayout) view, button);
                }
            }
        }
        // Each successful check moves i on to the next id, so i names the first view that is
        // missing. If only the title is absent, the message names R.id.title.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
