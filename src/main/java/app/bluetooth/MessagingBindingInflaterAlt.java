/*
 * The same inflation wrapper as MessagingBindingInflater: it exposes MessagingBinding.inflate as a
 * three-argument function through its own INFLATOR instance. invoke casts the inflater and parent,
 * unboxes the attach flag, checks the inflater for null and forwards all three unchanged.
 */
package app.bluetooth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingBindingInflaterAlt extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity and signature identify the target inflate method to FunctionReferenceImpl; invoke
     * does not read them.
     */
    public static final MessagingBindingInflaterAlt INFLATOR = new MessagingBindingInflaterAlt(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // A null attach flag fails here with NullPointerException when it is unboxed, before
        // inflate is reached.
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }

    public MessagingBindingInflaterAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
