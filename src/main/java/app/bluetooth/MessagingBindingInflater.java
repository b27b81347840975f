/*
 * Wraps MessagingBinding.inflate as a three-argument function object taking an inflater, a parent
 * and an attach flag, so that inflation can be passed around as a value. INFLATOR is the shared
 * instance. invoke casts and unboxes its untyped arguments and forwards them unchanged.
 */
package app.bluetooth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity of 3 and the signature string describe the referenced inflate method to the
     * function-reference base class; they do not change what invoke does.
     */
    public static final MessagingBindingInflater INFLATOR = new MessagingBindingInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing a null attach flag throws NullPointerException, and a wrong argument type fails
        // the casts with ClassCastException.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public MessagingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
