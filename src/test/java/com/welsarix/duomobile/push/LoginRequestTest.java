package com.welsarix.duomobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.CheckPushFragment;
import com.welsarix.duomobile.ui.push.PushDenialFragment;

import java.util.List;
import java.util.Map;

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

import accounts.DuoAccount;
import duoservice.DuoService;
import duoservice.Store;

/**
 * A login request from the service: the push message reaches the app as FCM delivers it, its
 * notification opens the approval screen with the request the app fetched, and Approve is answered
 * at the service. A request of another auth type than login is titled by its type on the approval and
 * denial screens, and shows the integration's own rows.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {
    /**
     * Each test gets its own service and account, so transactions of one test never show in
     * another.
     */
    private DuoServiceStandIn duo;
    private DuoAccount account;

    @Before
    public void setUp() {
        duo = DuoServiceStandIn.start();
        account = duo.activate("alice");
    }

    @After
    public void tearDown() {
        duo.stop();
    }

    @Test
    public void requestOpenedFromItsNotificationIsApproved() {
        // Passing null step-up digits queues a request without a step-up code.
        Map<String, String> push = duo.loginRequest(account, null);
        DuoServiceStandIn.deliver(push);
        ActivityController<V4MainActivity> main = tap(awaitNotification(push.get("urgid")));

        // The approval screen shows the request as the app fetched it from the service.
        CheckPushFragment check = (CheckPushFragment) awaitScreen(main, R.id.push_check_destination);
        // The screen's view model holds the transaction with the same urgid the service issued.
        assertEquals(push.get("urgid"), check.getViewModel().pushTransaction.getUrgId());
        // The user name appears once the fetched details are rendered. By then the client name is
        // already on screen, so it is asserted without waiting.
        MainScreen.await(() -> text(check.requireView()).contains("alice"));
        assertTrue(text(check.requireView()).contains("Acme VPN"));

        main.get().findViewById(R.id.transaction_approve_button).performClick();
        // The wait ends as soon as the service records any answer. The answer must be an approval,
        // and used_actions is "false" because it came from the screen, not from a notification
        // action.
        MainScreen.await(() -> !transaction(push).status.equals("pending"));
        assertEquals("approve", transaction(push).status);
        assertEquals("false", transaction(push).answer.get("used_actions"));
    }

    @Test
    public void deniedRequestIsReportedAsFraud() {
        Map<String, String> push = duo.loginRequest(account, null);
        DuoServiceStandIn.deliver(push);
        ActivityController<V4MainActivity> main = tap(awaitNotification(push.get("urgid")));
        awaitScreen(main, R.id.push_check_destination);
        // The deny button is only looked up after it exists, or performClick would hit null.
        MainScreen.await(() -> main.get().findViewById(R.id.transaction_deny_button) != null);

        main.get().findViewById(R.id.transaction_deny_button).performClick();
        Fragment denial = awaitScreen(main, R.id.push_denying_destination);
        // MainScreen.tap reports whether it found and tapped a view with the fraud option's text.
        assertTrue(MainScreen.tap(denial.requireView(), main.get().getString(R.string.push_denial_fraud)));

        MainScreen.await(() -> !transaction(push).status.equals("pending"));
        assertEquals("fraud", transaction(push).status);
    }

    @Test
    public void requestOfAnotherTypeShowsItsTypeAndTheIntegrationsRows() {
        // This overload takes the auth type and the integration's name, and gives the
        // integration's rows as label and value pairs. The step-up digits are null here.
        Map<String, String> push = DuoService.queuePush(duo.store, account.pkey, "Transfer", "Acme Bank", "192.0.2.10", "Anytown",
                null, false, false, false, List.of(List.of("Amount", "$500.00"), List.of("Payee", "Bob's Garage")), 300);
        DuoServiceStandIn.deliver(push);
        ActivityController<V4MainActivity> main = tap(awaitNotification(push.get("urgid")));

        CheckPushFragment check = (CheckPushFragment) awaitScreen(main, R.id.push_check_destination);
        MainScreen.await(() -> text(check.requireView()).contains("Transfer request for Acme Bank"));
        // The newline in the expected text means label and value sit within one TextView, since
        // text() separates TextViews with " | ".
        assertTrue(text(check.requireView()).contains("Amount\n$500.00"));
        assertTrue(text(check.requireView()).contains("Payee\nBob's Garage"));

        main.get().findViewById(R.id.transaction_deny_button).performClick();
        PushDenialFragment denial = (PushDenialFragment) awaitScreen(main, R.id.push_denying_destination);
        // The denial presenter chooses the title for custom auth types because the request's type
        // is not login.
        assertEquals(R.string.login_denied_title_for_custom_auth_types, denial.getPresenter().titleResId);
    }

    /**
     * The store is read anew on each call, so repeated checks inside a wait see the service's
     * latest status.
     */
    private Store.Transaction transaction(Map<String, String> push) {
        return duo.store.read().transactions.get(push.get("urgid"));
    }

    /** Opens the notification as the system does when it is tapped. */
    private static ActivityController<V4MainActivity> tap(Notification notification) {
        // The saved intent is the one the PendingIntent wraps; starting the activity with it
        // stands in for the system handling the tap.
        Intent tap = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(V4MainActivity.class, tap).setup();
    }

    /** Waits until the push host shows the destination, and returns its screen. */
    private static Fragment awaitScreen(ActivityController<V4MainActivity> main, int destination) {
        // Push screens live under their own nav host, nav_host_push_fragment, not the main one.
        NavHostFragment host = (NavHostFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_push_fragment);
        NavController nav = host.getNavController();
        MainScreen.await(() -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == destination);
        // The last fragment that is not a dialog is taken as the screen, so a dialog shown over it
        // is skipped. If none is found, the method returns null.
        Fragment shown = null;
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                shown = fragment;
            }
        }
        return shown;
    }

    private static Notification awaitNotification(String urgid) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the urgid's hashCode(), so it is the same key the app posts
        // under.
        MainScreen.await(() -> Shadows.shadowOf(manager).getNotification(urgid.hashCode()) != null);
        return Shadows.shadowOf(manager).getNotification(urgid.hashCode());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds a pre-order string of each visible TextView's text followed by " | ". An invisible
     * view yields "" for its whole subtree.
     */
    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
