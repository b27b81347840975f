package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.push.PushMessagingService;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenLandingFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothNotAvailableFragment;
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import accounts.DuoAccount;
import app.di.FeatureFlags;

/**
 * Tapping a notification (or its Deny action) opens the main activity with the push host showing
 * the screen for it, given what the notification carries: the approval screen with that push (the
 * code entry screen for a push with a step-up code, the denial screen for Deny), the security-alert
 * screen with that alert; a passwordless OS logon push on a device without Bluetooth shows that it
 * can't be answered there.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    private static final String PKEY = "DPTESTPKEY0000000003";

    @Test
    public void pushTapOpensTheApprovalScreenWithThatPush() {
        Fragment shown = tap(notificationFor("urgid", "URGT").contentIntent, R.id.push_check_destination);

        assertTrue(String.valueOf(shown), shown instanceof CheckPushFragment);
        assertEquals("URGT", ((CheckPushFragment) shown).getViewModel().pushTransaction.getUrgId());
    }

    @Test
    public void denyActionOpensTheDenialScreenWithThatPush() {
        Fragment shown = tap(notificationFor("urgid", "URGD").actions[0].actionIntent, R.id.push_denying_destination);

        assertTrue(String.valueOf(shown), shown instanceof PushDenialFragment);
        assertEquals("URGD", ((PushDenialFragment) shown).getPresenter().pushTransaction.getUrgId());
    }

    @Test
    public void stepUpPushTapOpensTheCodeEntryScreenWithThatPush() {
        Fragment shown = tap(notificationFor("urgid", "URGS", "contains_step_up_code", "true").contentIntent, R.id.step_up_auth_destination);

        assertTrue(String.valueOf(shown), shown instanceof MelleRoFragment);
        assertEquals("URGS", ((MelleRoFragment) shown).getPresenter().pushData.getPushTransaction().getUrgId());
    }

    @Test
    public void osLogonPushOnADeviceWithoutBluetoothShowsThatItCantBeAnswered() {
        FeatureFlags features = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.osPwlLogonIntegration.name, true);
        features.repository.setOverride(features.bluetoothPermissionsUI.name, true);

        Fragment shown = tap(notificationFor("urgid", "URGO", "is_pwl_os_logon", "true").contentIntent, R.id.bluetooth_not_available_destination);

        assertTrue(String.valueOf(shown), shown instanceof OsPwlBluetoothNotAvailableFragment);
    }

    @Test
    public void alertTapOpensTheSecurityAlertScreenWithThatAlert() {
        Fragment shown = tap(notificationFor("deviceChangeNotiId", "ALERTT").contentIntent, R.id.auth_factor_change_landing_destination);

        assertTrue(String.valueOf(shown), shown instanceof CyraRenLandingFragment);
        assertEquals("ALERTT", ((CyraRenLandingFragment) shown).getPresenter().notificationId);
    }

    /** The notification that FCM's message with this id (and further entries) ends in. */
    private static Notification notificationFor(String idKey, String id, String... more) {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        DuoAccount account = new DuoAccount(null, null, "Acme", null, PKEY, null);
        account.pushHost = "localhost";
        account.pushToken = "push-secret";
        app.getAppComponent().getRequestClient().upsertAccount(account);
        Bundle data = new Bundle();
        data.putString("pkey", PKEY);
        data.putString(idKey, id);
        data.putString("message", "Log in to Acme VPN?");
        for (int i = 0; i < more.length; i += 2) {
            data.putString(more[i], more[i + 1]);
        }
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification posted = null;
        // The notification is built on the main dispatcher, its account logo on another thread.
        for (int i = 0; i < 100 && posted == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            posted = notifications.getNotification(id.hashCode());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no notification for " + id, posted);
        return posted;
    }

    /** Opens the notification's intent (its content or an action) and returns the push host's screen. */
    private static Fragment tap(PendingIntent opened, int expectedDestination) {
        Intent tap = Shadows.shadowOf(opened).getSavedIntent();
        assertEquals(V4MainActivity.class.getName(), tap.getComponent().getClassName());
        ActivityController<V4MainActivity> main = Robolectric.buildActivity(V4MainActivity.class, tap).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_push_fragment);
        // The screen is on the push host's back stack (a dialog may stand over it).
        host.getNavController().getBackStackEntry(expectedDestination);
        Fragment shown = null;
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                shown = fragment;
            }
        }
        return shown;
    }
}
