/*
 * Checks the DashClock extension as a bound service. The test first poses as the DashClock package
 * with the signature the extension library expects, then binds the extension and registers a host
 * stub that records every published ExtensionData. A push is then received and stored the way the
 * app does it and broadcast; the last publication must carry its message and a click intent to the
 * push screen. After the clear broadcast, the last publication must be null. The caller identity
 * has to be set before binding, and the host before any broadcast.
 */
package com.welsarix.duomobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.apps.dashclock.api.DashClockExtension;
import com.google.android.apps.dashclock.api.ExtensionData;
import com.google.android.apps.dashclock.api.internal.IExtension;
import com.google.android.apps.dashclock.api.internal.IExtensionHost;
import com.google.firebase.messaging.RemoteMessage;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLooper;

import accounts.DuoAccount;
import app.core.AppComponent;

/**
 * The DashClock extension as the DashClock app binds it: once initialised, a push broadcast puts
 * the request on the widget (its message, and a tap opening the push screen), and the clear
 * broadcast takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoPushDashClockExtensionTest {

    @Test
    public void pushBroadcastIsPublishedToTheDashClockHost() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // The DashClock app, signed with its own key, is the caller that binds the extension.
        Field field = DashClockExtension.class.getDeclaredField("DASHCLOCK_SIGNATURE");
        field.setAccessible(true);
        PackageInfo dashClock = new PackageInfo();
        dashClock.packageName = "net.nurik.roman.dashclock";
        dashClock.applicationInfo = new ApplicationInfo();
        dashClock.applicationInfo.packageName = dashClock.packageName;
        // The same uid ties the installed package, the uid-to-package mapping and Binder's calling
        // uid together. A lookup from the caller's uid therefore finds this package and its
        // signature.
        dashClock.applicationInfo.uid = 10099;
        dashClock.signatures = new Signature[] {(Signature) field.get(null)};
        Shadows.shadowOf(app.getPackageManager()).installPackage(dashClock);
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(10099, dashClock.packageName);
        ShadowBinder.setCallingUid(10099);

        // Every update is kept in order; the checks read only the last one, since initialisation
        // may publish earlier ones.
        List<ExtensionData> published = new ArrayList<>();
        DuoPushDashClockExtension extension = Robolectric.setupService(DuoPushDashClockExtension.class);
        // asInterface on a local Stub returns the stub itself, so onInitialize and later host
        // calls stay in-process.
        IExtension.Stub.asInterface(extension.onBind(new Intent(DashClockExtension.ACTION_EXTENSION))).onInitialize(
                new IExtensionHost.Stub() {
                    // Only publishUpdate is observed; the other host calls are accepted and
                    // ignored.
                    @Override public void publishUpdate(ExtensionData data) { published.add(data); }
                    @Override public void addWatchContentUris(String[] uris) {}
                    @Override public void setUpdateWhenScreenOn(boolean on) {}
                    @Override public void removeAllWatchContentUris() {}
                }, false);

        DuoPushDashClockExtension.broadcastPush(app, "Log in to Acme VPN?", receivedPush(app.getAppComponent()), null);
        // Idling delivers the broadcast on the main looper so the extension publishes before the
        // checks run.
        ShadowLooper.idleMainLooper();
        ExtensionData shown = published.get(published.size() - 1);
        assertTrue(shown.visible());
        assertEquals("Log in to Acme VPN?", shown.expandedBody());
        assertEquals("Request details", shown.expandedTitle());
        assertEquals(V4MainActivity.class.getName(), shown.clickIntent().getComponent().getClassName());
        // The click intent carries the transaction serialised as a string extra, so the urgid
        // shows up inside it.
        assertTrue(shown.clickIntent().getStringExtra("push_transaction").contains("URG1"));

        DuoPushDashClockExtension.broadcastClear(app);
        ShadowLooper.idleMainLooper();
        // A null publication is how the host is told there is nothing to show after the clear.
        assertNull(published.get(published.size() - 1));
    }

    /** A push as FCM hands it to the app, stored as the app stores it. */
    private static PushTransaction receivedPush(AppComponent graph) {
        // WorkManager.initialize throws if called twice, so it is initialised only when no earlier
        // test or setup has done so.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
        // An account whose pkey the push names, with a push host and token set, so the messaging
        // service finds an account for the message.
        DuoAccount account = new DuoAccount(null, null, "Acme", null, "DPTESTPKEY0000000001", null);
        account.pushHost = "localhost";
        account.pushToken = "push-secret";
        graph.getRequestClient().upsertAccount(account);
        Bundle bundle = new Bundle();
        bundle.putString("pkey", account.pkey);
        bundle.putString("urgid", "URG1");
        bundle.putString("message", "Log in to Acme VPN?");
        // onMessageReceived is called directly with a RemoteMessage built from the bundle. The
        // transaction is then read back by its urgid from the store it was written to.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        return graph.getTransactionStore().findByUrgId("URG1");
    }
}
