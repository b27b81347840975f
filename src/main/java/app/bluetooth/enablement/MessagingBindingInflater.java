package app.bluetooth.enablement;

import ak.o_2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import bk.i_2;

import databinding.FragmentMessagingBinding;

/**
 * Wraps FragmentMessagingBinding.inflate as a three-argument function. INFLATER is the shared
 * instance.
 */
public final class MessagingBindingInflater extends i_2 implements o_2 {
    public static final MessagingBindingInflater INFLATER = new MessagingBindingInflater(3, FragmentMessagingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentMessagingBinding;", 0);

    public MessagingBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // The third argument is passed as inflate's boolean flag and must be a non-null Boolean,
        // because unboxing null throws NullPointerException.
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentMessagingBinding.inflate(layoutInflater, viewGroup, booleanValue);
    }
}
