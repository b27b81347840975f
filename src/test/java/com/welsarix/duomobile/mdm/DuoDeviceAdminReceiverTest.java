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
import com.welsarix.duomobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The device-admin receiver as the system drives it: the manifest declares it with its policy,
 * and turning the app's device admin on and off keeps the MDM-active flag in step.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoDeviceAdminReceiverTest {

    @Test
    public void enablingAndDisablingTheAdminSetsTheMdmFlag() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        ComponentName admin = new ComponentName(app, DuoDeviceAdminReceiver.class);
        ActivityInfo declared = app.getPackageManager().getReceiverInfo(admin, PackageManager.GET_META_DATA);
        assertEquals(R.xml.device_admin, declared.metaData.getInt(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));
        SharedPreferences prefs = app.getSharedPreferences("Duo Mobile", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("IsMDMActive", false));

        Shadows.shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        new DuoDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("IsMDMActive", false));

        ((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).removeActiveAdmin(admin);
        new DuoDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        ShadowLooper.idleMainLooper();
        assertFalse(prefs.getBoolean("IsMDMActive", true));
    }
}
