/*
 * Checks the notification troubleshooter against the simulated device state. The test shuts off
 * the network and notifications, turns the details feature on, and reads the list's rows and
 * header through the adapter. It then restores both settings and pauses and resumes the activity
 * so the checks run again. Last, it clicks a failing row and follows navigation to its detail
 * screen.
 */
package com.welsarix.duomobile.ui.troubleshoot;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.FeatureImpl;
import app.troubleshoot.FailingState;
import app.troubleshoot.TroubleshootListAdapter;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notification troubleshooter: each check passes or fails for the device state, the header
 * counts the failures, coming back to the screen checks again, and (with the details feature on)
 * a failing row opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TroubleshootTest {

    @Test
    public void checksFollowTheDeviceStateAndAreRedoneOnReturn() {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Keeps the default active network so the same object can be put back when the user fixes
        // the network below.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        FeatureImpl details = app.getAppComponent().getFeatures().troubleshootingDetails;
        // The override is set before the activity is built, so the list is created with the
        // details feature on.
        details.repository.setOverride(details.name, true);

        // setup() drives the activity through create, start and resume, so the nav host and its
        // graph exist before navigating.
        ActivityController<V4MainActivity> controller = Robolectric.buildActivity(V4MainActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment);
        NavController nav = host.getNavController();
        nav.navigate(R.id.troubleshoot_navigation);
        // Navigation and fragment transactions are posted to the main looper; without idling, the
        // troubleshoot fragment would not be attached yet.
        ShadowLooper.idleMainLooper();
        TroubleshootListFragment fragment = (TroubleshootListFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The fragment's root view is the RecyclerView itself, so no child lookup is needed.
        RecyclerView rows = (RecyclerView) fragment.requireView();
        TroubleshootListAdapter adapter = (TroubleshootListAdapter) rows.getAdapter();

        // A fresh install: no network, notifications off, no push token, no backup, no accounts.
        Map<TroubleshootEntry, Boolean> checks = shown(adapter);
        assertEquals(Boolean.FALSE, checks.get(TroubleshootEntry.HAS_INTERNET));
        assertEquals(Boolean.FALSE, checks.get(TroubleshootEntry.HAS_NOTIFICATIONS_ENABLED));
        assertEquals(Boolean.FALSE, checks.get(TroubleshootEntry.HAS_PUSH_REGISTERED));
        assertEquals(Boolean.TRUE, checks.get(TroubleshootEntry.NO_DISABLED_ACCOUNTS));
        // Four checks fail in this state. Fixing the network and notifications removes two of
        // them, which gives the count of two asserted further down.
        assertEquals(4, ((FailingState) adapter.headerItem).failureCount);

        // The user fixes the network and notifications in the system and comes back.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        Shadows.shadowOf(notifications).setNotificationsEnabled(true);
        // Pausing and resuming stands in for leaving to system settings and coming back, which
        // makes the list run its checks again.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        checks = shown(adapter);
        assertEquals(Boolean.TRUE, checks.get(TroubleshootEntry.HAS_INTERNET));
        assertEquals(Boolean.TRUE, checks.get(TroubleshootEntry.HAS_NOTIFICATIONS_ENABLED));
        assertEquals(2, ((FailingState) adapter.headerItem).failureCount);

        // The push registration row (after the header) opens its detail screen.
        int position = new ArrayList<>(checks.keySet()).indexOf(TroubleshootEntry.HAS_PUSH_REGISTERED) + 1;
        // The row must be scrolled in and laid out first, because findViewByPosition returns null
        // for rows with no view.
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        rows.getLayoutManager().findViewByPosition(position).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_troubleshoot_details, nav.getCurrentDestination().getId());
        assertEquals(TroubleshootEntry.HAS_PUSH_REGISTERED,
                nav.getCurrentBackStackEntry().getArguments().getSerializable("entryItem"));
    }

    /**
     * Copies the adapter's Pair items into a map from check to result. The LinkedHashMap keeps the
     * adapter's row order, and a repeated check keeps its last value.
     */
    private static Map<TroubleshootEntry, Boolean> shown(TroubleshootListAdapter adapter) {
        Map<TroubleshootEntry, Boolean> checks = new LinkedHashMap<>();
        for (Object item : adapter.troubleshootItems) {
            checks.put((TroubleshootEntry) ((Pair) item).getFirst(), (Boolean) ((Pair) item).getSecond());
        }
        return checks;
    }
}
