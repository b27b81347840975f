/*
 * Adapts MessagingBinding.inflate to an untyped three-argument function through a shared INSTANCE,
 * and matches MessagingBindingInflater line for line. invoke casts the inflater, the parent and
 * the attach flag, checks the inflater for null, and returns whatever MessagingBinding.inflate
 * produces.
 */
package app.cyraren;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;

public final class MessagingLayoutInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * The arity and signature strings describe the referenced method only; they do not change what
     * invoke does.
     */
    public static final MessagingLayoutInflater INSTANCE = new MessagingLayoutInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    public MessagingLayoutInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
