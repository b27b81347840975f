/*
 * Each test queues an alert with DuoService.queueAlert for an account activated in setUp and
 * delivers its push message. It waits for the notification, whose id is the hash code of the
 * alert's deviceChangeNotiId, and opens V4MainActivity with that notification's saved intent. It
 * then follows the push navigation host and reads the alert's status back from duo.store. The
 * service started in setUp is stopped after each test.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import accounts.DuoAccount;
import app.labels.FirebaseOnlyLabel;
import duoservice.DuoService;

/**
 * A security alert from the service (a phone added to the user's account): its push message reaches
 * the app as FCM delivers it, its notification opens the alert as the app fetched it from the service,
 * and "Yes, it was me" is answered at the service as a valid change; an alert that can't pause the
 * account opens on its details, where "No, it wasn't me" reports it at the service as fraud. The
 * response screen names each outcome to analytics and shows the report's title. A password reset made at
 * an SSO login names, on its details, the email address submitted there.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityAlertTest {
    /**
     * Set up again before every test, because JUnit creates a new instance for each test method.
     */
    private DuoServiceStandIn duo;
    private DuoAccount account;

    @Before
    public void setUp() {
        duo = DuoServiceStandIn.start();
        account = duo.activate("alice");
    }

    @After
    public void tearDown() {
        // Stopping after each test keeps one test's alerts out of the next.
        duo.stop();
    }

    @Test
    public void alertOpenedFromItsNotificationIsAnsweredAsValid() {
        // Passing true here makes the alert open on the quarantine information screen; the other
        // tests pass false and open on the details screen.
        Map<String, String> push = DuoService.queueAlert(duo.store, account.pkey, "new_auth_device", "Pixel 9", "phone",
                "192.0.2.20", "Anytown", true, 3600);
        // Its hash code is the id of the posted notification.
        String id = push.get("deviceChangeNotiId");
        DuoServiceStandIn.deliver(push);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted after delivery returns, so the test polls for it.
        MainScreen.await(() -> Shadows.shadowOf(manager).getNotification(id.hashCode()) != null);
        // The PendingIntent's saved intent is the one that tapping the notification would start.
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(id.hashCode()).contentIntent).getSavedIntent();
        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, tap).setup();

        // The fetched alert: a phone was added, and the user may lock the account (the primer screen).
        NavController nav = ((NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment)).getNavController();
        // The alert is fetched from the service first, so reaching this destination takes polling.
        MainScreen.await(() -> nav.getCurrentDestination().getId() == R.id.quarantine_information_destination);
        TextView title = main.get().findViewById(R.id.title);
        assertEquals(main.get().getString(R.string.new_device_title, "phone"), title.getText().toString());

        // On this screen the dismiss control answers the alert, and the service records it as
        // valid.
        main.get().findViewById(R.id.dismiss).performClick();
        // The test waits only until the status leaves pending, so a wrong outcome fails the
        // assertion below instead of timing out.
        MainScreen.await(() -> !duo.store.read().alerts.get(id).status.equals("pending"));
        assertEquals("valid", duo.store.read().alerts.get(id).status);
        MainScreen.await(() -> nav.getCurrentDestination().getId() == R.id.auth_factor_change_response_destination);
        // The response screen is the primary navigation fragment of the push host.
        CyraRenResponseFragment response = (CyraRenResponseFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(new FirebaseOnlyLabel("security_alert.device_activity.access_remains"), response.getPresenter().screenTracker.screenName);
    }

    @Test
    public void alertDetailsAnsweredNotMeAreReportedAsFraud() {
        Map<String, String> push = DuoService.queueAlert(duo.store, account.pkey, "new_auth_device", "Pixel 9", "phone",
                "192.0.2.20", "Anytown", false, 3600);
        String id = push.get("deviceChangeNotiId");
        DuoServiceStandIn.deliver(push);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MainScreen.await(() -> Shadows.shadowOf(manager).getNotification(id.hashCode()) != null);
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(id.hashCode()).contentIntent).getSavedIntent();
        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, tap).setup();

        NavController nav = ((NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment)).getNavController();
        MainScreen.await(() -> nav.getCurrentDestination().getId() == R.id.auth_factor_change_details_destination);
        TextView title = main.get().findViewById(R.id.title);
        assertEquals(main.get().getString(R.string.new_device_title, "phone"), title.getText().toString());
        TextView location = main.get().findViewById(R.id.location_label);
        assertEquals("Anytown", location.getText().toString());

        // MainScreen.tap looks for the text in Compose nodes or Views under the alert window.
        // assertTrue makes sure a control was found and tapped.
        assertTrue(MainScreen.tap(main.get().findViewById(R.id.alert_window), main.get().getString(R.string.security_alert_not_me)));
        MainScreen.await(() -> !duo.store.read().alerts.get(id).status.equals("pending"));
        assertEquals("fraud", duo.store.read().alerts.get(id).status);
        MainScreen.await(() -> nav.getCurrentDestination().getId() == R.id.auth_factor_change_response_destination);
        CyraRenResponseFragment response = (CyraRenResponseFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(new FirebaseOnlyLabel("security_alert.device_activity.reported"), response.getPresenter().screenTracker.screenName);
        // The response view's title may be added after navigation, so the test waits for it.
        MainScreen.await(() -> response.requireView().findViewById(R.id.title) != null);
        assertEquals(main.get().getString(R.string.auth_factor_change_reported_title), ((TextView) response.requireView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void ssoPasswordResetDetailsNameTheEmailSubmittedThere() {
        // This overload adds the email address submitted at the login; the device name and type
        // are null for a password reset.
        Map<String, String> push = DuoService.queueAlert(duo.store, account.pkey, "password_reset", null, null,
                "192.0.2.20", "Anytown", false, "alice.smith@acme.example", 3600);
        String id = push.get("deviceChangeNotiId");
        DuoServiceStandIn.deliver(push);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MainScreen.await(() -> Shadows.shadowOf(manager).getNotification(id.hashCode()) != null);
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(manager).getNotification(id.hashCode()).contentIntent).getSavedIntent();
        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, tap).setup();

        NavController nav = ((NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment)).getNavController();
        MainScreen.await(() -> nav.getCurrentDestination().getId() == R.id.auth_factor_change_details_destination);
        // The user label appears only once the details have loaded.
        MainScreen.await(() -> main.get().findViewById(R.id.user_label) != null);
        assertEquals("alice.smith@acme.example", ((TextView) main.get().findViewById(R.id.user_label)).getText().toString());
    }
}
