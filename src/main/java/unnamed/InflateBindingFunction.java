/*
 * Three-argument function object that inflates a DocumentLoadingBinding from a layout inflater, a
 * parent view group and an attach flag. The shared INSTANCE is built with the target method's name
 * and signature.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class InflateBindingFunction extends kg3 implements ThreeArgFunction {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction(3, DocumentLoadingBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/document/databinding/Pi2DocumentLoadingBinding;",
            0);

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LayoutInflater layoutInflater = (LayoutInflater) o;
        ViewGroup viewGroup = (ViewGroup) o1;
        // The flag is unboxed, so a null third argument throws a NullPointerException.
        boolean z = (Boolean) o2;
        // A null inflater fails here with a NullPointerException before inflation starts.
        layoutInflater.getClass();
        return DocumentLoadingBinding.inflate(layoutInflater, viewGroup, z);
    }

    public InflateBindingFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
