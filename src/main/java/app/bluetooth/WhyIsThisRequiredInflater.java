/*
 * Inflates the explanation screen layout and wraps it in a WhyIsThisRequiredBinding, exposed as a
 * three-argument function through the shared INFLATOR. invoke inflates without attaching and
 * attaches only when asked. It then looks up the recycler view and the title by id, and fails with
 * the resource name of the first one it cannot find.
 */
package app.bluetooth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsarix.duomobile.R;

import app.ui.binding.WhyIsThisRequiredBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class WhyIsThisRequiredInflater extends FunctionReferenceImpl implements Function3 {
    public static final WhyIsThisRequiredInflater INFLATOR = new WhyIsThisRequiredInflater(3, WhyIsThisRequiredBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/welsarix/duomobile/databinding/FragmentOsPwlWhyIsThisRequiredBinding;", 0);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attach set to false returns the layout's own root view; attaching is done
        // by hand below when the flag is set.
        View inflate = layoutInflater.inflate(R.layout.fragment_os_pwl_why_is_this_required, viewGroup, false);
        if (booleanValue) {
            // With the flag true, the parent must be non-null or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        // Holds the id currently being looked up, so that the error message names the missing
        // view. For example, if the recycler is found but the title is absent, the message reports
        // the title id's resource name.
        int missingId = R.id.permissions_required_recycler_detail_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, missingId);
        if (recyclerView != null) {
            missingId = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
            if (textView != null) {
                // The root is cast to ScrollView, so a layout with a different root type throws
                // ClassCastException here.
                return new WhyIsThisRequiredBinding((ScrollView) inflate, recyclerView, textView);
            }
        }
        // Reached when either lookup returns null. If the attach flag was true, the view has
        // already been added to the parent by this point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public WhyIsThisRequiredInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
