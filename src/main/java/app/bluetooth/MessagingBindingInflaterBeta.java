/*
 * Another function-object wrapper around MessagingBinding.inflate, with its own shared INFLATOR.
 * invoke turns the three untyped arguments into an inflater, a parent group and an attach flag,
 * rejects a null inflater and returns whatever binding inflate produces.
 */
package app.bluetooth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingBindingInflaterBeta extends FunctionReferenceImpl implements Function3 {
    /**
     * The metadata passed here names MessagingBinding.inflate for the function-reference base
     * class; the behaviour lives entirely in invoke.
     */
    public static final MessagingBindingInflaterBeta INFLATOR = new MessagingBindingInflaterBeta(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // A wrong argument type throws ClassCastException in the casts above, and a null flag
        // throws NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public MessagingBindingInflaterBeta(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
