package com.welsarix.duomobile.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import accounts.DuoAccount;
import app.core.AppComponent;
import duoservice.Store;
import kotlinx.coroutines.Dispatchers;

/**
 * Answering a login request from its notification, as the service sent it. Approve goes through
 * PushTransactionService and NotificationAnswerWorker to the service, which records the approval
 * (from the notification's actions), and the push and its notification go; a code typed into the
 * notification goes with the approval; the phone's Deny opens the denial screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAnswerTest {
    /**
     * These fields are filled anew for each test by setUp, and the service is stopped in tearDown.
     */
    private DuoServiceStandIn duo;
    private DuoMobileApplication app;
    private AppComponent graph;
    private DuoAccount account;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        duo = DuoServiceStandIn.start();
        app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        graph = app.getAppComponent();
        account = duo.activate("alice");
        notifications = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() {
        duo.stop();
    }

    @Test
    public void approveActionAnswersTheRequestAtTheService() throws Exception {
        Map<String, String> push = duo.loginRequest(account, null);
        String urgId = push.get("urgid");
        Notification posted = receive(push);

        // For a request without step-up, actions[1] is Approve and actions[0] is Deny, which the
        // last test checks opens the denial screen.
        ListenableWorker.Result result = answerWith(posted.actions[1].actionIntent, urgId);

        assertEquals(ListenableWorker.Result.success(), result);
        Store.Transaction answered = duo.store.read().transactions.get(urgId);
        assertEquals("approve", answered.status);
        // used_actions is "true" because the answer went through a notification action rather than
        // the approval screen.
        assertEquals("true", answered.answer.get("used_actions"));
        // A successful answer removes the request from the app's transaction store and cancels its
        // notification.
        assertNull(graph.getTransactionStore().findByUrgId(urgId));
        assertNull(notifications.getNotification(urgId.hashCode()));
    }

    @Test
    public void codeTypedIntoTheNotificationGoesWithTheAnswer() throws Exception {
        // Six step-up digits make the service keep a step-up code on the transaction, read below
        // as the code the login page shows.
        Map<String, String> push = duo.loginRequest(account, 6);
        String urgId = push.get("urgid");
        String shownOnTheLoginPage = duo.store.read().transactions.get(urgId).stepUpCode;
        Notification posted = receive(push);
        Notification.Action enterCode = posted.actions[1];
        assertEquals(app.getString(R.string.enter_code), enterCode.title.toString());
        // The result is added to the action's saved intent under code_entered_key, as the system
        // does when text is typed into a notification's remote input.
        Intent typed = Shadows.shadowOf(enterCode.actionIntent).getSavedIntent();
        Bundle code = new Bundle();
        code.putCharSequence("code_entered_key", shownOnTheLoginPage);
        android.app.RemoteInput.addResultsToIntent(enterCode.getRemoteInputs(), typed, code);

        WorkSpec spec = queueAnswer(typed, urgId);
        // getBoolean's default of true makes the autofill check fail if the key is missing, not
        // only if it is true.
        assertEquals("ENTER_CODE", spec.input.getString("action"));
        assertEquals(shownOnTheLoginPage, spec.input.getString("stepUpCode"));
        assertFalse(spec.input.getBoolean("stepUpCodeAutofilled", true));

        // The work runs only after its input has been checked, so the service receives the typed
        // code with the approval.
        assertEquals(ListenableWorker.Result.success(), run(spec));
        Store.Transaction answered = duo.store.read().transactions.get(urgId);
        assertEquals("approve", answered.status);
        assertEquals(shownOnTheLoginPage, answered.answer.get("step_up_code"));
    }

    @Test
    public void phoneDenyOpensTheDenialScreen() {
        Map<String, String> push = duo.loginRequest(account, null);
        String urgId = push.get("urgid");
        Notification posted = receive(push);

        Intent opened = Shadows.shadowOf(posted.actions[0].actionIntent).getSavedIntent();

        assertEquals(V4MainActivity.class.getName(), opened.getComponent().getClassName());
        // The entry-point extra selects the denial screen. Nothing has been answered yet, so the
        // request stays stored and pending.
        assertEquals(R.id.push_denying_destination, opened.getIntExtra("push_flow_entry_point", 0));
        assertNotNull(graph.getTransactionStore().findByUrgId(urgId));
        assertEquals("pending", duo.store.read().transactions.get(urgId).status);
    }

    /** FCM delivers the service's push message; returns the notification the app posted for it. */
    private Notification receive(Map<String, String> push) {
        String urgId = push.get("urgid");
        DuoServiceStandIn.deliver(push);
        // Each try idles the main looper and then sleeps 10 ms to give other threads time. The 300
        // tries allow at least three seconds before failing.
        for (int i = 0; i < 300; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Notification posted = notifications.getNotification(urgId.hashCode());
            if (posted != null) {
                return posted;
            }
            sleep();
        }
        throw new AssertionError("no notification for " + urgId);
    }

    /**
     * Fires the action as the system would (its service intent), then runs the answer work that
     * the service queued, built by WorkManager's own worker factory from the stored request.
     */
    private ListenableWorker.Result answerWith(PendingIntent action, String urgId) throws Exception {
        return run(queueAnswer(Shadows.shadowOf(action).getSavedIntent(), urgId));
    }

    /** Runs the queued answer work as WorkManager would (its worker factory, the stored request). */
    private ListenableWorker.Result run(WorkSpec spec) throws Exception {
        // The worker parameters come from the stored WorkSpec (its id and input), with no tags and
        // empty runtime extras, plus WorkManager's own executors and worker factory.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        Configuration configuration = workManager.getConfiguration();
        WorkerParameters parameters = new WorkerParameters(java.util.UUID.fromString(spec.id), spec.input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, configuration.getExecutor(), Dispatchers.getDefault(),
                workManager.getWorkTaskExecutor(), configuration.getWorkerFactory(), null, null);
        // createWorkerWithDefaultFallback tries the configured factory first and falls back to
        // building the class by reflection.
        ListenableWorker worker = configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, spec.workerClassName, parameters);
        // The 30-second limit makes a worker that never finishes fail the test instead of hanging
        // it.
        return worker.startWork().get(30, TimeUnit.SECONDS);
    }

    /** Starts PushTransactionService with the action's intent and returns the answer work it queued. */
    private WorkSpec queueAnswer(Intent intent, String urgId) throws Exception {
        // Only an intent aimed at PushTransactionService queues answer work, so any other target
        // fails here.
        assertEquals(PushTransactionService.class.getName(), intent.getComponent().getClassName());
        // startCommand calls the service's onStartCommand directly, so the work is queued before
        // the lookup below.
        Robolectric.buildService(PushTransactionService.class, intent).create().startCommand(0, 1);

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        // The lookup runs on its own thread with 5- and 10-second limits, so a future that never
        // completes fails the test. It picks the first queued answer whose transactionId input
        // matches, and null makes the assertion below fail.
        WorkSpec spec = Executors.newSingleThreadExecutor().submit(() -> {
            for (WorkInfo info : workManager.getWorkInfosByTag(NotificationAnswerWorker.class.getName()).get(5, TimeUnit.SECONDS)) {
                WorkSpec candidate = workManager.getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString());
                if (urgId.equals(candidate.input.getString("transactionId"))) {
                    return candidate;
                }
            }
            return null;
        }).get(10, TimeUnit.SECONDS);
        assertNotNull("no answer work queued for " + urgId, spec);
        return spec;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
