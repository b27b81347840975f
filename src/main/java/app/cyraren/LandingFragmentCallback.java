/*
 * Single-argument callback for the landing fragment. Code 0 casts its argument to Void and
 * completes the fragment's container flow through a new ContainerFlowCompleter. Any other code
 * expects a Boolean and instead posts null to the view model's navigationEvents, the value
 * loadAlert also posts when it drops an unknown alert.
 */
package app.cyraren;

import unnamed.ContainerFlowCompleter;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenLandingFragment;

public final class LandingFragmentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int clickAction;
    public final CyraRenLandingFragment fragment;

    public LandingFragmentCallback(CyraRenLandingFragment fragment, int clickAction) {
        super(1);
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int clickAction = this.clickAction;
        CyraRenLandingFragment fragment = this.fragment;
        switch (clickAction) {
            case 0:
                break;
            default:
                // A null argument fails here on unboxing, before any event is posted.
                boolean loading = ((Boolean) p1).booleanValue();
                CyraRenViewModel presenter = (CyraRenViewModel) fragment.cyraRenViewModel.getValue();
                presenter.navigationEvents.setValue(null);
                return unit;
        }
        Void v = (Void) p1;
        new ContainerFlowCompleter().complete(fragment);
        return unit;
    }
}
