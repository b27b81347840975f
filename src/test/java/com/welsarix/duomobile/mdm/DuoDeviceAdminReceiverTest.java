package com.welsarix.duomobile.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device-admin receiver as the system drives it: the manifest declares it with its policy,
 * and turning the app's device admin on and off keeps the MDM-active flag in step and checks the
 * Duo account in with its service, which records whether the admin is active.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoDeviceAdminReceiverTest {
    private DuoServiceStandIn duo;

    @Before
    public void startService() {
        duo = DuoServiceStandIn.start();
    }

    @After
    public void stopService() {
        duo.stop();
    }

    @Test
    public void enablingAndDisablingTheAdminSetsTheMdmFlagAndChecksIn() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        String pkey = duo.activate("alice").pkey;
        ComponentName admin = new ComponentName(app, DuoDeviceAdminReceiver.class);
        ActivityInfo declared = app.getPackageManager().getReceiverInfo(admin, PackageManager.GET_META_DATA);
        assertEquals(R.xml.device_admin, declared.metaData.getInt(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));
        SharedPreferences prefs = app.getSharedPreferences("Duo Mobile", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("IsMDMActive", false));

        Shadows.shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        new DuoDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("IsMDMActive", false));
        MainScreen.await(() -> "true".equals(checkIn(pkey)));

        ((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).removeActiveAdmin(admin);
        new DuoDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("IsMDMActive", true));
        MainScreen.await(() -> "false".equals(checkIn(pkey)));
    }

    /** Whether the device's last check-in at the service said the admin is active (null: none yet). */
    private String checkIn(String pkey) {
        Map<String, String> checkIn = duo.store.read().devices.get(pkey).mdmCheckIn;
        return checkIn == null ? null : checkIn.get("mdm_enabled");
    }
}
