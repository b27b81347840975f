/*
 * Turns push payloads into transaction and security-alert notifications and queues background
 * fetches of their details. parsePushTransaction builds a PushTransaction from the payload flags,
 * showPushNotification picks the notification variant and posts it, and scheduleTransactionFetch
 * queues a FetchTransactionWorker; notifySecurityAlert stores, posts and queues in one call. Both
 * queued job types share WORK_CONSTRAINTS, so they run only with a network connection. The channel
 * for each post depends on whether the helper reports the app in the foreground at that moment.
 */
package app.push3;

import android.app.Application;
import android.content.Context;

import app.alerts.AlertStateHolder;
import app.alerts.SecurityAlertRepository;
import app.push4.TransactionStore;
import app.security.SecurityServiceFactory;
import clock.Clock;
import io.Analytics;
import notification.ApprovalNotificationOpenOnly;
import notification.ApprovalNotificationWithCode;
import notification.ApprovalNotificationWithCodeAndWear;
import notification.ApprovalNotificationWithWear;
import notification.BaseNotificationBuilder;
import notification.DeviceInfoHolder;
import notification.WearableNotificationBuilder;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.push.FetchTransactionWorker;
import com.welsarix.duomobile.push.FetchSecurityAlertWorker;
import com.welsarix.duomobile.push.NotificationTextContent;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PushHandler {
    /**
     * Built once and shared by both workers: the only requirement is a connected network, with the
     * charging, idle, battery and storage checks all off and no content URI triggers.
     */
    public static final Constraints WORK_CONSTRAINTS;
    public final Context context;
    public final DeviceInfoHolder obtainOrThrow;
    public final PushNotificationHelper notificationManager;
    public final TransactionStore pushTransactionRepo;
    public final AlertStateHolder securityAlertRepo;
    public final Clock clock;
    public final TextProvider textProvider;
    /**
     * The WorkManager is obtained only on the first enqueue, through the factory given to
     * LazyKt.lazy, and is then reused.
     */
    public final Lazy workManager$delegate;

    static {
        LinkedHashSet contentUriTriggers = new LinkedHashSet();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        long maxDelayMillis = timeUnit.toMillis(1L);
        Set triggers = CollectionsKt.toSet(contentUriTriggers);
        WORK_CONSTRAINTS = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, maxDelayMillis, triggers);
    }

    public PushHandler(Application application, TransactionStore transactionStore, AlertStateHolder securityAlertRepo, PushNotificationHelper pushNotificationHelper, TextProvider textProvider, Clock clock, DeviceInfoHolder deviceInfoHolder) {
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(transactionStore, "pushTransactionRepo");
        Intrinsics.checkNotNullParameter(securityAlertRepo, "securityAlertRepo");
        Intrinsics.checkNotNullParameter(pushNotificationHelper, "duoPushNotificationManager");
        Intrinsics.checkNotNullParameter(textProvider, "textProvider");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(deviceInfoHolder, "duoPushActionLockGuard");
        this.context = application;
        this.pushTransactionRepo = transactionStore;
        this.securityAlertRepo = securityAlertRepo;
        this.notificationManager = pushNotificationHelper;
        this.textProvider = textProvider;
        this.clock = clock;
        this.obtainOrThrow = deviceInfoHolder;
        this.workManager$delegate = LazyKt.lazy(new SecurityServiceFactory(application, 3));
    }

    public final PushTransaction parsePushTransaction(String urgId, String pkey, java.util.Map data) {
        String requireTouchId = (String) data.get("require_touch_id");
        // Each flag is true only when its entry is the text true in any letter case; a missing
        // entry, or another value such as yes, gives false. Lowercasing with Locale.US keeps the
        // match independent of the device language.
        String requireTouchIdLower = requireTouchId == null ? null : requireTouchId.toLowerCase(Locale.US);
        boolean requiresTouchId = Intrinsics.areEqual(requireTouchIdLower, "true");
        String stepUpCode = (String) data.get("contains_step_up_code");
        String stepUpCodeLower = stepUpCode == null ? null : stepUpCode.toLowerCase(Locale.US);
        boolean containsStepUpCode = Intrinsics.areEqual(stepUpCodeLower, "true");
        String pwlOsLogon = (String) data.get("is_pwl_os_logon");
        String pwlOsLogonLower = pwlOsLogon == null ? null : pwlOsLogon.toLowerCase(Locale.US);
        boolean isPwlOsLogon = Intrinsics.areEqual(pwlOsLogonLower, "true");
        PushTransaction pushTransaction = new PushTransaction(pkey, urgId, requiresTouchId, containsStepUpCode, this.clock, false, isPwlOsLogon, false, false);
        // Marks the transaction as having arrived by push before it is returned.
        pushTransaction.setPushReceived(true);
        return pushTransaction;
    }

    public final void notifySecurityAlert(String serverNotificationId, String pkey, String title, String subTitle, String tickerText) {
        SecurityAlertInfo securityAlertInfo = new SecurityAlertInfo(serverNotificationId, pkey, tickerText, null, null, null);
        ((SecurityAlertRepository) this.securityAlertRepo).upsertAlert(securityAlertInfo, false);
        Context applicationContext = this.context.getApplicationContext();
        String alertNotificationId = securityAlertInfo.getServerNotificationId();
        BaseNotificationBuilder notification = new ApprovalNotificationWithCode(applicationContext, title, subTitle, pkey, alertNotificationId);
        PushNotificationHelper manager = this.notificationManager;
        // Alerts shown while the app is in the foreground go to the quieter channel.
        String channelId = manager.foregroundState.isForeground ? "account-changes-alert-in-foreground-notification-channel-2"
                : "account-changes-alert-notification-channel-1";
        // Posting again with the same tag reuses the id, so Android replaces the earlier
        // notification instead of adding another.
        int notificationId = notification.tag.hashCode();
        manager.postNotification(notification, channelId, notificationId);
        Analytics.trackSecurityAlert();
        HashMap<String, Object> inputValues = new HashMap<>();
        inputValues.put("pkey", securityAlertInfo.getPkey());
        // These key names form the input the worker receives; renaming one here means renaming it
        // wherever that input is read.
        inputValues.put("deviceChangeNotiId", securityAlertInfo.getServerNotificationId());
        Data inputData = new Data(inputValues);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FetchSecurityAlertWorker.class).setInputData(inputData).setConstraints(WORK_CONSTRAINTS).build();
        ((WorkManager) this.workManager$delegate.getValue()).enqueue(request);
    }

    /**
     * Posts the approval notification of a transaction that came by push, its text built from the
     * payload. A transaction that asks for a second authentication on a device with a passcode
     * can't be answered from the notification: it only opens on the handheld.
     */
    public final void showPushNotification(PushTransaction transaction, java.util.Map data) {
        NotificationTextContent content = this.textProvider.buildContent(data);
        // A missing title or body becomes empty text, so the notification builders never get null.
        String title = content.getTitle() == null ? "" : content.getTitle();
        String message = content.getBody() == null ? "" : content.getBody();
        WearableNotificationBuilder notification;
        // Checked first, so a second-auth transaction on a passcode device always gets the
        // open-only variant even when it also carries a step-up code. For example, a step-up code
        // with strict proximity skips the middle branch and gets the plain wear variant.
        if (transaction.getRequireSecondAuth() && this.obtainOrThrow.deviceInfo.isPasscodeEnabled()) {
            notification = new ApprovalNotificationOpenOnly(this.context, title, message, transaction);
        } else if (transaction.getContainsStepUpCode() && !transaction.isStrictProximityPush()) {
            notification = new ApprovalNotificationWithCodeAndWear(this.context, title, message, transaction);
        } else {
            notification = new ApprovalNotificationWithWear(this.context, title, message, transaction);
        }
        String channelId = this.notificationManager.foregroundState.isForeground
                ? NotificationChannelSpec.DUO_PUSH_WHILE_IN_FOREGROUND.channelId
                : NotificationChannelSpec.DUO_PUSH.channelId;
        // The id comes from urgId, so a second post for the same transaction replaces the first
        // notification.
        this.notificationManager.postNotification(notification, channelId, transaction.getUrgId().hashCode());
    }

    public final void scheduleTransactionFetch(PushTransaction transaction) {
        // Input keys are pkey and urgid. The job waits for a network connection through
        // WORK_CONSTRAINTS, and each call enqueues a new job rather than reusing a pending one.
        HashMap<String, Object> inputValues = new HashMap<>();
        inputValues.put("pkey", transaction.getPkey());
        inputValues.put("urgid", transaction.getUrgId());
        Data inputData = new Data(inputValues);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FetchTransactionWorker.class).setInputData(inputData).setConstraints(WORK_CONSTRAINTS).build();
        ((WorkManager) this.workManager$delegate.getValue()).enqueue(request);
    }
}
