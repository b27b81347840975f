package app.gardelia;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.MessagingBinding;

/**
 * A single shared function object that forwards an inflater, a parent and an attach flag to
 * MessagingBinding.inflate. Only the inflater is null-checked; the parent is passed on
 * unchanged.
 */
public final class MessagingBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MessagingBindingInflater INSTANCE = new MessagingBindingInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    public MessagingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null third argument throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
