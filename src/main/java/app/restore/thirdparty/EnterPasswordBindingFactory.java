/*
 * Builds the view binding for the third-party restore enter-password screen from a LayoutInflater,
 * an optional parent and an attach flag, exposed as a three-argument function through the shared
 * INFLATER instance. It inflates the layout without attaching it, attaches it by hand when asked,
 * then looks up each required child in a fixed order. At the first absent child it throws a
 * NullPointerException naming that child's resource. Otherwise it returns a binding holding the
 * root ScrollView and six of the looked-up views, while the other children are only checked for
 * presence.
 */
package app.restore.thirdparty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.Fragment3prEnterPasswordBinding;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.InlineErrorDrawableTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class EnterPasswordBindingFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * A shared instance; the arity, name and signature passed here only describe the referenced
     * inflate method, since invoke does all the work itself.
     */
    public static final EnterPasswordBindingFactory INFLATER = new EnterPasswordBindingFactory(3, Fragment3prEnterPasswordBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/Fragment3prEnterPasswordBinding;", 0);

    public EnterPasswordBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(p0, "p0");
        // attachToRoot is always false here, so inflate returns the new layout's root rather than
        // the parent; the attach flag is honoured by the explicit addView below instead.
        View viewInflate = p0.inflate(R.layout.fragment_3pr_enter_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // i always holds the ID being checked, so when a lookup fails it already names the missing
        // view; for example, if button_delete is absent the exception message ends with that
        // view's resource name.
        int i = R.id.account_list_body;
        TextView accountListBody = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.account_list_body);
        if (accountListBody != null) {
            i = R.id.button_account_list;
            Button accountListButton = (Button) ViewBindings.findChildViewById(viewInflate, R.id.button_account_list);
            if (accountListButton != null) {
                i = R.id.button_connect;
                Button connectButton = (Button) ViewBindings.findChildViewById(viewInflate, R.id.button_connect);
                if (connectButton != null) {
                    i = R.id.button_delete;
                    Button deleteButton = (Button) ViewBindings.findChildViewById(viewInflate, R.id.button_delete);
                    if (deleteButton != null) {
                        i = R.id.description;
                        // description, both guidelines, need_password_body, need_password_help and
                        // title must exist but are not stored in the binding.
                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.description)) != null) {
                            i = R.id.guideline_end;
                            if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guideline_end)) != null) {
                                i = R.id.guideline_start;
                                if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.guideline_start)) != null) {
                                    i = R.id.need_password_body;
                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.need_password_body)) != null) {
                                        i = R.id.need_password_help;
                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.need_password_help)) != null) {
                                            i = R.id.password_input;
                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, R.id.password_input);
                                            if (textInputEditText != null) {
                                                i = R.id.password_input_layout;
                                                InlineErrorDrawableTextInputLayout inlineErrorDrawableTextInputLayout = (InlineErrorDrawableTextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.password_input_layout);
                                                if (inlineErrorDrawableTextInputLayout != null) {
                                                    i = R.id.title;
                                                    if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.title)) != null) {
                                                        // The root is cast to ScrollView, so the layout's
                                                        // top-level view must be a ScrollView or this cast
                                                        // throws ClassCastException.
                                                        return new Fragment3prEnterPasswordBinding((ScrollView) viewInflate, accountListBody, accountListButton, connectButton, deleteButton, textInputEditText, inlineErrorDrawableTextInputLayout);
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
        }
        // Reached only when a lookup returned null; getResourceName turns the ID held in i into
        // its full resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
