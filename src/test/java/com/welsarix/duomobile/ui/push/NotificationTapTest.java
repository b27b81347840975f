package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenDetailsFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.dialog.DuoAccountNotFoundDialogFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothNotAvailableFragment;
import com.welsarix.duomobile.ui.step_up_auth.MelleRoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import accounts.DuoAccount;
import app.di.FeatureFlags;
import duoservice.DuoService;

/**
 * Tapping a notification (or its Deny action) opens the main activity with the push host showing
 * the screen for it, given what the notification carries: the approval screen with that push (the
 * code entry screen for a push with a step-up code, the denial screen for Deny), the security-alert
 * screens with that alert; a passwordless OS logon push on a device without Bluetooth shows that it
 * can't be answered there (OK ends the flow), and a push for an account not on the phone says so until
 * the user answers.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    private DuoServiceStandIn duo;
    private DuoAccount account;

    @Before
    public void setUp() {
        duo = DuoServiceStandIn.start();
        // The account as activation at the service stores it.
        account = duo.activate("alice");
    }

    @After
    public void tearDown() {
        duo.stop();
    }

    @Test
    public void pushTapOpensTheApprovalScreenWithThatPush() {
        Map<String, String> push = duo.loginRequest(account, null);
        Fragment shown = tap(notificationFor(push, "urgid").contentIntent, R.id.push_check_destination);

        assertTrue(String.valueOf(shown), shown instanceof CheckPushFragment);
        assertEquals(push.get("urgid"), ((CheckPushFragment) shown).getViewModel().pushTransaction.getUrgId());
    }

    @Test
    public void pushForAnAccountNotOnThePhoneShowsAccountNotFoundUntilAnswered() {
        Map<String, String> push = new HashMap<>(duo.loginRequest(account, null));
        push.put("pkey", "DPUNKNOWNPKEY0000009");
        // The service holds it for that account too, so the phone's own fetches don't find it as alice's.
        duo.store.update(state -> state.transactions.get(push.get("urgid")).pkey = push.get("pkey"));
        PushScreen screen = PushScreen.open(notificationFor(push, "urgid").contentIntent);
        PushScreen.idleUntil(() -> screen.shown(true) != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Fragment dialog = screen.shown(true);
        assertTrue(String.valueOf(dialog), dialog instanceof DuoAccountNotFoundDialogFragment);
        ((AlertDialog) ((DialogFragment) dialog).requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PushScreen.idleUntil(() -> screen.destination() == R.id.noti_container_inactive_destination);
        assertEquals(R.id.noti_container_inactive_destination, screen.destination());
    }

    @Test
    public void denyActionOpensTheDenialScreenWithThatPush() {
        Map<String, String> push = duo.loginRequest(account, null);
        Fragment shown = tap(notificationFor(push, "urgid").actions[0].actionIntent, R.id.push_denying_destination);

        assertTrue(String.valueOf(shown), shown instanceof PushDenialFragment);
        assertEquals(push.get("urgid"), ((PushDenialFragment) shown).getPresenter().pushTransaction.getUrgId());
    }

    @Test
    public void stepUpPushTapOpensTheCodeEntryScreenWithThatPush() {
        Map<String, String> push = duo.loginRequest(account, 6);
        Fragment shown = tap(notificationFor(push, "urgid").contentIntent, R.id.step_up_auth_destination);

        assertTrue(String.valueOf(shown), shown instanceof MelleRoFragment);
        assertEquals(push.get("urgid"), ((MelleRoFragment) shown).getPresenter().pushData.getPushTransaction().getUrgId());
    }

    @Test
    public void osLogonPushOnADeviceWithoutBluetoothShowsThatItCantBeAnswered() {
        FeatureFlags features = ((DuoMobileApplication) RuntimeEnvironment.getApplication()).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.osPwlLogonIntegration.name, true);
        features.repository.setOverride(features.bluetoothPermissionsUI.name, true);
        Map<String, String> push = new HashMap<>(duo.loginRequest(account, null));
        push.put("is_pwl_os_logon", "true");

        PushScreen screen = PushScreen.open(notificationFor(push, "urgid").contentIntent);
        PushScreen.idleUntil(() -> screen.shown(false) instanceof OsPwlBluetoothNotAvailableFragment);

        assertTrue(String.valueOf(screen.shown(false)), screen.shown(false) instanceof OsPwlBluetoothNotAvailableFragment);
        // OK ends the push flow: the push host is back at its resting screen.
        screen.tap(screen.controller.get().getString(R.string.dialog_OK));
        PushScreen.idleUntil(() -> screen.destination() == R.id.noti_container_inactive_destination);
        assertEquals(R.id.noti_container_inactive_destination, screen.destination());
    }

    @Test
    public void alertTapOpensTheSecurityAlertScreenWithThatAlert() {
        Map<String, String> push = DuoService.queueAlert(duo.store, account.pkey, "new_auth_device", "Pixel 9", "phone",
                "192.0.2.20", "Anytown", false, 3600);
        Fragment shown = tap(notificationFor(push, "deviceChangeNotiId").contentIntent, R.id.auth_factor_change_details_destination);

        assertTrue(String.valueOf(shown), shown instanceof CyraRenDetailsFragment);
        assertEquals(push.get("deviceChangeNotiId"), ((CyraRenDetailsFragment) shown).getPresenter().notificationId);
    }

    /** The notification that the service's push message, as FCM delivers it, ends in. */
    private static Notification notificationFor(Map<String, String> push, String idKey) {
        String id = push.get(idKey);
        DuoServiceStandIn.deliver(push);
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification posted = null;
        // The service hands the message on off the main thread; the notification is built on the main
        // dispatcher, its account logo on another thread.
        for (int i = 0; i < 300 && posted == null; i++) {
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
        // The screen is on the push host's back stack (a dialog may stand over it), once the app has
        // what it shows from the service.
        com.welsarix.duomobile.ui.account_list.MainScreen.await(() -> {
            try {
                host.getNavController().getBackStackEntry(expectedDestination);
                return true;
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        });
        Fragment shown = null;
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                shown = fragment;
            }
        }
        return shown;
    }
}
