/*
 * Handles the three buttons of the backup-discarded screen, and the index given to the constructor
 * picks which button a listener instance serves. Every branch gets the fragment's
 * ThirdPartyBackupDiscardedViewModel through discardedViewModel.getValue() and records the click
 * under a button name with an empty property map. Index 0 stores a true nav result under
 * "returning_from_backup_discarded" and then posts exitBackupDiscarded to the view model's
 * eventChannel. Index 1, and every other index, opens a link URL string resource through the view
 * model's externalLinkLauncher.
 */
package app.restore.thirdparty;

import android.view.View;

import app.tags.CoroutineBuildersKt;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyBackupDiscardedFragment;

import kotlin.jvm.internal.Intrinsics;


public final class BackupDiscardedClickListener implements View.OnClickListener {
    public final ThirdPartyBackupDiscardedFragment fragment;
    /**
     * 0 selects the ok button, 1 the reset-password help link, and any other value the
     * reconnect-accounts help link.
     */
    public final int index;

    public BackupDiscardedClickListener(ThirdPartyBackupDiscardedFragment thirdPartyBackupDiscardedFragment, int i) {
        this.index = i;
        this.fragment = thirdPartyBackupDiscardedFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // One empty map is built per click and passed as the extra analytics properties in
        // whichever branch runs.
        java.util.Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        int i = this.index;
        ThirdPartyBackupDiscardedFragment thirdPartyBackupDiscardedFragment = this.fragment;
        switch (i) {
            case 0:
                int requestCode = ThirdPartyBackupDiscardedFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyBackupDiscardedFragment, "this$0");
                // Written before the exit event is posted, so the flag is already stored by the
                // time the exit navigation is requested.
                CoroutineBuildersKt.setNavResult(thirdPartyBackupDiscardedFragment, "returning_from_backup_discarded", Boolean.TRUE);
                ThirdPartyBackupDiscardedViewModel thirdPartyBackupDiscardedViewModel = (ThirdPartyBackupDiscardedViewModel) thirdPartyBackupDiscardedFragment.discardedViewModel.getValue();
                thirdPartyBackupDiscardedViewModel.trackButtonClick(thirdPartyBackupDiscardedViewModel, "ok", emptyMap);
                NavigationAction exitBackupDiscarded = NavigationAction.exitBackupDiscarded;
                thirdPartyBackupDiscardedViewModel.eventChannel.setValue(exitBackupDiscarded);
                return;
            case 1:
                int requestCode2 = ThirdPartyBackupDiscardedFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyBackupDiscardedFragment, "this$0");
                ThirdPartyBackupDiscardedViewModel thirdPartyBackupDiscardedViewModel2 = (ThirdPartyBackupDiscardedViewModel) thirdPartyBackupDiscardedFragment.discardedViewModel.getValue();
                thirdPartyBackupDiscardedViewModel2.trackButtonClick(thirdPartyBackupDiscardedViewModel2, "learn_more_reset_password", emptyMap);
                thirdPartyBackupDiscardedViewModel2.externalLinkLauncher.openUrlResource(R.string.third_party_backup_discarded_reset_password_link_url);
                return;
            // Reached for index 2 and for any other index outside 0 and 1.
            default:
                int requestCode3 = ThirdPartyBackupDiscardedFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(thirdPartyBackupDiscardedFragment, "this$0");
                ThirdPartyBackupDiscardedViewModel thirdPartyBackupDiscardedViewModel3 = (ThirdPartyBackupDiscardedViewModel) thirdPartyBackupDiscardedFragment.discardedViewModel.getValue();
                thirdPartyBackupDiscardedViewModel3.trackButtonClick(thirdPartyBackupDiscardedViewModel3, "learn_more_reconnect_accounts", emptyMap);
                thirdPartyBackupDiscardedViewModel3.externalLinkLauncher.openUrlResource(R.string.third_party_backup_discarded_reconnecting_link_url);
                return;
        }
    }
}
