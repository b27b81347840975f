/*
 * Drives the Bluetooth steps of a passwordless OS logon push end to end against DuoServiceStandIn.
 * Each test goes through openOsLogonPush, which queues a logon push, has a LogonComputer offer the
 * logon's code and taps the push's notification; the test then answers the screens the push host
 * shows and checks where the flow lands or what the service stored. The bluetoothPermissionsUI
 * flag, written on every open, picks between the permission screens and the one-time screen. The
 * fields are shared between a test and openOsLogonPush and carry the latest message, the opened
 * activity and its push NavController. Setup declares Bluetooth LE and turns on
 * osPwlLogonIntegration before the service starts, and the service is stopped after each test.
 */
package com.welsarix.duomobile.ui.step_up_auth;

import static com.welsarix.duomobile.ui.step_up_auth.PushFlowScreens.click;
import static com.welsarix.duomobile.ui.step_up_auth.PushFlowScreens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.CheckPushFragment;
import com.welsarix.duomobile.ui.push.PushBluetoothEnablementFragment;
import com.welsarix.duomobile.ui.push.PushScreen;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothAdapterEnablementFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothPermissionsFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlWhyIsThisRequiredFragment;
import com.welsarix.duomobile.ui.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;

import accounts.DuoAccount;
import app.di.FeatureFlags;
import duoservice.DuoService;
import duoservice.Store;
import oslogon.LogonComputer;

/**
 * The Bluetooth steps of a passwordless OS logon push that the Duo service queued (a logon at a
 * computer), from the tap on its notification: with the Bluetooth permission screens on, a missing
 * permission is asked for (and "update later" offers to try again), a switched-off adapter is asked
 * to be turned on; each step, once answered, ends the push flow. With those screens off (as on a
 * fresh install), the one-time permission screen explains why it is needed, and Back returns to it;
 * once their remote flag has turned on, the permission granted there with Bluetooth off leads to the
 * OS logon adapter screen and, Bluetooth on, back to the push, which is approved at the service. An
 * approved logon's secret from the service is kept until Settings' "Encrypted secrets" deletes it,
 * and the row goes. The computer (the stand-in LogonComputer) offers the logon's code over Bluetooth;
 * Approve enables once the phone has read it, and a second logon at that computer sends its secret
 * back. The phone has Bluetooth LE: the application is created once the feature is declared.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BluetoothStepUpTest {
    /**
     * Created by the first getApplication call in setup, because lazy loading defers the
     * application until then.
     */
    private Application app;
    private DuoServiceStandIn duo;
    /**
     * The latest queued push message. It is null until the first openOsLogonPush in a test; after
     * that its pkey names the account that every later push in the test goes to. JUnit makes a
     * fresh instance for each test, so no test starts with another test's message.
     */
    private Map<String, String> message;
    /**
     * Set by each openOsLogonPush to the activity the tap opened, with the push host's controller
     * below it; later steps read both without reopening.
     */
    private V4MainActivity activity;
    private NavController push;
    /** Whether the service answers no request until the tapped push's screen has started. */
    private boolean fetchHeld;

    /**
     * Runs before each test. The system feature must be set before getApplication because that
     * call creates the application. The flag override goes through the application's components,
     * so it can only follow that call.
     */
    @Before
    public void bluetoothDevice() {
        Context system = android.app.ActivityThread.currentActivityThread().getSystemContext();
        Shadows.shadowOf(system.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app = RuntimeEnvironment.getApplication();
        FeatureFlags features = ((DuoMobileApplication) app).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.osPwlLogonIntegration.name, true);
        duo = DuoServiceStandIn.start();
    }

    /**
     * Runs after every test, failed ones included, so each test starts a service of its own.
     */
    @After
    public void stopService() {
        duo.stop();
    }

    @Test
    public void missingPermissionIsAskedForAndTheAnswerEndsThePush() {
        Fragment shown = openOsLogonPush(true, R.id.request_bluetooth_permission_destination);
        // On failure the message names the fragment that was actually shown.
        assertTrue(String.valueOf(shown), shown instanceof BluetoothPermissionsFragment);

        shown.requireView().findViewById(R.id.continue_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // Both permissions are asked for in a single request, scan before connect.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, request.requestedPermissions);

        // The grant goes to the shadow application first, so a permission check made while
        // handling the result finds them granted. The result is then handed to the activity
        // directly, because no system dialog runs.
        Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // Once the permission is granted, the flow ends at the inactive screen and does not return
        // to the push.
        assertEquals(R.id.noti_container_inactive_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void updateLaterOffersToTryAgain() {
        Fragment shown = openOsLogonPush(true, R.id.request_bluetooth_permission_destination);

        shown.requireView().findViewById(R.id.update_later_button).performClick();
        idle();
        // The screen is checked both by nav destination and by the fragment actually shown.
        assertEquals(R.id.bluetooth_update_later_destination, push.getCurrentDestination().getId());
        assertTrue(PushFlowScreens.shown(activity) instanceof BluetoothUpdateLaterFragment);

        PushFlowScreens.shown(activity).requireView().findViewById(R.id.try_again_button).performClick();
        idle();
        // Try again goes back to the same permission destination.
        assertEquals(R.id.request_bluetooth_permission_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void switchedOffBluetoothIsAskedToBeTurnedOnAndTheAnswerEndsThePush() {
        // Granted in advance so the flow passes the permission step; with the adapter off, it
        // stops at the push's enablement screen.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(false);
        Fragment shown = openOsLogonPush(true, R.id.push_bluetooth_enablement_destination);
        assertTrue(String.valueOf(shown), shown instanceof PushBluetoothEnablementFragment);

        // That screen's button is a Compose control, so it is found by its text and clicked
        // through its semantics action.
        click(shown.requireView(), app.getString(R.string.bluetooth_one_time_permission_continue));
        ShadowActivity.IntentForResult enable = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        // The system's enable-Bluetooth request appears as an intent started for a result.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        // Turned on before the result is delivered, so the flow finds the adapter enabled when it
        // handles RESULT_OK.
        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(R.id.noti_container_inactive_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void oneTimePermissionScreenExplainsWhyItIsNeededAndTheGrantReturnsToThePush() {
        // With the permission screens off, the one-time OS logon permission screen comes up
        // instead.
        Fragment shown = openOsLogonPush(false, R.id.request_bluetooth_permission_os_pwl_logon_destination);
        assertTrue(String.valueOf(shown), shown instanceof OsPwlBluetoothPermissionsFragment);

        shown.requireView().findViewById(R.id.learn_more_link).performClick();
        idle();
        // The learn-more link navigates inside the push host to the explanation screen.
        assertEquals(R.id.why_is_bluetooth_permission_required_destination, push.getCurrentDestination().getId());
        Fragment why = PushFlowScreens.shown(activity);
        assertTrue(String.valueOf(why), why instanceof OsPwlWhyIsThisRequiredFragment);
        assertEquals(app.getString(R.string.bluetooth_why_is_permission_required_title),
                ((TextView) why.requireView().findViewById(R.id.title)).getText().toString());

        // Back from the explanation pops the push host back to the one-time screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(R.id.request_bluetooth_permission_os_pwl_logon_destination, push.getCurrentDestination().getId());

        // A fresh install grants the permissions asked (scan and connect) and is back at the push.
        PushFlowScreens.shown(activity).requireView().findViewById(R.id.action_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // This grant returns to the push check screen, not the inactive screen the permission
        // screens lead to.
        assertEquals(R.id.push_check_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void touchAtContinuesCentreOnTheOneTimeScreenAsksForThePermission() {
        // Unlike the other tests, this one reaches the button through real touch events instead of
        // performClick. If anything covers the button or declines the touch, no permission request
        // is made.
        View cont = openOsLogonPush(false, R.id.request_bluetooth_permission_os_pwl_logon_destination).requireView().findViewById(R.id.action_button);
        int[] at = new int[2];
        cont.getLocationInWindow(at);
        // Gives the centre in window coordinates, which the decor view also uses because it sits
        // at the window's origin. For example, a 200 by 48 button at (100, 600) gives (200, 624).
        float x = at[0] + cont.getWidth() / 2f, y = at[1] + cont.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 40 ms after the down, well short of the long-press timeout, so the pair
        // reads as a tap.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // A missing request is passed on as null, so the assertion fails with its own message
        // instead of a NullPointerException.
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, request == null ? null : request.requestedPermissions);
    }

    @Test
    public void oneTimeContinueAllowedReadsTheComputersCodeAndTheLogonIsApproved() {
        // The phone's Bluetooth is on; the request's details come by the push screen's own fetch.
        Shadows.shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // Makes openOsLogonPush tap the notification while holding duo.store's monitor.
        fetchHeld = true;
        openOsLogonPush(false, R.id.request_bluetooth_permission_os_pwl_logon_destination).requireView().findViewById(R.id.action_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Waits on both conditions because the check screen can be shown while Approve is still
        // disabled.
        PushScreen.idleUntil(() -> PushFlowScreens.shown(activity) instanceof CheckPushFragment
                && ((CheckPushFragment) PushFlowScreens.shown(activity)).getBinding().transactionApproveButton.isEnabled());
        View approve = ((CheckPushFragment) PushFlowScreens.shown(activity)).getBinding().transactionApproveButton;
        assertEquals(View.VISIBLE, ((CheckPushFragment) PushFlowScreens.shown(activity)).getBinding().pushWindow.getVisibility());
        assertTrue(approve.isEnabled());
        approve.performClick();
        // The approval reaches the service asynchronously, so the wait is for the stored status to
        // leave pending; the exact value is checked afterwards.
        PushScreen.idleUntil(() -> !duo.store.read().transactions.get(message.get("urgid")).status.equals("pending"));
        assertEquals("approve", duo.store.read().transactions.get(message.get("urgid")).status);
    }

    @Test
    public void oneTimePermissionLeadsToTheOsLogonAdapterScreenWhenBluetoothIsOff() {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(false);
        Fragment shown = openOsLogonPush(false, R.id.request_bluetooth_permission_os_pwl_logon_destination);
        // The permission screens' remote flag turns on while the one-time screen is shown.
        FeatureFlags features = ((DuoMobileApplication) app).getAppComponent().baseComponent.getKeyStore();
        // Written after the open because openOsLogonPush sets this flag itself; the grant below
        // sees the new value.
        features.repository.setOverride(features.bluetoothPermissionsUI.name, true);

        shown.requireView().findViewById(R.id.action_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // With the flag now on and the adapter off, the grant leads to the OS logon adapter screen
        // instead of the push check screen.
        assertEquals(R.id.request_bluetooth_adapter_enablement_os_pwl_logon_destination, push.getCurrentDestination().getId());
        assertTrue(PushFlowScreens.shown(activity) instanceof OsPwlBluetoothAdapterEnablementFragment);

        PushFlowScreens.shown(activity).requireView().findViewById(R.id.action_button).performClick();
        // This screen opens the Bluetooth settings page for a result, not the enable request the
        // push's own enablement screen starts.
        ShadowActivity.IntentForResult settings = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, settings.intent.getAction());
        // Turned on before the result is delivered, so the flow finds Bluetooth on and returns to
        // the push.
        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(R.id.push_check_destination, push.getCurrentDestination().getId());

        ((CheckPushFragment) PushFlowScreens.shown(activity)).getBinding().transactionApproveButton.performClick();
        // Copied into a local so the wait's lambda reads a fixed id.
        String urgid = message.get("urgid");
        PushScreen.idleUntil(() -> !duo.store.read().transactions.get(urgid).status.equals("pending"));
        assertEquals("approve", duo.store.read().transactions.get(urgid).status);
    }

    @Test
    public void approvedLogonKeepsTheComputersSecretUntilSettingsDeletesIt() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // With the permissions already granted, the push opens straight at the check screen.
        Fragment shown = openOsLogonPush(false, R.id.push_check_destination);
        ((CheckPushFragment) shown).getBinding().transactionApproveButton.performClick();
        // The service's reply hands the phone the computer's secret, kept encrypted under the logon's id.
        String logonId = duo.store.read().transactions.get(message.get("urgid")).osLogonId;
        // The account's metadata stays null until the service's reply is stored, so non-null marks
        // the arrival; the logon id read from the service's transaction must then be one of its
        // keys.
        PushScreen.idleUntil(() -> account().metadata != null);
        assertTrue(account().metadata.containsKey(logonId));

        // Settings belongs to the main nav host, not the push host, so that host's controller is
        // used.
        NavController main = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment)).getNavController();
        main.navigate(R.id.nav_settings);
        idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_main_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The row is looked up by its preference key and has to be visible while a secret is
        // stored.
        Preference secrets = settings.findPreference("encrypted_secrets");
        assertTrue(secrets.isVisible());
        secrets.performClick();
        idle();
        // The row opens a dialog destination, and the dialog's positive button confirms the
        // deletion.
        assertEquals(R.id.nav_delete_encrypted_secrets_dialog, main.getCurrentDestination().getId());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion finishes asynchronously. The row hiding marks it as done, and after that the
        // account holds no metadata at all.
        PushScreen.idleUntil(() -> !secrets.isVisible());
        assertNull(account().metadata);
        assertFalse(secrets.isVisible());
    }

    @Test
    public void logonsAtOneComputerAreApprovedOnceItsCodeIsReadAndItsSecretComesBack() throws Exception {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Two logons at the same computer for the same account, since openOsLogonPush reuses the
        // message's pkey. The expected match value is null for the first approval and true for the
        // second.
        for (Boolean matches : new Boolean[]{null, true}) {
            CheckPushFragment shown = (CheckPushFragment) openOsLogonPush(false, R.id.push_check_destination);
            // Each round waits for Approve to enable before clicking it.
            PushScreen.idleUntil(() -> shown.getBinding().transactionApproveButton.isEnabled());
            shown.getBinding().transactionApproveButton.performClick();
            PushScreen.idleUntil(() -> !duo.store.read().transactions.get(message.get("urgid")).status.equals("pending"));
            assertEquals("approve", duo.store.read().transactions.get(message.get("urgid")).status);
            // The first approval has the computer's secret issued; the second sends it back.
            assertEquals(matches, duo.store.read().transactions.get(message.get("urgid")).osLogonSecretMatches);
        }
        // A computer answering for another phone: the phone can't decrypt the code, and Approve stays disabled.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // Generates a new 2048-bit RSA key; its X.509 encoding is wrapped in PEM markers with no
        // line breaks. The phone never holds the private half of this key.
        generator.initialize(2048);
        String other = "-----BEGIN PUBLIC KEY-----" + Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded())
                + "-----END PUBLIC KEY-----";
        // A different computer, offering the code encrypted to that other key.
        CheckPushFragment shown = (CheckPushFragment) openOsLogonPush(false, R.id.push_check_destination, "Acme laptop", other);
        // The condition never holds, so nothing ends the wait early; this gives the phone every
        // chance to read the code before Approve is checked.
        PushScreen.idleUntil(() -> false);
        assertFalse(shown.getBinding().transactionApproveButton.isEnabled());
    }

    /**
     * Looks the account up by the pkey of the latest message, which is the account activated by
     * the first open in the test.
     */
    private DuoAccount account() {
        return (DuoAccount) ((DuoMobileApplication) app).getAppComponent().getAccountsRepository().getAccount(message.get("pkey"));
    }

    /**
     * Activates an account at the service, has the service queue a passwordless OS logon push for it,
     * taps its notification and returns the push host's screen.
     */
    private Fragment openOsLogonPush(boolean permissionScreens, int expectedDestination) {
        // Uses the default computer and a null key, so the code is encrypted to the device's own
        // registered key.
        return openOsLogonPush(permissionScreens, expectedDestination, "Acme workstation", null);
    }

    /** As above, at the named computer, which offers the logon's code encrypted to the given key (null: the phone's). */
    private Fragment openOsLogonPush(boolean permissionScreens, int expectedDestination, String computer, String publicKey) {
        // Written before the tap, so the flow opened below reads the requested value.
        FeatureFlags features = ((DuoMobileApplication) app).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.bluetoothPermissionsUI.name, permissionScreens);
        // Activates an account only on the first call in a test; later calls queue pushes to the
        // same account.
        String pkey = message == null ? duo.activate("bob").pkey : message.get("pkey");
        // This class reads back at least urgid and pkey from the returned message.
        message = DuoService.queuePush(duo.store, pkey, computer, "192.0.2.10", "Anytown", null, false, false, true, 300);
        // The queued transaction supplies the txid and OS logon id under which the computer offers
        // its code.
        Store.Transaction logon = duo.store.read().transactions.get(message.get("urgid"));
        try {
            // With no key given, the device's public key from the service's records is used, so
            // the phone can decrypt the code.
            new LogonComputer(computer).offer(logon.txid, logon.osLogonId,
                    publicKey != null ? publicKey : duo.store.read().devices.get(pkey).publicKey);
        } catch (GeneralSecurityException e) {
            // A key failure fails the test at once, and wrapping it spares every caller a throws
            // clause.
            throw new AssertionError(e);
        }
        // Delivered before the tap, so the notification looked up below already exists.
        DuoServiceStandIn.deliver(message);
        // With fetchHeld set, the tap holds the store's monitor until the activity is set up;
        // otherwise a new object is locked, which excludes nothing.
        synchronized (fetchHeld ? duo.store : new Object()) {
            activity = PushFlowScreens.tap(PushScreen.notification(message.get("urgid")));
        }
        push = PushFlowScreens.push(activity);
        // Waits for the expected destination. The assert then reports the actual destination if
        // the wait ended without reaching it.
        PushScreen.idleUntil(() -> push.getCurrentDestination().getId() == expectedDestination);
        assertEquals(expectedDestination, push.getCurrentDestination().getId());
        return PushFlowScreens.shown(activity);
    }
}
