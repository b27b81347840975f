/*
 * Exposes MessagingBinding.inflate as a shared three-argument function value, so code expecting a
 * (LayoutInflater, ViewGroup, Boolean) factory can inflate this binding.
 */
package app.push.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity, owner, name and JVM signature describe the referenced method to the Kotlin reference
     * base class.
     */
    public static final MessagingBindingInflater inflater = new MessagingBindingInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    public MessagingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing throws NullPointerException if the third argument is null.
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        // Only the inflater is checked; the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
