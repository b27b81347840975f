package com.welsarix.duomobile.ui.step_up_auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.push.PushMessagingService;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.PushBluetoothEnablementFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothPermissionsFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlWhyIsThisRequiredFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import accounts.DuoAccount;
import app.di.FeatureFlags;

/**
 * The Bluetooth steps of a passwordless OS logon push, from the tap on its notification: with the
 * Bluetooth permission screens on, a missing permission is asked for (and "update later" offers to
 * try again), a switched-off adapter is asked to be turned on; each step, once answered, ends the
 * push flow. With those screens off, the one-time permission screen explains why it is needed.
 * The phone has Bluetooth LE: the application is created once the feature is declared.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BluetoothStepUpTest {
    private static final String PKEY = "DPTESTPKEY0000000009";
    private Application app;
    private V4MainActivity activity;
    private NavController push;

    @Before
    public void bluetoothDevice() {
        Context system = android.app.ActivityThread.currentActivityThread().getSystemContext();
        Shadows.shadowOf(system.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        app = RuntimeEnvironment.getApplication();
        FeatureFlags features = ((DuoMobileApplication) app).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.osPwlLogonIntegration.name, true);
    }

    @Test
    public void missingPermissionIsAskedForAndTheAnswerEndsThePush() {
        Fragment shown = openOsLogonPush(true, R.id.request_bluetooth_permission_destination);
        assertTrue(String.valueOf(shown), shown instanceof BluetoothPermissionsFragment);

        shown.requireView().findViewById(R.id.continue_button).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, request.requestedPermissions);

        Shadows.shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(R.id.noti_container_inactive_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void updateLaterOffersToTryAgain() {
        Fragment shown = openOsLogonPush(true, R.id.request_bluetooth_permission_destination);

        shown.requireView().findViewById(R.id.update_later_button).performClick();
        idle();
        assertEquals(R.id.bluetooth_update_later_destination, push.getCurrentDestination().getId());
        assertTrue(shownFragment() instanceof BluetoothUpdateLaterFragment);

        shownFragment().requireView().findViewById(R.id.try_again_button).performClick();
        idle();
        assertEquals(R.id.request_bluetooth_permission_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void switchedOffBluetoothIsAskedToBeTurnedOnAndTheAnswerEndsThePush() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        Shadows.shadowOf(adapter).setEnabled(false);
        Fragment shown = openOsLogonPush(true, R.id.push_bluetooth_enablement_destination);
        assertTrue(String.valueOf(shown), shown instanceof PushBluetoothEnablementFragment);

        click(shown.requireView(), app.getString(R.string.bluetooth_one_time_permission_continue));
        ShadowActivity.IntentForResult enable = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());

        Shadows.shadowOf(adapter).setEnabled(true);
        Shadows.shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(R.id.noti_container_inactive_destination, push.getCurrentDestination().getId());
    }

    @Test
    public void oneTimePermissionScreenExplainsWhyItIsNeeded() {
        Fragment shown = openOsLogonPush(false, R.id.request_bluetooth_permission_os_pwl_logon_destination);
        assertTrue(String.valueOf(shown), shown instanceof OsPwlBluetoothPermissionsFragment);

        shown.requireView().findViewById(R.id.learn_more_link).performClick();
        idle();
        assertEquals(R.id.why_is_bluetooth_permission_required_destination, push.getCurrentDestination().getId());
        Fragment why = shownFragment();
        assertTrue(String.valueOf(why), why instanceof OsPwlWhyIsThisRequiredFragment);
        assertEquals(app.getString(R.string.bluetooth_why_is_permission_required_title),
                ((TextView) why.requireView().findViewById(R.id.title)).getText().toString());
    }

    /** Posts a passwordless OS logon push, taps its notification and returns the push host's screen. */
    private Fragment openOsLogonPush(boolean permissionScreens, int expectedDestination) {
        FeatureFlags features = ((DuoMobileApplication) app).getAppComponent().baseComponent.getKeyStore();
        features.repository.setOverride(features.bluetoothPermissionsUI.name, permissionScreens);
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        DuoAccount account = new DuoAccount(null, null, "Acme", null, PKEY, null);
        account.pushHost = "localhost";
        account.pushToken = "push-secret";
        ((DuoMobileApplication) app).getAppComponent().getRequestClient().upsertAccount(account);
        Bundle data = new Bundle();
        data.putString("pkey", PKEY);
        data.putString("urgid", "URGBT");
        data.putString("message", "Log in to Acme workstation?");
        data.putString("is_pwl_os_logon", "true");
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        for (int i = 0; i < 100 && posted == null; i++) {
            idle();
            posted = Shadows.shadowOf(notifications).getNotification("URGBT".hashCode());
            sleep();
        }
        assertNotNull(posted);
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        activity = Robolectric.buildActivity(V4MainActivity.class, tap).setup().get();
        idle();
        push = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment)).getNavController();
        assertEquals(expectedDestination, push.getCurrentDestination().getId());
        return shownFragment();
    }

    private Fragment shownFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks the Compose control showing this text, as an accessibility click does. */
    @SuppressWarnings("unchecked")
    private static void click(View root, String text) {
        for (SemanticsNode node : semanticsNodes(root)) {
            Object label = null;
            AccessibilityAction<?> onClick = null;
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
                if (entry.getKey().getName().equals("Text")) label = String.valueOf(entry.getValue());
                if (entry.getKey().getName().equals("OnClick")) onClick = (AccessibilityAction<?>) entry.getValue();
            }
            if (onClick != null && label != null && label.equals("[" + text + "]")) {
                ((kotlin.jvm.functions.Function0<Boolean>) onClick.getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no control \"" + text + "\"");
    }

    private static List<SemanticsNode> semanticsNodes(View view) {
        List<SemanticsNode> out = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(semanticsNodes(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
