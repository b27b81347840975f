/*
 * Adapts the FragmentEnrollmentStepBinding.inflate method to a three-argument function reference,
 * shared through INSTANCE, that turns an inflater, a parent and an attach flag into a binding.
 * Unlike the other inflaters here, it leaves all view lookup to the binding's own inflate method.
 */
package app.enrollment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welsarix.duomobile.databinding.FragmentEnrollmentStepBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class EnrollmentStepBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final EnrollmentStepBindingInflater INSTANCE = new EnrollmentStepBindingInflater(3,
            FragmentEnrollmentStepBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentEnrollmentStepBinding;",
            0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The attach flag is passed on unchanged instead of being handled here.
        return FragmentEnrollmentStepBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    public EnrollmentStepBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
