package pelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import accounts.DuoAccount;
import app.di.FeatureFlags;

/**
 * An account of this phone that another phone restored (its instant restore revoked on the service)
 * is found when the main screen comes back to the foreground, and the push host opens the revoke
 * check; "Yes, it was me" closes the push host over the main account list.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoredElsewhereTest {

    @Test
    public void resumeFindsTheRevokedAccountAndOpensTheRevokeCheckWhoseYesLeavesTheAccountList() {
        answerTheRevokeCheck(R.string.revoke_reactivation_yes);
    }

    @Test
    public void noReportsTheRestoreAndItsOkLeavesTheAccountList() {
        answerTheRevokeCheck(R.string.revoke_reactivation_no, R.string.reactivation_reported_button);
    }

    /** Opens the revoke check as the app finds it on resume, presses the buttons, and expects the account list. */
    private static void answerTheRevokeCheck(int... buttons) {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            DuoAccount account = duo.activate("alice", true);
            FeatureFlags features = MainScreen.component().baseComponent.getKeyStore();
            features.repository.setOverride(features.autoRestore.name, true);
            features.repository.setOverride(features.autoRestoreForAllAkeys.name, true);
            InstantRestoreManager restore = MainScreen.component().getInstantRestoreManager();
            Object unchecked = restore.restoredAccounts;
            MainScreen screen = MainScreen.start();
            // The start enrolls the account again and checks it once (the app has taken the answer
            // when its list of restored accounts is new); the revocation comes after both, as an
            // enrollment answered later clears it.
            MainScreen.await(() -> requests(duo, "instant_restore_enroll") > 1
                    && requests(duo, "instant_restore_revoke") > 0 && restore.restoredAccounts != unchecked);
            duo.store.update(state -> state.devices.get(account.pkey).instantRestoreRevokedAt = System.currentTimeMillis());

            screen.controller.pause().resume();
            NavController push = ((NavHostFragment) screen.controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_push_fragment)).getNavController();
            MainScreen.await(() -> {
                NavDestination shown = push.getCurrentDestination();
                return shown != null && shown.getId() == R.id.revoke_reactivation_destination;
            });

            for (int button : buttons) {
                String label = screen.controller.get().getString(button);
                boolean[] tapped = {false};
                MainScreen.await(() -> tapped[0] || (tapped[0] = MainScreen.tap(screen.controller.get().getWindow().getDecorView(), label)));
            }
            MainScreen.await(() -> push.getCurrentDestination().getId() == R.id.noti_container_inactive_destination);
            assertEquals(View.GONE, screen.controller.get().findViewById(R.id.nav_host_push_fragment).getVisibility());
            assertEquals(R.id.nav_accounts, screen.nav.getCurrentDestination().getId());
        } finally {
            duo.stop();
        }
    }

    private static long requests(DuoServiceStandIn duo, String path) {
        try {
            return duo.store.requests().stream().filter(r -> r.contains(path)).count();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
