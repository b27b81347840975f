package com.welsarix.duomobile.ui.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import pelrozo.BackupSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The backup and restore settings: turning Duo Restore on asks Google to sign in first; turning it
 * off asks for confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreLandingFragmentTest {

    @Test
    public void duoRestoreSwitchSignsInToGoogleAndStaysOffWhenSignInFails() {
        MainScreen main = MainScreen.start();
        main.nav.navigate(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        Preference row = ((PreferenceFragmentCompat) main.current()).findPreference("backup_and_restore");
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_restore_landing, main.nav.getCurrentDestination().getId());
        CompoundButton duoSwitch = main.current().requireView().findViewById(R.id.backup_restore_text_switch).findViewById(R.id.silentSwitch);
        assertFalse(duoSwitch.isChecked());

        assertTrue(MainScreen.tap(main.current().requireView(), main.controller.get().getString(R.string.restore_landing_duo_restore)));
        ShadowActivity.IntentForResult signIn = shadowOf(main.controller.get()).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The sign-in screen answers as it does without Google Play services.
        ActivityController<SignInHubActivity> hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub.get()).getResultCode());
        shadowOf(main.controller.get()).receiveResult(signIn.intent, shadowOf(hub.get()).getResultCode(), shadowOf(hub.get()).getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.nav_restore_landing, main.nav.getCurrentDestination().getId());
        assertFalse(duoSwitch.isChecked());
        assertFalse(MainScreen.component().getBackupSettings().isBackupAndRestoreEnabled());
    }

    @Test
    public void turningDuoRestoreOffAsksFirstAndNoKeepsItOn() {
        BackupSettings settings = MainScreen.component().getBackupSettings();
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
        assertEquals(R.id.nav_disable_duo_restore_dialog, main.nav.getCurrentDestination().getId());
        ((AlertDialog) ((DialogFragment) main.current()).getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(R.id.nav_restore_landing, main.nav.getCurrentDestination().getId());
        assertTrue(duoSwitch.isChecked());
        assertTrue(settings.isBackupAndRestoreEnabled());
    }
}
