/*
 * Launches the main activity under Robolectric and moves its main host to the settings
 * destination. It then drives the notification-sound preference through its list dialog. The
 * result is checked in two places: the preference's value, and the NotificationSound object from
 * the app component, whose URI must be null once Silent is chosen.
 */
package com.welsarix.duomobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ui.actions.NotificationSound;

/**
 * The settings screen's notification sound: it starts on the Duo tone, and picking "Silent" from
 * its list leaves notifications without a sound.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundPreferenceTest {

    @Test
    public void choosingSilentTurnsTheNotificationSoundOff() {
        // This reference is taken before the activity starts and is read only after the choice has
        // been made.
        NotificationSound sound = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent().getNotificationSound();
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        host.getNavController().navigate(R.id.nav_settings);
        // Navigating commits a fragment transaction. Idling the main looper runs it, so the
        // settings fragment is attached before it is looked up.
        ShadowLooper.idleMainLooper();
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        SoundPreference preference = settings.findPreference("notification_sound");
        assertEquals("Duo Tone", preference.getValue());
        preference.performClick();
        ShadowLooper.idleMainLooper();
        // Clicking a list preference shows its choices in a DialogFragment. The preference library
        // adds it to the settings fragment's parent manager under this tag, and it exists only
        // after the looper idle above.
        DialogFragment list = (DialogFragment) settings.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        AlertDialog dialog = (AlertDialog) list.requireDialog();
        assertEquals("Silent", dialog.getListView().getAdapter().getItem(0).toString());
        // Position 0 is Silent, as asserted just above. A click with no view and id 0 still
        // reaches the dialog's item listener, which stores the chosen value.
        dialog.getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        assertEquals("Silent", preference.getValue());
        assertNull(sound.getNotificationSoundUri());
    }
}
