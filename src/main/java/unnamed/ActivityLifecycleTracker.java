/*
 * Application-wide lifecycle callbacks that count started activities to detect foreground and
 * background transitions. The first start after none runs the foreground work: a sync, the
 * foreground flag, a coroutine launch, a push token fetch, an optional passcode event, a device
 * security update and a wear sync launch. Every start also adds the activity to the tracker's list
 * and applies FLAG_SECURE according to the screenshot setting. Every stop removes the activity and
 * lowers the count. When the count reaches zero, the app is marked as background and a queued call
 * is posted to unregister the wearable data listener, if one exists. Starts and stops must arrive
 * in pairs for the count to stay correct.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duomobile.DuoMobileApplication;
import com.google.firebase.messaging.FirebaseMessaging;

import app.push3.PushTokenStore;
import app.ui.support.SettingsSyncer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public final SettingsSyncer tracker;
    /**
     * Counts activities that have started and not yet stopped; 0 means none is visible. It is
     * raised in onActivityStarted and lowered in onActivityStopped.
     */
    public int activityStartCount;

    public ActivityLifecycleTracker(SettingsSyncer tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the change from zero started activities to one runs this block. For example,
        // starting a second activity while one is already visible goes straight to the increment.
        if (activityStartCount == 0) {
            DuoMobileApplication duoMobileApplication = (DuoMobileApplication) activity.getApplication();
            duoMobileApplication.getComponent().getSyncManager().sync();
            duoMobileApplication.getComponent().getAppState().isForeground = true;
            BuildersKt.launch(duoMobileApplication.getComponent().baseComponent.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SuspendStateMachine(duoMobileApplication, null, 18));

            // Fetch the push token on the messaging executor and hand the result to the token manager
            PushTokenStore pushTokenManager = duoMobileApplication.getComponent().getPushTokenStore();
            FirebaseMessaging firebaseMessaging = pushTokenManager.messaging;
            // The token is fetched on the messaging executor, not on this thread, and the result
            // reaches the token store through the listener on the task.
            firebaseMessaging.getToken().addOnSuccessListener(token -> pushTokenManager.saveToken(token));

            Dm2FlagChecker dm2FlagChecker = duoMobileApplication.getComponent().dm2FlagChecker();
            DeviceInfo deviceInfo = dm2FlagChecker.deviceInfo;
            // The passcode event is logged only when the flag check passes.
            if (dm2FlagChecker.isEnabled()) {
                EventLogger eventLogger = dm2FlagChecker.eventLogger;
                AnalyticsEvent state;
                // When a passcode is cached and the device also reports one, a single fixed event
                // is logged. Otherwise the event carries both values, for example cached true and
                // detected false.
                if (dm2FlagChecker.hasCachedPasscode() && deviceInfo.isPasscodeEnabled()) {
                    state = PasscodeEnabledEvent.INSTANCE;
                } else {
                    boolean passcodeDetected = deviceInfo.isPasscodeEnabled();
                    boolean hasCachedPasscode = dm2FlagChecker.hasCachedPasscode();
                    state = new PasscodeStateEvent(hasCachedPasscode, passcodeDetected);
                }
                eventLogger.log(state);
            }
            DeviceSecurityManager deviceSecurityManager = duoMobileApplication.getComponent().deviceSecurityManager();
            deviceSecurityManager.update(duoMobileApplication);

            WearSync wearSync = duoMobileApplication.getComponent().wearSync();
            CoroutineLauncher.launch(wearSync.scope, wearSync.dispatcher, null, new WearSyncStep(wearSync, null, 2), 2);
        }
        // The count is raised after the zero check, so the check sees the value from before this
        // activity started.
        activityStartCount++;
        Boolean screenshotsAllowed = tracker.settings.isEnabled();
        // The tracked activity list is only changed on the main thread.
        tracker.pendingKeys.add(activity);
        // The flag is applied on every start, not just the first, so each newly started window
        // matches the current setting.
        enforceFlagSecure(activity, screenshotsAllowed);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The activity is removed before the count drops, so it leaves the tracked list even while
        // other activities are still started.
        tracker.pendingKeys.remove(activity);
        // Because of the pre-decrement, the background work runs only when this stop takes the
        // count from one to zero.
        if (--activityStartCount == 0) {
            DuoMobileApplication duoMobileApplication = (DuoMobileApplication) activity.getApplication();
            duoMobileApplication.getComponent().getAppState().isForeground = false;

            // Unregister the wearable data listener once the app goes to the background
            DataListenerRegistration registration = duoMobileApplication.getComponent().wearSync().registration;
            WearDataListener listener = registration.listener;
            // With no registered listener there is nothing to unregister, and the call is skipped.
            if (listener != null) {
                WearApiClient client = registration.client;
                Looper looper = client.looper;
                Checks.notNull(looper, "Looper must not be null");
                new LooperHandler(looper);
                Checks.notEmpty("DataListener");
                // The unregister call is built from this key together with the completion source
                // passed to prepareCall.
                ListenerKey listenerKey = new ListenerKey(listener, "DataListener");
                ApiCallManager callManager = client.callManager;
                CompletionSource completionSource = new CompletionSource();
                // prepareCall receives the completion source, the code 24005 and the client before
                // the call object is built.
                callManager.prepareCall(completionSource, 24005, client);
                UnregisterListenerCall unregisterCall = new UnregisterListenerCall(listenerKey, completionSource);
                // The queued call is stamped with the call manager's current sequence value.
                int sequence = callManager.sequence.get();
                QueuedApiCall queuedCall = new QueuedApiCall(unregisterCall, sequence, client);
                Handler handler = callManager.handler;
                // The unregister does not run here. It is posted as message 13 to the call
                // manager's handler and runs when that handler processes it.
                handler.sendMessage(handler.obtainMessage(13, queuedCall));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Blocks screenshots of the activity's window unless they are allowed.
     */
    private static void enforceFlagSecure(Activity activity, boolean screenshotsAllowed) {
        // A destroyed activity is left untouched.
        if (!activity.isDestroyed()) {
            if (screenshotsAllowed) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

}
