package com.welsarix.duomobile.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.TwoStatePreference;

import com.welsarix.duomobile.settings.LinkedSwitchPreference;

import app.core.AppComponent;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings screen's switches: what they store is what the app then applies (screenshots
 * allowed on its windows, analytics tracking off for the emitter), and a switch shows the stored
 * value, and the analytics switch is locked off where an account's organisation forces analytics off;
 * sharing diagnostic logs goes through a warning first.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @Test
    public void switchesStoreTheirValueAndTheAppFollowsIt() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        // Runs the work that activity setup queued on the main thread, so the nav host is ready
        // before it is navigated.
        ShadowLooper.idleMainLooper();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        host.getNavController().navigate(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        // After navigating and idling, the settings screen is the nav host's primary navigation
        // fragment.
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        int flags = activity.getWindow().getAttributes().flags;
        // The window starts with FLAG_SECURE set, matching the screenshots switch that is checked
        // off just below.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        TwoStatePreference screenshots = settings.findPreference("temp_allow_screenshots");
        assertFalse(screenshots.isChecked());
        screenshots.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, component.getSettings().enableScreenshots.getValue());
        flags = activity.getWindow().getAttributes().flags;
        // Masking the flags with FLAG_SECURE gives 0 only when that bit is clear, so storing TRUE
        // lifts the block on the already open window.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_SECURE);

        TwoStatePreference tracking = settings.findPreference("enable_tracking");
        assertTrue(tracking.isChecked());
        // Tracking starts checked, so this one click turns it off.
        tracking.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, component.getSettings().enableAnalyticsTracking.getValue());
        assertFalse(component.getAnalyticsManager().isAnalyticsAllowed());
        // The screen hands the change to the emitter, which records the user's answer.
        assertEquals(Boolean.TRUE, component.getSettings().analyticsDisclosureAcknowledged.getValue());
        // The switch now shows the stored FALSE.
        assertFalse(tracking.isChecked());
        // Turning analytics off takes effect at the next start: the screen says so.
        assertEquals(R.id.nav_restart_required_dialog, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void analyticsForcedOffByAnAccountsOrganisationLockTheSwitch() {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            duo.organisation("force_disable_analytics", "true");
            duo.activate("alice");
            MainScreen main = MainScreen.start();
            SettingsFragment settings = (SettingsFragment) main.show(R.id.nav_settings, null);

            LinkedSwitchPreference tracking = settings.findPreference("enable_tracking");
            // With analytics forced off, the switch is hidden and the summary carries the disabled
            // text instead.
            assertFalse(tracking.switchVisible);
            assertEquals(settings.getString(R.string.PREFS_TRACK_DISABLED_SUMMARY), tracking.getSummary().toString());
        } finally {
            duo.stop();
        }
    }

    @Test
    public void diagnosticLogsAreSharedOnlyAfterTheWarningIsAccepted() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // A device without managed configuration: the system gives an empty bundle.
        Shadows.shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE))
                .setApplicationRestrictions(new Bundle());
        // Installed from the store (the system knows the install source of every installed app).
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        NavController nav = host.getNavController();
        nav.navigate(R.id.nav_settings);
        ShadowLooper.idleMainLooper();
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();

        settings.findPreference("share_debug_info").performClick();
        ShadowLooper.idleMainLooper();
        // The newest fragment in the host's child fragment manager is taken as the dialog the
        // click opened.
        DialogFragment warning = (DialogFragment) host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
        assertTrue(warning instanceof LogExportWarningDialogFragment);
        ((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The logs are collected off the main thread; wait (briefly) for the share sheet.
        Intent chooser = null;
        // Polls for at most 40 rounds with a 25 ms sleep between them, about one second in all;
        // each round idles the main looper so a posted result can start the chooser. If nothing is
        // started in that time, chooser stays null and the next line fails.
        for (int i = 0; i < 40 && chooser == null; i++) {
            ShadowLooper.idleMainLooper();
            chooser = Shadows.shadowOf(app).getNextStartedActivity();
            if (chooser == null) {
                Thread.sleep(25);
            }
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only checks that the shared text begins with an opening brace.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("{"));
        // Sharing the logs leaves navigation on the settings screen.
        assertEquals(R.id.nav_settings, nav.getCurrentDestination().getId());
    }
}
