/*
 * Handles the three buttons of the third-party enter-password screen, and the constructor's index
 * picks the button. Index 0 hands off to the fragment's submitPassword. Index 1 records an
 * "account_list" click, tracks a VerificationOutcomeEvent built with code 2 and posts
 * toAccountList to the presenter's eventChannel. Any other index records "delete_backup" and posts
 * confirmBackupDelete, which leads to a confirmation destination rather than deleting at once.
 */
package app.restore.thirdparty;

import android.view.View;

import analytics.events.VerificationOutcomeEvent;

import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class EnterPasswordClickListener implements View.OnClickListener {
    public final ThirdPartyEnterPasswordFragment fragment;
    /**
     * 0 submits the password, 1 opens the account list, and any other value asks to confirm
     * deleting the backup.
     */
    public final int index;

    public EnterPasswordClickListener(ThirdPartyEnterPasswordFragment thirdPartyEnterPasswordFragment, int i) {
        this.index = i;
        this.fragment = thirdPartyEnterPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        java.util.Map emptyMap = MapsKt.emptyMap();
        int i = this.index;
        ThirdPartyEnterPasswordFragment thirdPartyEnterPasswordFragment = this.fragment;
        switch (i) {
            case 0:
                int requestCode = ThirdPartyEnterPasswordFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyEnterPasswordFragment, "this$0");
                thirdPartyEnterPasswordFragment.submitPassword();
                return;
            case 1:
                int requestCode2 = ThirdPartyEnterPasswordFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyEnterPasswordFragment, "this$0");
                ThirdPartyRestoreViewModel presenter = thirdPartyEnterPasswordFragment.getPresenter();
                presenter.trackButtonClick(presenter, "account_list", emptyMap);
                // The outcome event goes to the presenter's screenTracker in addition to the
                // button click, so this path produces two analytics records.
                VerificationOutcomeEvent verificationOutcomeEvent = new VerificationOutcomeEvent(2);
                presenter.screenTracker.trackEvent(presenter, verificationOutcomeEvent);
                NavigationAction toAccountList = NavigationAction.toAccountList;
                presenter.eventChannel.setValue(toAccountList);
                return;
            // Reached for index 2 and any other index; no backup is deleted here, only the
            // confirmation step is requested.
            default:
                int requestCode3 = ThirdPartyEnterPasswordFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyEnterPasswordFragment, "this$0");
                ThirdPartyRestoreViewModel presenter2 = thirdPartyEnterPasswordFragment.getPresenter();
                presenter2.trackButtonClick(presenter2, "delete_backup", emptyMap);
                NavigationAction confirmBackupDelete = NavigationAction.confirmBackupDelete;
                presenter2.eventChannel.setValue(confirmBackupDelete);
                return;
        }
    }
}
