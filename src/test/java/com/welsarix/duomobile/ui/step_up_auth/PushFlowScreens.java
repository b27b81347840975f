package com.welsarix.duomobile.ui.step_up_auth;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import accounts.DuoAccount;

/**
 * Shared steps of the push-host tests: a message handed to the messaging service as FCM hands it,
 * the tap on the notification it ends in, the push host's screen, and clicks on Compose controls
 * as an accessibility click makes them.
 */
public final class PushFlowScreens {
    private PushFlowScreens() {
    }

    /** A Duo account with this pkey, as activation stores it. */
    public static void addAccount(String pkey) {
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        DuoAccount account = new DuoAccount(null, null, "Acme", null, pkey, null);
        account.pushHost = "localhost";
        account.pushToken = "push-secret";
        ((DuoMobileApplication) app).getAppComponent().getRequestClient().upsertAccount(account);
    }

    /** Hands the message to the messaging service and opens the main activity as the tap on its notification does. */
    public static V4MainActivity receiveAndTap(Bundle data, String notificationTag) {
        return tap(receive(data, notificationTag));
    }

    /** Hands the message to the messaging service and returns the notification it ends in. */
    public static Notification receive(Bundle data, String notificationTag) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(data));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // The notification is built on the main dispatcher, its account logo on another thread.
        for (int i = 0; i < 100 && posted == null; i++) {
            idle();
            posted = Shadows.shadowOf(notifications).getNotification(notificationTag.hashCode());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no notification for " + notificationTag, posted);
        return posted;
    }

    /** Opens the main activity as the tap on the notification does. */
    public static V4MainActivity tap(Notification posted) {
        Intent tap = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        V4MainActivity activity = Robolectric.buildActivity(V4MainActivity.class, tap).setup().get();
        idle();
        return activity;
    }

    public static NavController push(V4MainActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment)).getNavController();
    }

    public static Fragment shown(V4MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Clicks the Compose control showing this text. */
    @SuppressWarnings("unchecked")
    public static void click(View root, String text) {
        for (SemanticsNode node : semanticsNodes(root)) {
            AccessibilityAction<?> onClick = (AccessibilityAction<?>) property(node, "OnClick");
            if (onClick != null && String.valueOf(property(node, "Text")).equals("[" + text + "]")) {
                ((kotlin.jvm.functions.Function0<Boolean>) onClick.getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("no control \"" + text + "\"");
    }

    /** Whether a Compose text showing exactly this is on screen. */
    public static boolean shows(View root, String text) {
        for (SemanticsNode node : semanticsNodes(root)) {
            if (String.valueOf(property(node, "Text")).equals("[" + text + "]")) {
                return true;
            }
        }
        return false;
    }

    private static Object property(SemanticsNode node, String name) {
        for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
            if (entry.getKey().getName().equals(name)) {
                return entry.getValue();
            }
        }
        return null;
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

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
