package com.welsarix.duomobile;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.Manifest;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.router.DeepLinkRouterActivity;
import com.welsarix.duomobile.ui.router.LauncherRouterActivity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import accounts.OtpAccount;
import app.di.FeatureFlags;
import oslogon.LogonComputer;
import duoservice.Store;

/**
 * Not a test of the suite (run it with -Dtest=DuoServiceRun): starts the program under Robolectric
 * against a running Duo service stand-in (`serve`, same state folder: duo.service.state), as the
 * launcher does, opens the activation link given as -Dduo.link, and then, for -Dduo.run.seconds
 * (default 120), plays FCM's part: each push message the stand-in queues for this phone's accounts
 * is delivered to the app and its notification tapped, and, with -Dduo.answer=approve, deny or fraud, the
 * request is answered: Approve, or Deny and then "No, I denied it by mistake" (deny) or "Yes, report it as
 * suspicious" (fraud). As on a phone, the user leaves the app after activation and after each message,
 * and the tap brings it back: the tap's intent goes to the running V4MainActivity (singleTask). It prints
 * what the app shows (Views, Compose, a dialog); `requests` of the stand-in shows what it sent.
 * With -Dduo.os.logon=true the phone has Bluetooth LE, on and allowed, and the overrides screen's
 * osPwlLogonIntegration on; the run then also plays the computer of each passwordless OS logon
 * (`push --os-logon`): it offers the logon's code over Bluetooth (oslogon.LogonComputer), and Approve
 * is pressed once the app has read it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DuoServiceRun {
    private static ActivityController<V4MainActivity> main;
    private static boolean left;

    private static void print(String line) {
        System.out.println("[run] " + line);
    }

    @Test
    public void run() throws Exception {
        boolean osLogon = Boolean.getBoolean("duo.os.logon");
        if (osLogon) {
            // Declared before the application is created, as on a device (the app reads it once at start).
            Context system = android.app.ActivityThread.currentActivityThread().getSystemContext();
            Shadows.shadowOf(system.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        }
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        Store store = new Store(Paths.get(System.getProperty("duo.service.state")));
        if (osLogon) {
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
            FeatureFlags features = app.getAppComponent().baseComponent.getKeyStore();
            features.repository.setOverride(features.osPwlLogonIntegration.name, true);
        }
        // The passcode timer's endless animation would keep the looper busy (as MainScreen.start does).
        Settings.System.putFloat(app.getContentResolver(), "animator_duration_scale", 0f);
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LauncherRouterActivity.class.getName()));
        print("started; stand-in at " + store.read().address);
        screen();

        // Messages queued from now on are this run's.
        int delivered = store.read().outbox.size();
        String link = System.getProperty("duo.link");
        if (link != null) {
            print("opening " + link);
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setClassName(app, DeepLinkRouterActivity.class.getName());
            launch(view);
            settle(15_000, () -> !MainScreen.component().getAccountsRepository().getAccounts().isEmpty());
            screen();
        }
        leave();
        Set<String> pkeys = new HashSet<>();
        for (OtpAccount account : MainScreen.component().getAccountsRepository().getAccounts()) {
            print("account " + account.name + " (" + account.pkey + ")");
            pkeys.add(account.pkey);
        }

        long until = System.currentTimeMillis() + 1000L * Long.parseLong(System.getProperty("duo.run.seconds", "120"));
        print("waiting for push messages (push / alert of the stand-in)");
        while (System.currentTimeMillis() < until) {
            java.util.List<Store.Message> outbox = store.read().outbox;
            for (Store.Message message : outbox.subList(delivered, outbox.size())) {
                if (pkeys.contains(message.pkey)) {
                    deliver(store, message);
                }
            }
            delivered = outbox.size();
            ShadowLooper.idleMainLooper();
            Thread.sleep(500);
        }
    }

    /**
     * Starts what the intent names as the system does, then each screen that one starts; a router that
     * finishes is stopped once the next screen is up. V4MainActivity is singleTask (manifest): a later
     * start goes to the running one (onNewIntent), restarted first when the user had left the app.
     */
    private static void launch(Intent intent) throws Exception {
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (Intent next = intent; next != null; next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            if (type == V4MainActivity.class && main != null) {
                if (left) {
                    main.restart();
                } else {
                    main.pause();
                }
                main.newIntent(next).resume();
                left = false;
            } else if (type == V4MainActivity.class) {
                main = Robolectric.buildActivity(V4MainActivity.class, next).setup();
            } else {
                ActivityController<? extends Activity> router = Robolectric.buildActivity(type, next).setup();
                if (router.get().isFinishing()) {
                    finished.add(router);
                }
            }
            settle(3_000, () -> false);
        }
        for (ActivityController<? extends Activity> router : finished) {
            router.pause().stop().destroy();
        }
    }

    /** The user leaves the app (home); it comes back to the foreground with the next tap. */
    private static void leave() {
        if (main != null && !left) {
            main.pause().stop();
            left = true;
            print("user leaves the app");
        }
    }

    /** FCM's part: hands the message to the app, then opens its notification as a tap does. */
    private static void deliver(Store store, Store.Message message) throws Exception {
        Store.Transaction logon = store.read().transactions.get(message.data.get("urgid"));
        if (logon != null && logon.osLogonId != null) {
            // The computer's part: it offers the logon's code to the phone the request went to.
            print("computer " + logon.computer + " offers the code over Bluetooth (service " + logon.txid + ")");
            new LogonComputer(logon.computer).offer(logon.txid, logon.osLogonId, store.read().devices.get(logon.pkey).publicKey);
        }
        print("FCM delivers " + message.data);
        DuoServiceStandIn.deliver(message.data);
        String id = message.data.containsKey("urgid") ? message.data.get("urgid") : message.data.get("deviceChangeNotiId");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        settle(5_000, () -> Shadows.shadowOf(manager).getNotification(id.hashCode()) != null);
        Notification notification = Shadows.shadowOf(manager).getNotification(id.hashCode());
        if (notification == null || notification.contentIntent == null) {
            print("no notification");
            return;
        }
        print("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        print("user taps the notification");
        launch(Shadows.shadowOf(notification.contentIntent).getSavedIntent());
        screen();
        String answer = System.getProperty("duo.answer");
        View button = answer == null ? null : main.get().findViewById(
                answer.equals("approve") ? R.id.transaction_approve_button : R.id.transaction_deny_button);
        if (button != null && button.isShown()) {
            // An OS logon's Approve waits for the computer's code.
            settle(15_000, button::isEnabled);
            print("pressing " + (answer.equals("approve") ? "Approve" : "Deny"));
            button.performClick();
            settle(3_000, () -> false);
            screen();
            String choice = answer.equals("approve") ? null
                    : main.get().getString(answer.equals("fraud") ? R.string.push_denial_fraud : R.string.push_denial_mistake);
            if (choice != null && MainScreen.tap(main.get().getWindow().getDecorView(), choice)) {
                print("pressing '" + choice + "'");
                settle(3_000, () -> false);
                screen();
            }
        }
        leave();
    }

    private static void settle(long ms, java.util.function.BooleanSupplier done) {
        long until = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < until && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void screen() {
        StringBuilder text = new StringBuilder();
        collect(main.get().getWindow().getDecorView(), text);
        print("screen: " + text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.setLength(0);
            collect(dialog.getWindow().getDecorView(), text);
            print("dialog: " + text);
        }
    }

    /** The text a Compose screen shows (its semantics tree). */
    private static void compose(androidx.compose.ui.semantics.SemanticsNode node, StringBuilder out) {
        List<androidx.compose.ui.text.AnnotatedString> shown = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
                node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (shown != null) {
            for (androidx.compose.ui.text.AnnotatedString text : shown) {
                out.append(text.getText()).append(" | ");
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
            compose(child, out);
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            compose(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
