package com.welsarix.duomobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.RemoteMessage;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import app.alerts.SecurityAlertRepository;
import app.core.AppComponent;

/**
 * What FCM hands to PushMessagingService: a push becomes a stored transaction with its approval
 * notification, a withdrawn push removes both, a security alert is stored and notified, and a new
 * token is stored and queued for registration. When the program starts with no token stored, it gets the
 * install's token from FCM and registers it for its accounts at the service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    /**
     * Static because the static message() reads it; each setUp overwrites it, so every message
     * carries the key of the account activated for the current test.
     */
    private static String pkey;

    private DuoServiceStandIn duo;
    private DuoMobileApplication app;
    private AppComponent graph;
    private PushMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // JobIntentService keeps in a static the job scheduler of the application it first queued work
        // for; each test has an application of its own.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is private, so reflection is needed. The clear must run before any test queues
        // work, or the job would go to an earlier test's scheduler and the pending-job checks here
        // would find nothing.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        duo = DuoServiceStandIn.start();
        app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        graph = app.getAppComponent();
        // The account as activation at the service stores it.
        pkey = duo.activate("alice").pkey;
        service = Robolectric.setupService(PushMessagingService.class);
        // The shadow lets tests look up posted notifications by id and see whether one was
        // cancelled.
        notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        duo.stop();
    }

    @Test
    public void pushIsStoredAndNotifiedWithApproveAndDeny() {
        // The message() helper adds pkey; the "message" value is expected as the notification
        // body.
        service.onMessageReceived(message("urgid", "URG1", "message", "Log in to Acme VPN?"));

        PushTransaction stored = graph.getTransactionStore().findByUrgId("URG1");
        assertNotNull(stored);
        assertEquals(pkey, stored.getPkey());
        assertTrue(stored.getPushReceived());
        // The id is "URG1".hashCode(), the same derivation the withdrawal test uses to look up the
        // notification.
        Notification posted = awaitNotification("URG1".hashCode());
        assertEquals(app.getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Log in to Acme VPN?", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, posted.actions.length);
        // Deny is expected first and Approve second among the two actions.
        assertEquals(app.getString(R.string.deny), posted.actions[0].title.toString());
        assertEquals(app.getString(R.string.approve), posted.actions[1].title.toString());
    }

    @Test
    public void withdrawnPushRemovesTransactionAndNotification() {
        service.onMessageReceived(message("urgid", "URG2"));
        // Waits until the notification is really posted, so the null check after the cancel proves
        // a removal rather than a notification that never arrived.
        awaitNotification("URG2".hashCode());

        // The same urgid with payload "cancel" withdraws the earlier push.
        service.onMessageReceived(message("urgid", "URG2", "payload", "cancel"));

        assertNull(graph.getTransactionStore().findByUrgId("URG2"));
        assertNull(notifications.getNotification("URG2".hashCode()));
    }

    @Test
    public void securityAlertIsStoredAndNotified() {
        // The deviceChangeNotiId key, instead of urgid, marks this as a security alert.
        service.onMessageReceived(message("deviceChangeNotiId", "ALERT1", "message", "A new phone was added"));

        // The component returns the alert repository from getClockTracker; the cast is needed to
        // call findAlert.
        SecurityAlertRepository alerts = (SecurityAlertRepository) graph.getClockTracker();
        assertNotNull(alerts.findAlert("ALERT1"));
        Notification posted = awaitNotification("ALERT1".hashCode());
        assertEquals("A new phone was added", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // An alert must not also be stored as a push transaction under its id.
        assertNull(graph.getTransactionStore().findByUrgId("ALERT1"));
    }

    @Test
    public void newTokenIsStoredAndQueuedForRegistration() {
        service.onNewToken("fcm-token-1");

        assertEquals("fcm-token-1", graph.getPushTokenStore().getStoredToken());
        // The registration is only queued here, as a pending job under JOB_ID; it does not run.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(PushRegistrationJobIntentService.JOB_ID));
    }

    @Test
    public void startRegistersTheInstallsTokenAtTheService() {
        MainScreen.start();
        // Starting the app fetches the token in the background, so this waits until the token
        // store holds one.
        MainScreen.await(() -> graph.getPushTokenStore().getStoredToken() != null);
        String token = graph.getPushTokenStore().getStoredToken();
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(PushRegistrationJobIntentService.JOB_ID));

        // The scheduler runs the queued registration work.
        Robolectric.buildService(PushRegistrationJobIntentService.class).create().get()
                .onHandleWork(new Intent().putExtra("key-num-attempts", 3).putExtra("key-reg-id", token));

        assertEquals("GCM:" + token, duo.store.read().devices.get(pkey).pushToken);
    }

    /**
     * Arguments come in key/value pairs; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key. For example, message("urgid", "URG2") gives {pkey=<key>, urgid=URG2}. A later
     * "pkey" pair would overwrite the default.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle bundle = new Bundle();
        bundle.putString("pkey", pkey);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /** The notification is built on the main dispatcher, its account logo on another thread. */
    private Notification awaitNotification(int id) {
        // Up to 100 rounds with a 10 ms sleep each, so roughly one second of sleeping, plus the
        // time spent idling, before failing.
        for (int i = 0; i < 100; i++) {
            // Runs the tasks queued on the main looper so far, including the posting started by
            // the service.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Notification posted = notifications.getNotification(id);
            if (posted != null) {
                return posted;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no notification " + id);
    }
}
