/*
 * Handles the two buttons on the head-back-to-app screen, with variant choosing which one. Each
 * click first logs through trackButtonClick with an empty property map, then posts a navigation
 * callback through the fragment's view model. Variant 0 logs "qr_code" and posts the shared
 * headBackToAppAction. Any other variant logs "activation_code" and posts a callback for the view
 * model's current list item.
 */
package app.addaccount.scan;

import android.view.View;

import com.welsarix.duomobile.ui.add_account.AddAccountListItemViewModel;
import com.welsarix.duomobile.ui.add_account.HeadBackToAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HeadBackToAppClickListener implements View.OnClickListener {
    public final int variant;

    public final HeadBackToAppFragment fragment;

    public HeadBackToAppClickListener(HeadBackToAppFragment headBackToAppFragment, int variant) {
        this.variant = variant;
        this.fragment = headBackToAppFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        HeadBackToAppFragment headBackToAppFragment = this.fragment;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(headBackToAppFragment, "this$0");
                AddAccountListItemViewModel presenter = headBackToAppFragment.getViewModel();
                presenter.trackButtonClick(presenter, "qr_code", kotlin.collections.MapsKt.emptyMap());
                // headBackToAppAction is the shared ScanNavAction of variant 1, which opens the QR
                // scanner in ADD_ACCOUNT mode with no extra arguments.
                presenter.postEvent(ScanNavAction.headBackToAppAction);
                return;
            default:
                Intrinsics.checkNotNullParameter(headBackToAppFragment, "this$0");
                AddAccountListItemViewModel presenter2 = headBackToAppFragment.getViewModel();
                presenter2.trackButtonClick(presenter2, "activation_code", kotlin.collections.MapsKt.emptyMap());
                // Opens activation code entry for the chosen item. Both branches log the action
                // before they dispatch.
                presenter2.postEvent(new ActivationItemLambda(presenter2.addAccountListItem, 1));
                return;
        }
    }
}
