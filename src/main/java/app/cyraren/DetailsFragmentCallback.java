/*
 * Single-argument callback that ends the details fragment's flow by completing its container
 * through a new ContainerFlowCompleter. Code 0 casts its argument to Void and any other code to
 * Boolean, so a wrong type fails with ClassCastException and a null Boolean fails on unboxing.
 * Both paths then perform the same completion.
 */
package app.cyraren;

import unnamed.ContainerFlowCompleter;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenDetailsFragment;

public final class DetailsFragmentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int clickAction;
    public final CyraRenDetailsFragment fragment;

    public DetailsFragmentCallback(CyraRenDetailsFragment fragment, int clickAction) {
        super(1);
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int clickAction = this.clickAction;
        CyraRenDetailsFragment fragment = this.fragment;
        switch (clickAction) {
            case 0:
                break;
            default:
                boolean loading = ((Boolean) p1).booleanValue();
                new ContainerFlowCompleter().complete(fragment);
                return unit;
        }
        Void v = (Void) p1;
        new ContainerFlowCompleter().complete(fragment);
        return unit;
    }
}
