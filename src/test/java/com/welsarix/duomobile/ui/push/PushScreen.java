package com.welsarix.duomobile.ui.push;

import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main activity opened from a push notification as the user opens it, for the tests of the push
 * screens: the push host's navigation controller and the screen it shows.
 */
public final class PushScreen {
    public final ActivityController<V4MainActivity> controller;
    public final NavController nav;

    private PushScreen(ActivityController<V4MainActivity> controller) {
        this.controller = controller;
        this.nav = host().getNavController();
    }

    /** The notification posted for the push or alert with this id. */
    public static Notification notification(String id) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] posted = {null};
        idleUntil(() -> (posted[0] = Shadows.shadowOf(manager).getNotification(id.hashCode())) != null);
        assertNotNull("no notification for " + id, posted[0]);
        return posted[0];
    }

    /** The main activity as the program starts it, its push host at rest. */
    public static PushScreen start() {
        Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), "animator_duration_scale", 0f);
        PushScreen screen = new PushScreen(Robolectric.buildActivity(V4MainActivity.class).setup());
        idle();
        return screen;
    }

    /** Opens the notification's intent (its content or an action) as the system does. */
    public static PushScreen open(PendingIntent opened) {
        PushScreen screen = new PushScreen(Robolectric.buildActivity(V4MainActivity.class,
                Shadows.shadowOf(opened).getSavedIntent()).setup());
        idle();
        return screen;
    }

    public NavHostFragment host() {
        return (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment);
    }

    /** The screen the push host shows (a dialog over it when one is shown). */
    public Fragment shown(boolean dialog) {
        Fragment shown = null;
        for (Fragment fragment : host().getChildFragmentManager().getFragments()) {
            if (dialog == fragment instanceof DialogFragment) {
                shown = fragment;
            }
        }
        return shown;
    }

    /** Taps the button of the shown Compose screen that reads this text, as the user does. */
    @SuppressWarnings("unchecked")
    public void tap(String label) {
        ArrayDeque<SemanticsNode> nodes = new ArrayDeque<>();
        nodes.add(((ViewRootForTest) ((ViewGroup) shown(false).requireView()).getChildAt(0)).getSemanticsOwner().getRootSemanticsNode());
        while (!nodes.isEmpty()) {
            SemanticsNode node = nodes.poll();
            SemanticsConfiguration config = node.getConfig();
            if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())
                    && config.get(SemanticsProperties.INSTANCE.getText()).toString().contains(label)) {
                ((Function0<Boolean>) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                idle();
                return;
            }
            nodes.addAll(node.getChildren());
        }
        throw new AssertionError("no button " + label);
    }

    public int destination() {
        return nav.getCurrentDestination().getId();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock going on 10 ms a turn, and lets other threads work, until the
     * condition holds, for up to 5 s.
     */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
