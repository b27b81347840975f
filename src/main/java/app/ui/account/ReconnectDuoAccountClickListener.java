/*
 * Handles clicks for ReconnectDuoAccountFragment and chooses the behaviour by the action code
 * given at construction. Code 0 starts a QR scan through the fragment's presenter; any other value
 * builds an AddAccountListItem.Duo and posts an event that opens code entry for it.
 */
package app.ui.account;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.addaccount.scan.ActivationItemLambda;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectDuoAccountFragment;

import kotlin.collections.MapsKt;


public final class ReconnectDuoAccountClickListener implements View.OnClickListener {
    public final int action;
    public final ReconnectDuoAccountFragment fragment;

    public ReconnectDuoAccountClickListener(ReconnectDuoAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The fragment's screen title is passed to startScan as the original pkey.
                this.fragment.getPresenter().startScan(this.fragment.getScreenTitle());
                return;
            default: {
                ReconnectAdminAccountViewModel viewModel = this.fragment.getPresenter();
                // Builds the Duo list item that opens the activation code entry screen
                Context context = this.fragment.requireContext();
                String name = context.getString(R.string.account_type_name_duo);
                Uri logo = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.drawable.action_bar_logo_cisco);
                AddAccountListItem.Duo duo = new AddAccountListItem.Duo(name, logo, false, R.drawable.add_account_duo_by_cisco);
                // The click is tracked as "enter_code" before the event is posted; the posted
                // ActivationItemLambda carries the item and the value 1.
                viewModel.trackButtonClick(viewModel, "enter_code", MapsKt.emptyMap());
                viewModel.eventChannel.setValue(new ActivationItemLambda(duo, 1));
                return;
            }
        }
    }
}
