/*
 * Handles incoming push data. createPushTransaction turns a message map into a push transaction
 * with boolean flags. showSecurityAlert saves the alert, posts a notification on a channel chosen
 * by whether the app is in the foreground, and queues a one-time worker to fetch the alert.
 * enqueuePushFetch queues a one-time worker to fetch a push transaction. Both worker requests use
 * the default constraints built in the static block and go to a work queue that is created lazily
 * from the context.
 */
package unnamed;

import android.content.Context;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.push.FetchPushTransactionWorker;
import com.welsarix.duomobile.push.FetchSecurityAlertWorker;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PushNotificationManager {

    /**
     * Five minutes, set in the static block.
     */
    public static final long RETRY_INTERVAL;
    public final Context context;
    public final TransactionStore fetchScheduler;
    public final AlertRepository keyStore;
    public final PushNotifier notificationManager;
    public final ServerRegistry serverRegistry;
    public final Clock2 clock;
    public final LazyValue tokenProvider;
    public final CryptoHelper cryptoHelper;
    public final DeviceInfo deviceInfo;
    public final Logger5 pushChannel;
    public final ActivationCodeSource approveAction;
    public final ActivationCodeSource denyAction;
    public final EventLauncher transactionStore;
    public final Provider2 logger;
    /**
     * Created in the constructor from the context. Its value is taken only when a work request is
     * enqueued.
     */
    public final LazyValue3 workManagerLazy;
    /**
     * Shared by both worker requests and built once in the static block with an empty set.
     */
    public static final WorkConstraints DEFAULT_CONSTRAINTS;

    // Bit 16 of flags leaves serverNotificationId out
    public static void showSecurityAlertWithDefaults(PushNotificationManager manager, String pkey, String deviceName, String mac, String ipAddress, String serverNotificationId, int flags) {
        // Only bit 16 is kept. Flags 17 becomes 16 and drops the id, while flags 1 becomes 0 and
        // keeps it. No retry duration is passed.
        flags &= 16;
        Duration noRetry = null;
        manager.showSecurityAlert(pkey, deviceName, mac, ipAddress, (flags != 0) ? null : serverNotificationId, noRetry);
    }

    /**
     * Every dependency except context and tokenProvider is checked with getClass, which throws on
     * null, before any field is assigned.
     */
    public PushNotificationManager(Context context, TransactionStore fetchScheduler, AlertRepository keyStore, PushNotifier notificationManager, ServerRegistry serverRegistry, Clock2 clock, LazyValue tokenProvider, final CryptoHelper cryptoHelper, DeviceInfo deviceInfo, Logger5 pushChannel, ActivationCodeSource approveAction, ActivationCodeSource denyAction, EventLauncher transactionStore, Provider2 logger) {
        ContextValueSupplier input = new ContextValueSupplier(context, 2);
        LazyValue3 workManagerLazy = new LazyValue(input);

        fetchScheduler.getClass();
        keyStore.getClass();
        notificationManager.getClass();
        serverRegistry.getClass();
        clock.getClass();
        cryptoHelper.getClass();
        deviceInfo.getClass();
        pushChannel.getClass();
        approveAction.getClass();
        denyAction.getClass();
        transactionStore.getClass();
        logger.getClass();
        this.context = context;
        this.fetchScheduler = fetchScheduler;
        this.keyStore = keyStore;
        this.notificationManager = notificationManager;
        this.serverRegistry = serverRegistry;
        this.clock = clock;
        this.tokenProvider = tokenProvider;
        this.cryptoHelper = cryptoHelper;
        this.deviceInfo = deviceInfo;
        this.pushChannel = pushChannel;
        this.approveAction = approveAction;
        this.denyAction = denyAction;
        this.transactionStore = transactionStore;
        this.logger = logger;
        this.workManagerLazy = workManagerLazy;
    }

    public final PushTransaction createPushTransaction(String clock, MessageData pkey, String tokenProvider) {
        Locale locale1 = Locale.US;
        String touchIdValue = (String) pkey.get("require_touch_id");
        // Each flag is true only when its key is present and its value, lowercased in the US
        // locale, equals "true". "TRUE" gives true, while a missing key or "yes" gives false.
        boolean requireTouchId = EntryMatcher.areEqual((touchIdValue != null) ? StringFormat.lowercase(locale1, touchIdValue, locale1) : null, "true");
        Locale locale2 = Locale.US;
        String gpsValue = (String) pkey.get("require_gps");
        boolean requireGps = EntryMatcher.areEqual((gpsValue != null) ? StringFormat.lowercase(locale2, gpsValue, locale2) : null, "true");
        Locale locale3 = Locale.US;
        String stepUpValue = (String) pkey.get("contains_step_up_code");
        boolean containsStepUpCode = EntryMatcher.areEqual((stepUpValue != null) ? StringFormat.lowercase(locale3, stepUpValue, locale3) : null, "true");
        Locale locale4 = Locale.US;
        String osLogonValue = (String) pkey.get("is_pwl_os_logon");
        boolean isPwlOsLogon = EntryMatcher.areEqual((osLogonValue != null) ? StringFormat.lowercase(locale4, osLogonValue, locale4) : null, "true");
        Locale locale5 = Locale.US;
        String proximityValue = (String) pkey.get("is_strict_proximity_push");
        boolean isStrictProximityPush = EntryMatcher.areEqual((proximityValue != null) ? StringFormat.lowercase(locale5, proximityValue, locale5) : null, "true");
        Locale locale6 = Locale.US;
        String newKeysValue = (String) pkey.get("new_keys_required");
        String newKeysLower = (newKeysValue != null) ? StringFormat.lowercase(locale6, newKeysValue, locale6) : null;
        boolean newKeysRequired = EntryMatcher.areEqual(newKeysLower, "true");
        // The flags are passed in a different order from the one they were read in, so any change
        // must follow PushTransaction's parameter order. The manager's own clock is passed in
        // between them.
        PushTransaction transaction = new PushTransaction(tokenProvider, clock, requireTouchId, containsStepUpCode, this.clock, newKeysRequired, isPwlOsLogon, isStrictProximityPush, requireGps);
        transaction.setPushReceived(true);
        return transaction;
    }

    public final void showSecurityAlert(String pkey, String deviceName, String mac, String ipAddress, String serverNotificationId, Duration retryDuration) {
        SecurityAlertInfo alert = new SecurityAlertInfo(pkey, deviceName, serverNotificationId, null, null, null, 56, null);
        AlertRepository realm = this.keyStore;
        realm.getClass();
        AlertRepositoryImpl notification = (AlertRepositoryImpl) realm;
        // The alert is saved before the notification is built. The repository must be the
        // AlertRepositoryImpl implementation, or the cast throws.
        notification.save(alert, false);
        SecurityAlertNotification alertNotification = new SecurityAlertNotification(Objects.requireNonNull(this.context.getApplicationContext()), mac, ipAddress,
                deviceName, alert.getServerNotificationId(), retryDuration);
        String notificationId = alert.getServerNotificationId();
        // A null server id gives 0 here; equal server ids give equal notification ids.
        int notificationHash = Objects.hashCode(notificationId);
        PushNotifier notificationManager = this.notificationManager;
        notificationManager.getClass();
        // The channel is chosen from the foreground state at the moment of this call.
        String channelId = notificationManager.notificationConfig.appInForeground
                ? "account-changes-alert-in-foreground-notification-channel-2"
                : "account-changes-alert-notification-channel-1";
        notificationManager.postNotification(alertNotification, channelId, notificationHash);
        CiStaticFacade.reset();
        // The worker input carries the alert's pkey and server notification id. It is checked by
        // WorkData.verify before the request is built.
        HashMap data = new HashMap<>();
        data.put("pkey", alert.getPkey());
        data.put("deviceChangeNotiId", alert.getServerNotificationId());
        WorkData inputData = new WorkData(data);
        WorkData.verify(inputData);

        WorkRequestBuilder realm2 = new OneTimeRequestBuilder(FetchSecurityAlertWorker.class);
        ((WorkSpecRecord) realm2.spec).input = inputData;
        // The request gets the default constraints and is enqueued on the queue that is created
        // lazily when first needed.
        OneTimeRequest work = (OneTimeRequest) ((OneTimeRequestBuilder) realm2.setConstraints(DEFAULT_CONSTRAINTS)).build();
        WorkQueue workManager = (WorkQueue) this.workManagerLazy.getValue();
        workManager.enqueue(work);
    }

    public final void enqueuePushFetch(PushTransaction pkey) {
        HashMap data = new HashMap<>();
        // The fetch is keyed by the transaction's pkey and urgid, and queued under the same
        // constraints as the alert fetch.
        data.put("pkey", pkey.getPkey());
        data.put("urgid", pkey.getUrgId());
        WorkData inputData = new WorkData(data);
        WorkData.verify(inputData);

        WorkRequestBuilder realm2 = new OneTimeRequestBuilder(FetchPushTransactionWorker.class);
        ((WorkSpecRecord) realm2.spec).input = inputData;
        OneTimeRequest workItem = (OneTimeRequest) ((OneTimeRequestBuilder) realm2.setConstraints(DEFAULT_CONSTRAINTS)).build();
        WorkQueue workManager = (WorkQueue) this.workManagerLazy.getValue();
        workManager.enqueue(workItem);
    }

    static {
        int durationMarker = Duration.MARKER;
        RETRY_INTERVAL = DurationKt.toDuration(5, TimeUnit2.MINUTES);
        LinkedHashSet startTime;
        startTime = new LinkedHashSet();
        TimeUnit diff = TimeUnit.MINUTES;
        diff.getClass();
        Set mac = CollectionUtilsKt.toSet(startTime);
        // The constraints get an empty set converted by toSet. The TimeUnit read above only goes
        // through a null check.
        DEFAULT_CONSTRAINTS = new WorkConstraints(2, false, false, false, false, -1L, 60000L, mac);
    }
}
