/*
 * Handles clicks for ReconnectThirdPartyAccountFragment, selected by the action code passed in.
 * Code 0 opens a URL string resource through the presenter's externalLauncher, and code 1 starts a
 * QR scan with the screen title as pkey. Any other value looks that account up and posts an event
 * to re-enter its code.
 */
package app.ui.account;

import accounts.OtpAccount;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;

import android.net.Uri;
import android.view.View;

import app.account.store.AccountRepository;
import app.addaccount.scan.ActivationItemLambda;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectThirdPartyAccountFragment;

import kotlin.collections.MapsKt;

public final class ReconnectThirdPartyClickListener implements View.OnClickListener {
    public final int action;
    public final ReconnectThirdPartyAccountFragment fragment;

    public ReconnectThirdPartyClickListener(ReconnectThirdPartyAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.getPresenter().externalLauncher.openUrlResource(R.string.third_party_backup_discarded_reconnecting_link_url);
                return;
            // Same scan path as code 0 in the other reconnect listener.
            case 1:
                this.fragment.getPresenter().startScan(this.fragment.getScreenTitle());
                return;
            default: {
                ReconnectAdminAccountViewModel viewModel = this.fragment.getPresenter();
                String pkey = this.fragment.getScreenTitle();
                // The repository is cast to AccountRepository to reach getAccount; the lookup key
                // is the screen title, which this path treats as the pkey.
                OtpAccount otpAccount = ((AccountRepository) viewModel.accountsRepository).getAccount(pkey);
                ThirdPartyAccount account;
                // A missing account, or one of another OtpAccount type, leaves account null, so
                // the click then does nothing: no tracking and no event.
                if (otpAccount instanceof ThirdPartyAccount) {
                    account = (ThirdPartyAccount) otpAccount;
                } else {
                    account = null;
                }
                if (account != null) {
                    String label = account.getLabel();
                    Uri logo = account.getLogoUri();
                    ServiceTypeLabel serviceTypeLabel = account.serviceTypeLabel;
                    // The list item gets its own copy of the account's service type label
                    ServiceTypeLabel labelCopy = new ServiceTypeLabel(serviceTypeLabel.value, serviceTypeLabel.isCustomLabel);
                    AddAccountListItem.ReactivateThirdParty item = new AddAccountListItem.ReactivateThirdParty(label,
                            logo, pkey, labelCopy);
                    // Tracked only once the item exists, so a failed lookup records no enter_code
                    // click.
                    viewModel.trackButtonClick(viewModel, "enter_code", MapsKt.emptyMap());
                    viewModel.eventChannel.setValue(new ActivationItemLambda(item, 1));
                }
                return;
            }
        }
    }
}
