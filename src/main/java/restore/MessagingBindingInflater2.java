/*
 * Exposes MessagingBinding.inflate as a three-argument function object. Code holding a generic
 * inflater can then create the messaging view binding from a LayoutInflater, an optional parent
 * and an attach flag, through the shared INFLATE instance.
 */
package restore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;
import functionbase.FunctionReference;
import functions.TimestampFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingBindingInflater2 extends FunctionReference implements TimestampFormatter {
    public static final MessagingBindingInflater2 INFLATE = new MessagingBindingInflater2(3, MessagingBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;",
            0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Unboxing needs a non-null Boolean. The LayoutInflater is checked next, while the parent
        // ViewGroup is passed on unchecked.
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public MessagingBindingInflater2(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }
}
