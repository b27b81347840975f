/*
 * Function reference that forwards a (LayoutInflater, ViewGroup, Boolean) call to
 * SelfieReviewCapturesBinding.inflate, shared as the INFLATE instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SelfieReviewBindingFactory extends FunctionRef implements ThreeArgFunction {
    /**
     * The FunctionRef metadata records arity 3, the owning class, the method name and its JVM
     * signature.
     */
    public static final SelfieReviewBindingFactory INFLATE = new SelfieReviewBindingFactory(3, SelfieReviewCapturesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/jalrador/sdk2/inquiry/selfie/databinding/Pi2SelfieReviewCapturesBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        // The third argument is cast and unboxed, so a null or non-Boolean value throws before
        // inflation.
        boolean zBooleanValue = ((Boolean) obj3).booleanValue();
        p0.getClass();
        return SelfieReviewCapturesBinding.inflate(p0, p1, zBooleanValue);
    }

    public SelfieReviewBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
