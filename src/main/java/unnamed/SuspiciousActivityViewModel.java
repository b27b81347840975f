/*
 * Resolves an account and its security alert info, exposes whether the alert allows quarantine,
 * and launches valid or fraud reports. The constructor either emits a UI event at once or starts a
 * coroutine to load the info. Each report logs an event, then launches a coroutine task carrying a
 * string resource, a request lambda and a result callback. Logging is delegated to eventDelegate
 * with an empty attribute map. resolveNextAction picks the exit behavior from the outcome type and
 * finishOnNext.
 */
package unnamed;

import com.welsarix.duokit.model.CyraRenType;
import com.welsarix.duokit.model.SecurityAlertInfo;
import com.welsarix.duomobile.R;

import java.util.Map;

public final class SuspiciousActivityViewModel extends BaseViewModel2 implements ExitBehaviorProvider, EventSink3 {
    public static final CipherProvider CIPHER_PROVIDER = new CipherProvider(29);
    public final EventChannel2 eventDelegate;
    public final DuoPushNotifier accountRepo;
    public final String accountId;
    public final ErrorMapper reportApi;
    public final ExternalLinkLauncher trackingLogger;
    public final ActivationCodeSource dispatcherProvider;
    /**
     * reportingState and reportingStateLive refer to the same ReadStream object.
     */
    public final ReadStream reportingState;
    public final ReadStream reportingStateLive;
    public final SecurityAlertStore duoStorage;
    public DuoAccount duoAccountField;
    public SecurityAlertInfo securityAlertInfo;
    public boolean finishOnNext;
    public boolean fraudReported;

    public SuspiciousActivityViewModel(DuoPushNotifier accountRepo, String accountId, String accountName, boolean finishOnNext, AccountSource accountSource, SecurityAlertStore duoStorage, ErrorMapper reportApi, ExternalLinkLauncher trackingLogger, ActivationCodeSource dispatcherProvider) {
        accountRepo.getClass();
        accountId.getClass();
        accountName.getClass();
        accountSource.getClass();
        duoStorage.getClass();
        reportApi.getClass();
        trackingLogger.getClass();
        dispatcherProvider.getClass();
        super();
        this.eventDelegate = new EventChannel2();
        this.accountRepo = accountRepo;
        this.accountId = accountId;
        this.finishOnNext = finishOnNext;
        this.duoStorage = duoStorage;
        this.reportApi = reportApi;
        this.trackingLogger = trackingLogger;
        this.dispatcherProvider = dispatcherProvider;
        ReadStream _reportingState = new ReadStream();
        this.reportingState = _reportingState;
        this.reportingStateLive = _reportingState;
        // The account is looked up by accountName, while alert info is read and cleared by
        // accountId.
        DuoAccount account = ((AccountRepository2) accountSource).accountStore.findAccount(accountName);
        // With no account, the stored alert info is cleared and a UiEventLambda is sent.
        // duoAccountField stays null, so getDuoAccount throws afterwards.
        if (account == null) {
            ((SecurityAlertRepository) duoStorage).clearAlertInfo(accountId);
            UiEventLambda event = new UiEventLambda(21);
            this.uiEvents.send(event);
        } else {
            duoAccountField = account;
            SecurityAlertInfo info = ((SecurityAlertRepository) duoStorage).getAlertInfo(accountId);
            // If the info is missing or not marked as updated from the server, a coroutine is
            // launched in viewModelScope, and securityAlertInfo is not assigned on this path.
            if (info == null || !info.isUpdatedFromServer()) {
                MultiCaseLambda block = new MultiCaseLambda(this, null, 24);

                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, block, 3);
            } else {
                // Info without a type is not kept in securityAlertInfo, yet the event below still
                // carries the info itself.
                securityAlertInfo = info.getCyraRenType() != null ? info : null;

                AlertInfoEventLambda event = new AlertInfoEventLambda(info, 22, this);

                this.uiEvents.send(event);
            }
        }
    }

    @Override
    public final void flush() {
        eventDelegate.flush();
    }

    /**
     * The incoming map is ignored; eventDelegate always receives the empty map.
     */
    @Override
    public final void log(EventData source, String name, Map map) {
        source.getClass();
        name.getClass();
        eventDelegate.log(source, name, EmptyMapSingleton.INSTANCE);
    }

    @Override
    public final void logEventWithAttributes(ActionData actionData, Map map) {
        actionData.getClass();
        eventDelegate.logEventWithAttributes(actionData, EmptyMapSingleton.INSTANCE);
    }

    @Override
    public final ExitBehavior resolveNextAction(FlowOutcome action) {
        action.getClass();
        // A ForcedFlowOutcome takes precedence over finishOnNext. For any other outcome,
        // finishOnNext true gives FINISH_APP and false gives STAY_IN_APP_GO_TO_NEXT_FLOW.
        if (action instanceof ForcedFlowOutcome) {
            return ExitBehavior.STAY_IN_APP_FORCE_NOTI_CONTAINER_INACTIVE;
        } else {
            return finishOnNext ? ExitBehavior.FINISH_APP : ExitBehavior.STAY_IN_APP_GO_TO_NEXT_FLOW;
        }
    }

    public final boolean canQuarantine() {
        SecurityAlertInfo alertInfo = securityAlertInfo;
        // Quarantine requires stored info whose canQuarantine flag is set and whose type is
        // NEW_AUTH_DEVICE or REMOVED_AUTH_DEVICE. For example, a quarantinable alert of any other
        // type returns false.
        if (alertInfo != null && alertInfo.getCanQuarantine()) {
            Iterable iterable = (Iterable) CollectionSizeKt.toList(new CyraRenType[]{CyraRenType.NEW_AUTH_DEVICE, CyraRenType.REMOVED_AUTH_DEVICE});
            SecurityAlertInfo alertInfo1 = securityAlertInfo;
            return CollectionUtilsKt.containsElement(alertInfo1 != null ? alertInfo1.getCyraRenType() : null, iterable);
        } else {
            return false;
        }
    }

    public final DuoAccount getDuoAccount() {
        DuoAccount account = duoAccountField;
        if (account != null) {
            return account;
        } else {
            // Reading the account when the constructor found none ends in an exception here.
            Objects2.throwUninitialized("duoAccount");
            throw null;
        }
    }

    public final void reportValid() {
        log(this, "valid", EmptyMapSingleton.INSTANCE);

        // Both lambdas take variant 0 for the valid report, while reportFraud builds them with 1.
        ReportRequestLambda request = new ReportRequestLambda(this, null, 0);

        ReportResultLambda callback = new ReportResultLambda(this, 0);

        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, new CoroutineTaskLambda(this, R.string.reporting_valid, request, callback, null, 5), 3);
    }

    public final void reportFraud() {
        log(this, "fraud", EmptyMapSingleton.INSTANCE);
        // Set before the coroutine launches, so it is already true while the report runs.
        fraudReported = true;

        ReportRequestLambda request = new ReportRequestLambda(this, null, 1);

        ReportResultLambda callback = new ReportResultLambda(this, 1);

        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, new CoroutineTaskLambda(this, R.string.reporting_push_as_fraud, request, callback, null, 5), 3);
    }
}
