package com.welsarix.duomobile.footers;

import android.content.Context;
import android.util.AttributeSet;

import app.core.mobile.footer.BaseFooterView;
import app.core.mobile.footer.RestoreFooterViewModel;

import butterknife.ButterKnife;

import f0.a0.f;

import java.io.IOException;

import p0.a.a;

// Important implementation notes:
// You will never see this footer if no auth accounts are enrolled.
public class DuoRestoreFooterView extends BaseFooterView {
    public RestoreFooterViewModel viewModel;
    public Context context;

    public DuoRestoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        viewModel = f.e(
                this
        ).a(RestoreFooterViewModel.class);
    }

    @Override
    public boolean shouldDisplay() {
        // Do not display this footer if:
        //  - User has no enrolled accounts
        //  - Backups are already enabled
        //  - User has silenced future footer views
        RestoreFooterViewModel viewModel = this.viewModel;
        boolean accountsEmpty;
        // Accounts that cannot be loaded are treated like no accounts, which hides the footer.
        try {
            // Lets the compiler accept the IOException handler below.
            if (false) {
                throw (IOException) null;
            }
            accountsEmpty = viewModel.accountRepository.getOtpAccounts().isEmpty();
        } catch (IOException e) {
            a.c(e, "Unable to fetch Otp Accounts.");
            accountsEmpty = true;
        }

        // Shown only when accounts exist, backups are off and the footer is not silenced. A
        // missing preference counts as not silenced.
        return !accountsEmpty
                && !viewModel.backupSettings.isBackupEnabled()
                && !viewModel.backupSettings.preferences.getBoolean("silence_duo_restore_preference", false);
    }
}
