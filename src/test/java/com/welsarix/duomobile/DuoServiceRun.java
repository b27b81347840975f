package com.welsarix.duomobile;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.router.DeepLinkRouterActivity;
import com.welsarix.duomobile.ui.router.LauncherRouterActivity;

import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import accounts.OtpAccount;
import duoservice.Store;

/**
 * Not a test of the suite (run it with -Dtest=DuoServiceRun): starts the program under Robolectric
 * against a running Duo service stand-in (`serve`, same state folder: duo.service.state), as the
 * launcher does, opens the activation link given as -Dduo.link, and then, for -Dduo.run.seconds
 * (default 120), plays FCM's part: each push message the stand-in queues for this phone's accounts
 * is delivered to the app, its notification opened, and, with -Dduo.answer=approve or deny, the
 * answer button pressed. It prints what the app shows; `requests` of the stand-in shows what it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoServiceRun {
    private static void p(String line) {
        System.out.println("[run] " + line);
    }

    @Test
    public void run() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, "com.android.vending");
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
        }
        Store store = new Store(Paths.get(System.getProperty("duo.service.state")));
        Robolectric.buildActivity(LauncherRouterActivity.class).setup();
        MainScreen main = MainScreen.start(Shadows.shadowOf(app).getNextStartedActivity());
        p("started; stand-in at " + store.read().address);
        screen(main.controller.get());

        // Messages queued from now on are this run's.
        int delivered = store.read().outbox.size();
        String link = System.getProperty("duo.link");
        if (link != null) {
            p("opening " + link);
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setClassName(app, DeepLinkRouterActivity.class.getName());
            Robolectric.buildActivity(DeepLinkRouterActivity.class, view).setup();
            MainScreen linked = MainScreen.start(Shadows.shadowOf(app).getNextStartedActivity());
            settle(15_000, () -> !MainScreen.component().getAccountsRepository().getAccounts().isEmpty());
            screen(linked.controller.get());
        }
        Set<String> pkeys = new HashSet<>();
        for (OtpAccount account : MainScreen.component().getAccountsRepository().getAccounts()) {
            p("account " + account.name + " (" + account.pkey + ")");
            pkeys.add(account.pkey);
        }

        long until = System.currentTimeMillis() + 1000L * Long.parseLong(System.getProperty("duo.run.seconds", "120"));
        p("waiting for push messages (push / alert of the stand-in)");
        while (System.currentTimeMillis() < until) {
            java.util.List<Store.Message> outbox = store.read().outbox;
            for (Store.Message message : outbox.subList(delivered, outbox.size())) {
                if (pkeys.contains(message.pkey)) {
                    deliver(message);
                }
            }
            delivered = outbox.size();
            ShadowLooper.idleMainLooper();
            Thread.sleep(500);
        }
    }

    /** FCM's part: hands the message to the app, then opens its notification as a tap does. */
    private static void deliver(Store.Message message) {
        p("FCM delivers " + message.data);
        DuoServiceStandIn.deliver(message.data);
        String id = message.data.containsKey("urgid") ? message.data.get("urgid") : message.data.get("deviceChangeNotiId");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        settle(5_000, () -> Shadows.shadowOf(manager).getNotification(id.hashCode()) != null);
        Notification notification = Shadows.shadowOf(manager).getNotification(id.hashCode());
        if (notification == null || notification.contentIntent == null) {
            p("no notification");
            return;
        }
        p("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        ActivityController<V4MainActivity> tapped = Robolectric.buildActivity(V4MainActivity.class,
                Shadows.shadowOf(notification.contentIntent).getSavedIntent()).setup();
        settle(3_000, () -> false);
        screen(tapped.get());
        String answer = System.getProperty("duo.answer");
        View button = answer == null ? null : tapped.get().findViewById(
                answer.equals("approve") ? R.id.transaction_approve_button : R.id.transaction_deny_button);
        if (button != null && button.isShown()) {
            p("pressing " + answer);
            button.performClick();
            settle(3_000, () -> false);
            screen(tapped.get());
        }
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

    private static void screen(V4MainActivity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        p("screen: " + text);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
