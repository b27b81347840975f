/*
 * A footer that is shown only when the account repository has third-party accounts, backups are
 * on, the restore is not complete and the user has not silenced it. The view model behind these
 * checks is obtained once inflation finishes.
 */
package com.welsarix.duomobile.footers;

import android.content.Context;
import android.util.AttributeSet;

import app.core.mobile.footer.BaseFooterView;
import app.core.mobile.footer.ThirdPartyFooterViewModel;

import butterknife.ButterKnife;

import f0.a0.f;

public class ThirdPartyFooterView extends BaseFooterView {
    public ThirdPartyFooterViewModel viewModel;
    public final Context context;

    public ThirdPartyFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        // Assigned only here, so shouldDisplay must not be called before inflation has finished.
        viewModel = f.e(
                this
        ).a(ThirdPartyFooterViewModel.class);
    }

    @Override
    public boolean shouldDisplay() {
        // Without third-party accounts, the backup settings are never read and the footer stays
        // hidden.
        if (viewModel.accountRepository.hasThirdPartyAccounts()) {
            boolean backupEnabled = viewModel.backupSettings.isBackupEnabled();
            boolean restoreComplete = viewModel.backupSettings.isRestoreComplete();
            boolean silenced = viewModel.backupSettings.preferences.getBoolean("silence_third_party_restore_preference", false);
            // For example, with backups on, restore incomplete and no silence flag, the result is
            // true; any one of them flipped gives false.
            return backupEnabled && !restoreComplete && !silenced;
        }
        return false;
    }
}
