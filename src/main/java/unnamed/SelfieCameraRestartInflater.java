/*
 * A three-argument function object that inflates the selfie camera restart binding. invoke casts
 * its arguments to a LayoutInflater, a parent ViewGroup and an attach flag, then passes them to
 * SelfieCameraRestartBinding.inflate. INSTANCE carries the method name and JVM signature as
 * reference metadata.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SelfieCameraRestartInflater extends ReferenceFunction implements TriFunction {
    public static final SelfieCameraRestartInflater INSTANCE = new SelfieCameraRestartInflater(3, SelfieCameraRestartBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/selfie/databinding/Pi2SelfieCameraRestartBinding;",
            0);

    public SelfieCameraRestartInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing makes a null attach argument throw NullPointerException.
        boolean attachToParent = (Boolean) attachArg;
        return SelfieCameraRestartBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
