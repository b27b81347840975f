/*
 * Wraps MessagingBinding.inflate as a shared three-argument Kotlin function object, so code that
 * takes an inflate function can be handed INSTANCE and get a binding back from invoke.
 */
package mellero;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.ui.binding.MessagingBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to MessagingBinding.inflate, kept as one shared instance for callers
 * that expect a three-argument inflate function.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    public BindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped and are cast in order: inflater, parent view group, attach
        // flag; a wrong type throws ClassCastException.
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        Boolean attachToParent = (Boolean) obj3;
        // Only the inflater is null-checked; parent may be null, while a null attach flag fails
        // when it is unboxed below.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return MessagingBinding.inflate(inflater, parent, attachToParent.booleanValue());
    }
}
