/*
 * Adapts the messaging layout's inflate call for code that expects a generic three-argument
 * function. Arguments arrive as Object and are cast, in order, to the inflater, the parent and the
 * attach flag.
 */
package app.bluetooth.enablement;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Wraps MessagingBinding.inflate as a three-argument function. INFLATER is the shared
 * instance.
 */
public final class MessagingBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The name and signature strings identify the referenced inflate method; arity 3 matches the
     * three arguments invoke unpacks.
     */
    public static final MessagingBindingInflater INFLATER = new MessagingBindingInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    public MessagingBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // A null third argument would throw NullPointerException on unboxing. Only the inflater is
        // null-checked; the parent is passed on as given.
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
