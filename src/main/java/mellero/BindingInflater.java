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

    public BindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p1 = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        Boolean bool = (Boolean) obj3;
        // Only the inflater is checked; the parent may be null, and a null third argument fails
        // when unboxed.
        Intrinsics.checkNotNullParameter(p1, "p0");
        return MessagingBinding.inflate(p1, viewGroup, bool.booleanValue());
    }
}
