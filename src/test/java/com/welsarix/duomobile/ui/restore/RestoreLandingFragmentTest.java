/*
 * Tests the backup and restore settings screen through MainScreen helpers and the main activity's
 * navigation controller. A Google sign-in is answered by building SignInHubActivity from the
 * intent the app started for result, then handing that activity's result code and intent back to
 * the main activity with receiveResult; signIn does this without checking the result. Drive
 * uploads are read from DriveServiceStandIn, which the test that needs it starts first and stops
 * in finally. The last test writes BackupSettings before the screen starts, so the switch opens
 * already on.
 */
package com.welsarix.duomobile.ui.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.welsarix.duomobile.DriveServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import pelrozo.BackupSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The backup and restore settings: turning Duo Restore on asks Google to sign in first (and stays off
 * when no Google account signs in); with the phone's Google account both backups go to its Drive (the
 * Drive stand-in), the third-party one once the recovery password is set; turning it off asks for
 * confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreLandingFragmentTest {
    /**
     * Typed into both password fields; the mismatch step appends one character to the confirmation
     * field only.
     */
    private static final String PASSWORD = "violet-harbour-1987";

    @Test
    public void duoRestoreSwitchSignsInToGoogleAndStaysOffWhenSignInFails() {
        MainScreen main = MainScreen.start();
        main.nav.navigate(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        // Reaching the restore screen through the settings row backup_and_restore tests the route
        // a user takes as well as the screen.
        Preference row = ((PreferenceFragmentCompat) main.current()).findPreference("backup_and_restore");
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_restore_landing, main.nav.getCurrentDestination().getId());
        // The silentSwitch inside the backup_restore_text_switch row is only read here; taps go to
        // the row's label text.
        CompoundButton duoSwitch = main.current().requireView().findViewById(R.id.backup_restore_text_switch).findViewById(R.id.silentSwitch);
        assertFalse(duoSwitch.isChecked());

        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.restore_landing_duo_restore)));
        // The sign-in is expected as an activity started for result, not as a navigation, so it is
        // taken from the activity's shadow.
        ShadowActivity.IntentForResult signIn = shadowOf(main.controller.get()).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The sign-in screen answers as it does on a phone with no Google account.
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup();
        // Pinning RESULT_CANCELED here means the later checks can't pass because a sign-in
        // happened to succeed.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub.get()).getResultCode());
        shadowOf(main.controller.get()).receiveResult(signIn.intent, shadowOf(hub.get()).getResultCode(), shadowOf(hub.get()).getResultIntent());
        ShadowLooper.idleMainLooper();

        // After the cancelled sign-in the screen stays on the landing destination, and both the
        // switch and the stored setting remain off.
        assertEquals(R.id.nav_restore_landing, main.nav.getCurrentDestination().getId());
        assertFalse(duoSwitch.isChecked());
        assertFalse(MainScreen.component().getBackupSettings().isBackupAndRestoreEnabled());
    }

    @Test
    public void bothBackupsGoToTheGoogleAccountsDriveWithTheRecoveryPassword() {
        // Started before the account and screen exist and stopped in finally, so a failed
        // assertion doesn't leave it running for later tests.
        DriveServiceStandIn drive = DriveServiceStandIn.start();
        try {
            // One account gives the account backup something to hold.
            MainScreen.addAccount("carol@example.com");
            MainScreen main = MainScreen.start();
            main.nav.navigate(R.id.nav_restore_landing);
            ShadowLooper.idleMainLooper();

            assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.restore_landing_duo_restore)));
            signIn(main);
            // The upload is not finished when signIn returns, so await polls until
            // account_backup.json appears before the setting is read.
            MainScreen.await(() -> drive.file("account_backup.json") != null);
            assertTrue(MainScreen.component().getBackupSettings().isBackupAndRestoreEnabled());
            // Waiting for the return to the landing destination keeps the next tap on the landing
            // screen's view.
            MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_restore_landing);
            // The stored backup account must be the Google account the Drive service exposes.
            assertEquals(DriveServiceStandIn.GOOGLE_ACCOUNT, MainScreen.component().getBackupSettings().getBackupAccountName());

            assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.restore_landing_third_party)));
            ShadowLooper.idleMainLooper();
            // Turning on the third-party backup first leads to the recovery password screen.
            MainScreen.await(() -> main.nav.getCurrentDestination().getId() == R.id.nav_3pr_set_password);
            View screen = main.current().requireView();
            ((EditText) screen.findViewById(R.id.edit_set_recovery_password)).setText(PASSWORD);
            ((EditText) screen.findViewById(R.id.edit_confirm_recovery_password)).setText(PASSWORD + "x");
            // Idling after setText lets the screen react to the new text before the primary button
            // is pressed.
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.primary_button).performClick();
            ShadowLooper.idleMainLooper();
            // A harmless mistake: the passwords don't match, and nothing is backed up yet.
            assertEquals(R.id.nav_3pr_set_password, main.nav.getCurrentDestination().getId());
            // No secret backup file may be written while the two passwords differ.
            assertNull(drive.file("accounts_otp_secret_backup.json"));
            ((EditText) screen.findViewById(R.id.edit_confirm_recovery_password)).setText(PASSWORD);
            ShadowLooper.idleMainLooper();
            screen.findViewById(R.id.primary_button).performClick();
            ShadowLooper.idleMainLooper();
            // The secret backup also uploads asynchronously, so its file is awaited before the
            // setting is checked.
            MainScreen.await(() -> drive.file("accounts_otp_secret_backup.json") != null);
            assertTrue(MainScreen.component().getBackupSettings().isOtpSecretEnabled());
            // The uploaded file carries its crypto parameters in appProperties under
            // DUO_SECRET_BACKUP_CRYPTO_PARAMS.
            assertTrue(drive.file("accounts_otp_secret_backup.json").getAsJsonObject("appProperties").has("DUO_SECRET_BACKUP_CRYPTO_PARAMS"));
            // The content field holds the uploaded bytes in Base64; decoding them as UTF-8 and not
            // finding MainScreen.SECRET shows the secret is not stored as plain text.
            assertFalse(new String(Base64.getDecoder().decode(drive.file("accounts_otp_secret_backup.json").get("content").getAsString()), StandardCharsets.UTF_8)
                    .contains(MainScreen.SECRET));
        } finally {
            drive.stop();
        }
    }

    /** Answers the Google sign-in the app started, as its screen does with the phone's Google account. */
    private static void signIn(MainScreen main) {
        ShadowActivity.IntentForResult signIn = shadowOf(main.controller.get()).getNextStartedActivityForResult();
        // Unlike the cancelled case, whatever result the hub produces while DriveServiceStandIn
        // runs is passed on unchecked.
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup();
        shadowOf(main.controller.get()).receiveResult(signIn.intent, shadowOf(hub.get()).getResultCode(), shadowOf(hub.get()).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void turningDuoRestoreOffAsksFirstAndNoKeepsItOn() {
        BackupSettings settings = MainScreen.component().getBackupSettings();
        // Written before MainScreen.start so the landing screen binds the switch on and shows this
        // account name in the row's summary.
        settings.backupAndRestoreSetting.setValue(true);
        settings.backupAccountNameSetting.setValue("carol@example.com");
        MainScreen main = MainScreen.start();
        main.nav.navigate(R.id.nav_restore_landing);
        ShadowLooper.idleMainLooper();
        CompoundButton duoSwitch = main.current().requireView().findViewById(R.id.backup_restore_text_switch).findViewById(R.id.silentSwitch);
        TextView account = main.current().requireView().findViewById(R.id.backup_restore_text_switch).findViewById(R.id.summary);
        assertTrue(duoSwitch.isChecked());
        assertEquals("carol@example.com", account.getText().toString());

        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.restore_landing_duo_restore)));
        // With restore on, the same tap opens the confirmation dialog instead of turning it off.
        assertEquals(R.id.nav_disable_duo_restore_dialog, main.nav.getCurrentDestination().getId());
        ((AlertDialog) ((DialogFragment) main.current()).getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Declining with the negative button returns to the landing screen and leaves both the
        // switch and BackupSettings on.
        assertEquals(R.id.nav_restore_landing, main.nav.getCurrentDestination().getId());
        assertTrue(duoSwitch.isChecked());
        assertTrue(settings.isBackupAndRestoreEnabled());
    }
}
