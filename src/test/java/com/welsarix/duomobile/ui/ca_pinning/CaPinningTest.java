/*
 * Drives the CA pinning screen inside the real main activity and checks its view model's flows
 * against the app's shared preferences. One navigation controller and one preferences object span
 * all three phases: a cancelled switch-off, a confirmed one, and a reopen. Because of this, the
 * reopen can only see false through what the confirmed phase stored.
 */
package com.welsarix.duomobile.ui.ca_pinning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ToggleStateHolder;

/**
 * The CA pinning screen: pinning is on by default; switching it off asks first (cancel keeps it
 * on), a confirmed switch-off is stored and asks for a restart, and the screen opens later with
 * the stored choice.
 */
@RunWith(RobolectricTestRunner.class)
public class CaPinningTest {

    @Test
    public void switchingPinningOffIsConfirmedStoredAndKept() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // This is the same preferences instance the screen writes to, so the key checked below is
        // read straight from it.
        SharedPreferences prefs = app.getAppComponent().getSharedPreferences();
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        NavController nav = host.getNavController();
        nav.navigate(R.id.ca_pinning_graph);
        // Navigation commits its fragment transaction on the main looper, so idling lets it finish
        // before the primary navigation fragment is read as the pinning screen.
        ShadowLooper.idleMainLooper();
        ToggleStateHolder screen = ((CaPinningFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewmodel();
        assertEquals(Boolean.TRUE, screen.enabledFlow.getValue());

        // Asking to turn pinning off only raises the confirmation dialog, and the enabled flow
        // stays true until it is confirmed.
        screen.onCaPinningEnabledChange(false);
        assertEquals(Boolean.TRUE, screen.disableDialogVisibleFlow.getValue());
        screen.onDisableDialogDismissed();
        assertEquals(Boolean.FALSE, screen.disableDialogVisibleFlow.getValue());
        assertEquals(Boolean.TRUE, screen.enabledFlow.getValue());
        // Cancelling must not write the key at all, not even as true, so presence is checked
        // rather than the value.
        assertFalse(prefs.contains("disable_ca_pinning"));

        screen.onCaPinningEnabledChange(false);
        screen.onDisableDialogConfirmed();
        // Drains posted work so the stored write and the flow updates are visible before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("disable_ca_pinning", false));
        assertEquals(Boolean.FALSE, screen.enabledFlow.getValue());
        assertEquals(Boolean.TRUE, screen.restartRequiredDialogVisibleFlow.getValue());

        // Popping and navigating again builds a fresh fragment and view model, so the false read
        // below comes from the stored preference.
        nav.popBackStack();
        nav.navigate(R.id.ca_pinning_graph);
        ShadowLooper.idleMainLooper();
        ToggleStateHolder reopened = ((CaPinningFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewmodel();
        assertEquals(Boolean.FALSE, reopened.enabledFlow.getValue());
    }
}
