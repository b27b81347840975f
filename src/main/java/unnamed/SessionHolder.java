/*
 * View model that wires the injected collaborators into observable state at construction. Public
 * read-only fields alias the same mutable objects as their source fields, so writes through one
 * are seen through the other. inputState is a SourceMediator seeded with whether the input text is
 * empty. It is then fed by two sources: the inputText selection and a job runner driven by the
 * account repository's flow. Three coroutines start in the view model scope before the constructor
 * returns. The EventSink methods forward to an EventChannel and replace the caller's map with
 * EmptyParams.INSTANCE.
 */
package unnamed;

import android.os.Build;

import java.util.Map;

public final class SessionHolder extends BaseViewModel implements EventSink {
    public String currentText;
    public final EventChannel events = new EventChannel();
    public final ConnectivityChecker inquiryRepository;
    public final AccountListController eventLogger;
    public final ResetWorker resetWorker;
    public final PageRepository resetFlowEligibilityChecker;
    public final InquiryResumer inquiryResumer;
    public final PermissionsController permissionsController;
    public final Analytics analytics;
    public final SessionStore textTracker;
    public final AccountReconnectManager reconnectManager;
    public final PermissionsChecker permissionsChecker;
    public final Tracer tracer;
    public final Navigator actionHandler;
    public final int sdkVersion;
    public final UnaryFunction actionFactory;
    public final MutableSelection selectionData;
    public final MutableSelection selection;
    public final ReadStream navigationEventsSource;
    public final ReadStream navigationEvents;
    public final ReadStream dialogEvents;
    public final ReadStream errorEventsSource;
    public final ReadStream errorEvents;
    public final MutableSelection loadingData;
    public final MutableSelection loading;
    public final MutableSelection inputText;
    public final SourceMediator inputState;
    public final ReconnectState reconnectState;

    public SessionHolder(ConnectivityChecker inquiryRepository, AccountListController eventLogger, ResetWorker resetWorker, PageRepository resetFlowEligibilityChecker, InquiryResumer inquiryResumer, PermissionsController permissionsController, Analytics analytics, SessionStore textTracker, AccountReconnectManager reconnectManager, PermissionsChecker permissionsChecker, Tracer tracer, Navigator actionHandler) {
        super();
        // The platform SDK level is read once here and kept for the object's lifetime.
        int sdkVersion = Build.VERSION.SDK_INT;
        Message2 message2 = new Message2(7);
        this.inquiryRepository = inquiryRepository;
        this.eventLogger = eventLogger;
        this.resetWorker = resetWorker;
        this.resetFlowEligibilityChecker = resetFlowEligibilityChecker;
        this.inquiryResumer = inquiryResumer;
        this.permissionsController = permissionsController;
        this.analytics = analytics;
        this.textTracker = textTracker;
        this.reconnectManager = reconnectManager;
        this.permissionsChecker = permissionsChecker;
        this.tracer = tracer;
        this.actionHandler = actionHandler;
        this.sdkVersion = sdkVersion;
        this.actionFactory = message2;
        this.selectionData = new MutableSelection();
        // Both fields refer to one instance; the same pairing holds for navigation events, error
        // events and loading.
        this.selection = this.selectionData;
        this.navigationEventsSource = new ReadStream();
        this.navigationEvents = this.navigationEventsSource;
        this.dialogEvents = new ReadStream();
        this.errorEventsSource = new ReadStream();
        this.errorEvents = this.errorEventsSource;
        this.loadingData = new MutableSelection(Boolean.FALSE);
        this.loading = this.loadingData;
        // inputText must be assigned before isInputEmpty runs on the next line, which reads it.
        // Starting from an empty string makes the mediator's first value true.
        this.inputText = new MutableSelection("");
        Boolean inputEmpty = isInputEmpty();
        SourceMediator sourceMediator = new SourceMediator(inputEmpty);
        // StateListener modes 0 and 1 tell the text source apart from the job-runner source added
        // later.
        StateListener textListener = new StateListener(sourceMediator, this, 0);
        sourceMediator.addSource(this.inputText, new ListenerAdapter(2, textListener));
        // inquiryRepository must be an AccountRepository2 at run time, or this cast throws
        // ClassCastException.
        AccountFlow accountFlow = ((AccountRepository2) inquiryRepository).accountStore.flow;
        RetryScope retryScope = new RetryScope(accountFlow, 0);
        SwitchingSuspendLambda switchingSuspendLambda = new SwitchingSuspendLambda(retryScope, null, 22);
        CancellableCallRunner jobRunner = new CancellableCallRunner();
        NullableHolder nullableHolder = new NullableHolder(null);
        FlowAdapter flowAdapter = Accounts2.DEFAULT;
        CoroutineContextKey coroutineContextKey = GlobalScopeHolder.global.context;
        // The runner's scope joins the global context with the unconfined dispatcher and a
        // NullableHolder holding null.
        CoroutineScopeImpl coroutineScopeImpl = ScopeFactory.createScope(ContextBuilders.withDispatcher(coroutineContextKey, DispatchersUnconfined.dispatcher).plus(nullableHolder));
        DispatchingLambda2 dispatchingLambda2 = new DispatchingLambda2(jobRunner, 10);
        StateBinding stateBinding = new StateBinding();
        stateBinding.runner = jobRunner;
        stateBinding.lambda = switchingSuspendLambda;
        stateBinding.scope = coroutineScopeImpl;
        stateBinding.dispatcher = dispatchingLambda2;
        // Runner and binding now refer to each other, so the binding is complete before the runner
        // is given any value.
        jobRunner.jobHolder = stateBinding;
        // When the retry scope already exposes a value, the runner is seeded with it, at once if
        // the feature flag is on and deferred otherwise.
        if ((Object) retryScope instanceof StateValue) {
            if (FeatureFlags.getInstance().isEnabled()) {
                jobRunner.runImmediate(((StateValue) (Object) retryScope).getValue());
            } else {
                jobRunner.runDeferred(((StateValue) (Object) retryScope).getValue());
            }
        }
        StateListener jobListener = new StateListener(sourceMediator, this, 1);
        // The runner becomes the mediator's second source only after it has been seeded.
        sourceMediator.addSource(jobRunner, new ListenerAdapter(2, jobListener));
        this.inputState = sourceMediator;
        // The three coroutines are told apart by kinds 0, 1 and 2, and each receives this view
        // model.
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, new SuspendActionLambda(this, null, 0), 3);
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, new SuspendActionLambda(this, null, 1), 3);
        CoroutineLauncher.launch(ViewModelScopes.viewModelScope(this), null, null, new SuspendActionLambda(this, null, 2), 3);
        // Aliases the reconnect manager's state store rather than creating a new one.
        this.reconnectState = reconnectManager.stateStore;
    }

    @Override
    public final void flush() {
        this.events.flush();
    }

    @Override
    public final void log(EventData eventData, String str, Map map) {
        // The incoming map is dropped, so the channel always receives EmptyParams.INSTANCE;
        // onAction below does the same.
        this.events.log(eventData, str, EmptyParams.INSTANCE);
    }

    @Override
    public final void onAction(ActionData actionData, Map map) {
        this.events.onAction(actionData, EmptyParams.INSTANCE);
    }

    public final boolean isInputEmpty() {
        CharSequence charSequence = (CharSequence) this.inputText.getValue();
        // Both a null value and a zero-length one count as empty.
        return charSequence == null || charSequence.length() == 0;
    }
}
