/*
 * One click listener class serves two buttons of MelleRoFragment, chosen by id: id 0 denies the
 * request, and any other id tries to approve it. Both paths report the click to the presenter with
 * an empty property map.
 */
package mellero;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment;

public final class ClickListener implements View.OnClickListener {
    public final int id;
    public final MelleRoFragment this$0;

    @Override
    public final void onClick(View view) {
        java.util.Map emptyContent = kotlin.collections.MapsKt.emptyMap();
        MelleRoFragment melleRoFragment = this.this$0;
        switch (this.id) {
            case 0: {
                Intrinsics.checkNotNullParameter(melleRoFragment, "this$0");
                // Deny closes the keyboard, logs "deny", then navigates through denyDestination to
                // the push denying screen.
                melleRoFragment.hideKeyboard();
                MelleRoViewModel presenter = melleRoFragment.getPresenter();
                presenter.trackClick(presenter, "deny", emptyContent);
                presenter.withNavigationController(NavigationLambda.denyDestination);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(melleRoFragment, "this$0");
                MelleRoViewModel presenter = melleRoFragment.getPresenter();
                // Approval runs only when canApprove holds exactly TRUE; a null or false value
                // drops the click with no tracking.
                if (Intrinsics.areEqual(presenter.canApprove.getValue(), Boolean.TRUE)) {
                    presenter.trackClick(presenter, "approve", emptyContent);
                    presenter.approve();
                }
                return;
            }
        }
    }

    public ClickListener(MelleRoFragment melleRoFragment, int i) {
        this.id = i;
        this.this$0 = melleRoFragment;
    }
}
