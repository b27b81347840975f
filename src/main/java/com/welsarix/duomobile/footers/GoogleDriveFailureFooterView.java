/*
 * A footer that can only be placed in an Activity and reports whether a Drive auth failure should
 * be shown. It takes its data from a DriveFailureFooterViewModel, which is obtained once inflation
 * finishes. setDriveAuthStatus stores the latest status in that model, and shouldDisplay reads the
 * status there together with the backup setting, the account list and a silence preference.
 */
package com.welsarix.duomobile.footers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import app.core.kit.LocalBroadcaster;
import app.core.mobile.footer.BaseFooterView;
import app.core.mobile.footer.DriveFailureFooterViewModel;
import app.core.mobile.restore.DriveAuthFailure;
import app.core.mobile.restore.DriveAuthStatus;
import app.core.mobile.restore.DriveAuthSuccess;

import butterknife.ButterKnife;

import f0.a0.f;

import java.io.IOException;

import p0.a.a;

public class GoogleDriveFailureFooterView extends BaseFooterView {
    public Context context;

    public DriveFailureFooterViewModel viewModel;

    public GoogleDriveFailureFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The enable-now handler casts this context to Activity, so any other context is refused
        // here.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("GoogleDriveFailureFooterView can only be added " +
                    "to Activities.");
        }

        this.context = context;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
        // Obtained only after inflation, so shouldDisplay and setDriveAuthStatus must not run
        // before onFinishInflate.
        viewModel = f.e(this).a(DriveFailureFooterViewModel.class);
    }

    @Override
    public boolean shouldDisplay() {
        // Do not display this footer if:
        //  - The Drive auth status is not a failure
        //  - Backups are disabled
        //  - User has no enrolled accounts
        //  - User has silenced future footer views
        DriveFailureFooterViewModel viewModel = this.viewModel;
        boolean accountsEmpty;
        try {
            // Lets the compiler accept the IOException handler below.
            if (false) {
                throw (IOException) null;
            }
            accountsEmpty = viewModel.accountRepository.getOtpAccounts().isEmpty();
        } catch (IOException e) {
            // A failed account fetch counts as no accounts, which hides the footer.
            a.c(e, "Unable to fetch Otp Accounts.");
            accountsEmpty = true;
        }

        // All four must hold: a failure status, backups on, at least one account and no silence
        // flag; a null status fails the instanceof test and hides the footer.
        return (viewModel.driveAuthStatus instanceof DriveAuthFailure)
                && viewModel.backupSettings.isBackupEnabled()
                && !accountsEmpty
                && !viewModel.preferences.getBoolean("silence_google_drive_issue_footer_preference", false);
    }

    /**
     * Any status is stored; only a success also clears the silence flag and broadcasts a
     * dismissal, while a failure only changes what shouldDisplay sees next.
     */
    public void setDriveAuthStatus(DriveAuthStatus incomingDriveAuthStatus) {
        DriveFailureFooterViewModel viewModel = this.viewModel;
        viewModel.driveAuthStatus = incomingDriveAuthStatus;
        if (incomingDriveAuthStatus instanceof DriveAuthSuccess) {
            // Drive works again: clear the silence flag and dismiss the footer
            viewModel.preferences.edit().remove("silence_google_drive_issue_footer_preference").apply();
            LocalBroadcaster.send(viewModel.contextHolder.context,
                    "com.welsarix.duomobile.DuoKitLocalBroadcaster.dismissedFooterView");
        }
    }
}
