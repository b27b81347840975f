package app.restore3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import android.app.NotificationManager;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.welsarix.duomobile.DriveServiceStandIn;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;


import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import accounts.DuoAccount;
import app.accounts.TotpGenerator;
import app.core.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import driveservice.DriveService;
import pelrozo.BackupSettings;
import pelrozo.DriveBackupManager;
import pelrozo.RestoreException;
import restore.ErrorCheckState;
import restore.RestoreError;
import restore.RestoreErrorChecker;

/**
 * The backup cards above the account list, on a phone with Google Play services: turned-off
 * notifications (with a Duo account to push to), the offer to turn backup on while it is off, and a
 * Drive backup that lost its access, shown in their fixed order and dropped once the cause is gone;
 * with the Drive stand-in, the Drive card follows the access that Drive refuses and the sign-in gives
 * back, and a full Drive stops the backup.
 */
@RunWith(RobolectricTestRunner.class)
public class CallToActionCardsTest {

    @Test
    public void cardsFollowNotificationsBackupAndDriveAccess() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        // The push host is set so the account counts as a Duo account that receives pushes, which
        // the notifications card requires.
        DuoAccount account = new DuoAccount(null, null, "Acme", null, "DPKEY123", new TotpGenerator("JBSWY3DPEHPK3PXP"));
        account.pushHost = "api-1234.vendor.example";
        component.baseComponent.getRequestClient().upsertAccount(account);
        // The cast gives access to refreshAllStates and the states flow, which the helpers below
        // use.
        RestoreStateMonitor cards = (RestoreStateMonitor) component.getCallToActionRepository();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        // The lists are compared with equals, so the notifications card must come before the
        // backup offer.
        assertEquals(Arrays.asList(CallToActionType.ENABLE_NOTIFICATIONS, CallToActionType.ENABLE_RESTORE), refresh(cards));

        BackupSettings backup = component.getBackupSettings();
        backup.backupAndRestoreSetting.setValue(true);
        Shadows.shadowOf(notifications).setNotificationsEnabled(true);
        // With backup on and notifications enabled, both causes are gone and no card remains.
        assertEquals(Arrays.asList(), refresh(cards));
    }

    @Test
    public void theListShowsTheNotificationsCardWhenTheUserComesBackAfterTurningThemOff() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        DuoAccount account = new DuoAccount(null, null, "Acme", null, "DPKEY123", new TotpGenerator("JBSWY3DPEHPK3PXP"));
        account.pushHost = "api-1234.vendor.example";
        component.baseComponent.getRequestClient().upsertAccount(account);
        MainScreen main = MainScreen.start();
        RestoreStateMonitor cards = (RestoreStateMonitor) component.getCallToActionRepository();

        Shadows.shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // Walking the activity from pause through stop, restart and resume mimics the user leaving
        // and coming back, and the list refreshes its cards on return.
        main.controller.pause().stop().restart().start().resume();
        // Polled, because the refresh started by the return finishes on its own schedule.
        MainScreen.await(() -> cards.getRestoreStatesFlow().getValue().contains(CallToActionType.ENABLE_NOTIFICATIONS));
    }

    @Test
    public void driveCardFollowsTheRefusedAccessAndAFullDriveStopsTheBackup() throws Exception {
        DriveServiceStandIn drive = DriveServiceStandIn.start();
        try {
            DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
            AppComponent component = app.getAppComponent();
            RestoreErrorChecker backupState = component.getRestoreErrorChecker();
            DriveBackupManager backup = component.baseComponent.getAppSettings().driveBackupManager;
            // Backup is turned on and an account added before the upload, so there is something to
            // back up to Drive while access is still granted.
            component.getBackupSettings().backupAndRestoreSetting.setValue(true);
            MainScreen.addAccount("carol@example.com");
            DriveBackupManager.upload(backup, app, false);

            // The user takes the app's access away from the Google account: Drive refuses its tokens.
            DriveService.revoke(drive.state, DriveServiceStandIn.GOOGLE_ACCOUNT);
            RestoreStateMonitor cards = (RestoreStateMonitor) component.getCallToActionRepository();
            // Once Drive refuses the tokens, the error check reports a RestoreError, and the
            // refreshed cards include the Drive failure.
            assertTrue(check(backupState) instanceof RestoreError);
            assertTrue(refresh(cards).contains(CallToActionType.DRIVE_FAILURE));

            // The card's fix: the Google sign-in grants the access again.
            Intent fix = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> backupState.getRestoreIntent(continuation));
            // setup runs the sign-in activity through create, start and resume with the intent the
            // checker supplied; RESULT_OK means the grant was given back.
            ActivityController<SignInHubActivity> signIn = Robolectric.buildActivity(SignInHubActivity.class, fix).setup();
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signIn.get()).getResultCode());
            Thread.sleep(5_100); // the failed check is served from its cache for 5 s (DuoRestoreRepository)
            // With the cached failure expired, the check reaches Drive again and finds the access
            // restored.
            assertEquals(ErrorCheckState.Cleared.INSTANCE, check(backupState));
            assertFalse(refresh(cards).contains(CallToActionType.DRIVE_FAILURE));

            // Drive full: the next backup fails as out of storage.
            DriveService.quota(drive.state, DriveServiceStandIn.GOOGLE_ACCOUNT, 10);
            // A new account gives the upload something to write, and under the lowered quota the
            // upload throws RestoreException.
            MainScreen.addAccount("dave@example.com");
            assertThrows(RestoreException.class, () -> DriveBackupManager.upload(backup, app, false));
        } finally {
            drive.stop();
        }
    }

    @Test
    public void connectOnTheDriveCardSignsInAgainClosesItsDialogAndDropsTheCard() throws Exception {
        DriveServiceStandIn drive = DriveServiceStandIn.start();
        try {
            DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
            AppComponent component = app.getAppComponent();
            component.getBackupSettings().backupAndRestoreSetting.setValue(true);
            MainScreen.addAccount("carol@example.com");
            // The backup exists and access is revoked before the main screen starts, so the
            // failure is present from the first refresh.
            DriveBackupManager.upload(component.baseComponent.getAppSettings().driveBackupManager, app, false);
            DriveService.revoke(drive.state, DriveServiceStandIn.GOOGLE_ACCOUNT);

            MainScreen main = MainScreen.start();
            RestoreStateMonitor cards = (RestoreStateMonitor) component.getCallToActionRepository();
            MainScreen.await(() -> cards.getRestoreStatesFlow().getValue().contains(CallToActionType.DRIVE_FAILURE));
            // The one-element array lets the lambda remember a successful tap across polls, so
            // Connect is tapped only once.
            boolean[] tapped = {false};
            MainScreen.await(() -> tapped[0] || (tapped[0] = MainScreen.tap(main.controller.get().getWindow().getDecorView(), app.getString(R.string.connect))));
            // Waits until the main activity has started the sign-in for a result.
            MainScreen.await(() -> Shadows.shadowOf(main.controller.get()).peekNextStartedActivityForResult() != null);
            // While the sign-in is pending, the navigation sits on the loading dialog.
            assertEquals(R.id.nav_main_networking_loading_dialog, main.nav.getCurrentDestination().getId());

            // The user signs in again with the phone's account; Drive takes the new grant.
            ShadowActivity.IntentForResult signIn = Shadows.shadowOf(main.controller.get()).getNextStartedActivityForResult();
            ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup();
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(hub.get()).getResultCode());
            Thread.sleep(5_100); // the failed check is served from its cache for 5 s (DuoRestoreRepository)
            // Returns the hub's result intent to the main activity as the answer to its original
            // request, as the system would.
            Shadows.shadowOf(main.controller.get()).receiveResult(signIn.intent, Activity.RESULT_OK, Shadows.shadowOf(hub.get()).getResultIntent());

            MainScreen.await(() -> !cards.getRestoreStatesFlow().getValue().contains(CallToActionType.DRIVE_FAILURE));
            // The loading dialog has closed once the destination is back on the account list.
            MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_accounts);
        } finally {
            drive.stop();
        }
    }

    /**
     * Blocks the test thread until updateErrorState completes and returns the state it produced.
     */
    private static ErrorCheckState check(RestoreErrorChecker backupState) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> backupState.updateErrorState(continuation));
    }

    /**
     * The flow is read only after refreshAllStates completes, so the list reflects this refresh.
     */
    private static List<CallToActionType> refresh(RestoreStateMonitor cards) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> cards.refreshAllStates(continuation));
        return cards.getRestoreStatesFlow().getValue();
    }
}
