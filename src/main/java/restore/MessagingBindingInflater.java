/*
 * Wraps MessagingBinding.inflate as a shared three-argument function value, so binding-factory
 * callers get a MessagingBinding from a LayoutInflater, a parent ViewGroup and an attach flag.
 */
package restore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.MessagingBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingBindingInflater extends FunctionReferenceImpl implements Function3
{
    public static final MessagingBindingInflater inflater;
    
    public MessagingBindingInflater(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final LayoutInflater layoutInflater = (LayoutInflater)o;
        final ViewGroup viewGroup = (ViewGroup)o2;
        final boolean b = (boolean)o3;
        // Only the inflater is null-checked here. The parent and the attach flag go to
        // MessagingBinding.inflate unchanged, and a third argument that is not a Boolean fails the
        // cast above.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return MessagingBinding.inflate(layoutInflater, viewGroup, b);
    }
    
    static {
        inflater = new MessagingBindingInflater(3, MessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);
    }
}
