package app.ui.account;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.addaccount.scan.ActivationItemLambda;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectDuoAccountFragment;

import qj.w_2;

import views.ViewBindings;

/**
 * One listener class serves two buttons. Action 0 starts a scan for the fragment's pkey, and any
 * other value opens manual code entry.
 */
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
                this.fragment.getViewModel().startScan(this.fragment.getPkey());
                return;
            default: {
                ReconnectAdminAccountViewModel viewModel = this.fragment.getViewModel();
                // Builds the Duo list item that opens the activation code entry screen
                Context context = this.fragment.f0();
                String name = context.getString(R.string.account_type_name_duo);
                Uri logo = ViewBindings.resourceUri(context, R.drawable.action_bar_logo_cisco);
                AddAccountListItem.Duo duo = new AddAccountListItem.Duo(name, logo, false);
                // "enter_code" is logged before the event is posted, the same order startScan uses
                // for "scan".
                viewModel.trackButtonClick(viewModel, "enter_code", w_2.a);
                viewModel.eventChannel.post(new ActivationItemLambda(duo, 1));
                return;
            }
        }
    }
}
