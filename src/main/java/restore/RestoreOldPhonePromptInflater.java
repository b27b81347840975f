/*
 * Inflates the restore-old-phone prompt layout and wraps it in a binding, exposed as a
 * three-argument function object through the shared INFLATER instance. invoke takes a
 * LayoutInflater, a parent ViewGroup and an attach flag. It inflates without attaching, adds the
 * root to the parent if asked, then checks that five required child views exist before building
 * the binding from the root and the two buttons.
 */
package restore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.RestoreOldPhonePromptBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.welsarix.duomobile.R;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBindings;

public final class RestoreOldPhonePromptInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches invoke's three parameters; the name and signature strings describe the
     * referenced inflate method and are not read by invoke itself.
     */
    public static final RestoreOldPhonePromptInflater INFLATER = new RestoreOldPhonePromptInflater(3, RestoreOldPhonePromptBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentRestoreOldPhonePromptBinding;", 0);

    public RestoreOldPhonePromptInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        Boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing false makes inflate return the layout root rather than the parent, so the
        // lookups below search the prompt's own tree; attaching is then done by hand.
        View inflate = layoutInflater.inflate(R.layout.fragment_restore_old_phone_prompt, viewGroup, false);
        // When the flag is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent.booleanValue()) {
            viewGroup.addView(inflate);
        }
        // i holds the ID currently being looked up, so a failure reports the first missing view;
        // for example, if the yes button is absent, i is btn_old_phone_yes when the exception is
        // built.
        int i = R.id.btn_old_phone_no;
        Button noButton = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_old_phone_no);
        if (noButton != null) {
            i = R.id.btn_old_phone_yes;
            Button yesButton = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_old_phone_yes);
            if (yesButton != null) {
                i = R.id.img_old_phone;
                ImageView oldPhoneImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_old_phone);
                if (oldPhoneImage != null) {
                    i = R.id.subtitle_old_phone_landing;
                    TextView subtitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.subtitle_old_phone_landing);
                    if (subtitle != null) {
                        i = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                        if (title != null) {
                            // The image, subtitle and title are only checked for presence; the
                            // binding keeps just the root and the two buttons.
                            return new RestoreOldPhonePromptBinding((ConstraintLayout) inflate, noButton, yesButton);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
