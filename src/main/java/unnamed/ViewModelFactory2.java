/*
 * Builds the view model for a requested screen class from one shared dependency holder. The
 * two-argument create compares the class against a long chain of known classes, and the first
 * match wins. The matching branch gathers services from the holder, either from its container,
 * from its own getters, or from lazy values it resolves. It then reads any per-screen arguments
 * from the creation extras and calls the constructor. A required extra that is absent ends the
 * call through the shared illegal-state reporter, a class that matches nothing goes to
 * Failures.unsupported, and any throwable raised on the way leaves through rethrow unchanged.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.analytics.properties.TransactionType;
import com.welsarix.duomobile.ui.add_account.AddAccountItemViewModel;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.AddAccountViewModel;
import com.welsarix.duomobile.ui.dialog.DialogViewModel;
import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener;
import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx;
import com.welsarix.duomobile.ui.restore.RestoreViewModel;
import com.google.android.gms.common.api.Scope;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands the holder's application and 0 to ApplicationViewModelFactory, and overrides both create
 * entry points. The one-argument form only supplies default extras and defers to the two-argument
 * form, so all construction logic lives in one method. Nothing is cached here: every call builds a
 * new instance, so keeping one instance per screen depends on the caller.
 */
public final class ViewModelFactory2 extends ApplicationViewModelFactory {
    /**
     * Holds every dependency a view model can need: the application, a service container, plain
     * getters and lazily resolved values. Branches read from it at creation time, so each new view
     * model gets whatever the holder yields at that moment.
     */
    public final AppComponentHolder deps;
    /**
     * Read once in the constructor and passed only to CacheSettingsViewModel. Because it is a
     * final field, later changes to the cache flag do not reach view models this factory builds
     * afterwards.
     */
    public final boolean isFree;

    /**
     * Needs a fully built holder. The constructor reads deps.application for the parent and
     * deps.container's location provider for isFree, so a holder without a container fails here
     * and not on the first create call.
     */
    public ViewModelFactory2(AppComponentHolder deps) {
        super(deps.application, 0);
        this.deps = deps;
        // The flag's value is compared with Boolean.TRUE through Objects2.areEqual, so only a
        // value equal to TRUE gives false. For example, a value of TRUE makes isFree false, while
        // FALSE or a null value makes isFree true.
        isFree = !Objects2.areEqual(deps.container.getLocationProvider().cacheEnabled.getValue(), Boolean.TRUE);
    }

    /**
     * The no-extras entry point. It passes EmptyResultHandler.INSTANCE as the extras, so branches
     * that read arguments get whatever that object returns for their keys.
     */
    @Override
    public final EventData create(Class modelClass) {
        // Delegates instead of duplicating the class chain, so a new view model has to be added
        // only to the two-argument create.
        return create(modelClass, EmptyResultHandler.INSTANCE);
    }

    /**
     * Dispatches on the exact class through equals or Objects2.areEqual, so a subclass of a listed
     * view model matches no branch. Branches fetch their services before they look at extras. A
     * missing extra therefore stops the call only after those lookups have already run, including
     * any lazy values they force.
     */
    @Override
    public final EventData create(Class modelClass, CreationExtras extras) {
        // The try spans the whole chain, so failures from lazy resolution, casts of extras,
        // constructors and the reflective field reads all reach the single catch at the end.
        try {
            AppComponentHolder deps = this.deps;
            EventData viewModel;
            // Checked first of all, and it needs an analytics reporter to exist before it can be
            // built. The remaining dependencies come partly from the container and partly from
            // lazy values on the holder.
            if (modelClass.equals(TrustedEndpointsViewModel.class)) {
                Object companion = TrustedEndpointsViewModel.Companion;
                ServiceContainer container = deps.container;
                TransactionStore transactionStore = container.getWorkManager();
                TransactionConfig transactionConfig = container.getSessionTimer();
                UserPreferences userPreferences = (UserPreferences) deps.sessionInfo.getValue();
                ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                // Read from the static AnalyticsHolder and not from the holder, so this branch
                // depends on that global being set before any TrustedEndpointsViewModel is
                // requested.
                AnalyticsReporter reporter = AnalyticsHolder.instance;
                // With no reporter installed, the branch stops before any further lookups. The
                // message is passed to the illegal-state reporter, and the following return null
                // ends the call without a view model.
                if (reporter == null) {
                    ExceptionThrowers2.throwIllegalStateMessage("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.");
                    return null;
                }
                EventLogger errorReporter = container.getErrorReporter();
                // Passes the endpointsEnabled flag set itself and not its current value, so the
                // view model can read the flag at any later time.
                FeatureFlagSet endpointsEnabled = container.getLocationProvider().endpointsEnabled;
                SecurityNavigator securityNavigator = (SecurityNavigator) deps.securityNavigator.getValue();
                PendingSessionsManager pendingSessionsManager = container.getPendingSessionsManager();
                CoroutineRunner coroutineRunner = (CoroutineRunner) deps.coroutineRunner.getValue();
                Repository repository = (Repository) deps.repository.getValue();
                OfflineBlePayloadHandler payloadHandler = container.getOfflinePayloadHandler();
                // The constructor arguments follow a fixed positional order. Reordering the locals
                // above changes nothing, but reordering these arguments would hand the wrong
                // service to a parameter whose type happens to match.
                viewModel = new TrustedEndpointsViewModel(transactionStore, transactionConfig, userPreferences, linkLauncher,
                        reporter, errorReporter, endpointsEnabled, securityNavigator, pendingSessionsManager,
                        coroutineRunner, repository, payloadHandler);
            } else if (modelClass.equals(SessionHolder.class)) {
                ServiceContainer container = deps.container;
                AccountSource accountSource = container.getCacheStore();
                AccountListController accountListController = (AccountListController) deps.accountListController.getValue();
                ConnectivityChecker connectivityChecker = container.getLocaleResolver();
                PageRepository pageRepository = container.getCoroutineScope();
                // Lazy values come back untyped and are cast here. A holder entry of another type
                // surfaces as a ClassCastException, which the catch at the end rethrows unchanged.
                CoroutineDispatcher3 dispatcher = (CoroutineDispatcher3) deps.dispatcher.getValue();
                // Called once for each SessionHolder built, so every instance gets whatever scope
                // this call returns and does not share one through this factory.
                CoroutineScope2 coroutineScope = container.createCoroutineScope();
                Clock clock = (Clock) deps.clock.getValue();
                SessionStore sessionStore = (SessionStore) deps.sessionStore.getValue();
                AccountReconnectManager reconnectManager = (AccountReconnectManager) deps.accountReconnectManager.getValue();
                PermissionsChecker permissionsChecker = (PermissionsChecker) deps.permissionsChecker.getValue();
                Logger4 hashProvider = container.getHashProvider();
                Navigator navigator = deps.getNavigator();
                // This is the largest container-backed branch before the push screens, and it
                // takes twelve constructor arguments. The clock, session store, reconnect manager
                // and permissions checker are resolved from lazy values on the holder, while the
                // rest come from the container or holder getters.
                viewModel = new SessionHolder(accountSource, accountListController, connectivityChecker, pageRepository,
                        dispatcher, coroutineScope, clock, sessionStore, reconnectManager, permissionsChecker,
                        hashProvider, navigator);
            } else if (modelClass.equals(PendingBackupKeys.class)) {
                FeedbackProvider feedbackProvider = deps.container.getFeedbackProvider();
                // The enrollment type is resolved lazily from the holder. It is paired with the
                // container's feedback provider, and these two are the only inputs to this view
                // model.
                BiometricEnrollmentType enrollmentType = (BiometricEnrollmentType) deps.biometricEnrollmentType.getValue();
                viewModel = new PendingBackupKeys(feedbackProvider, enrollmentType);
            } else if (modelClass.equals(NetworkStateObserver.class)) {
                // Keeps the lazy holder first and resolves it only after the container is fetched.
                // Both happen before the constructor runs, so the order has no visible effect on
                // the result.
                LazyValue stateSourceLazy = deps.stateSource;
                ServiceContainer container = deps.container;
                StateSource stateSource = (StateSource) stateSourceLazy.getValue();
                AccountSource accountSource = container.getCacheStore();
                ConnectivityChecker connectivityChecker = container.getLocaleResolver();
                AutoRestorePolicy restorePolicy = container.getStartupConfig();
                viewModel = new NetworkStateObserver(stateSource, accountSource, connectivityChecker, restorePolicy);
            } else {
                // Shared loop counter starting at 0. Only the SourceListViewModel branch advances
                // it, and it is not reset, which does not matter because each create call declares
                // a fresh one.
                int index = 0;
                if (modelClass.equals(MainViewModel.class)) {
                    Application application = deps.application;
                    ServiceContainer container = deps.container;
                    ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                    UriProvider uriProvider = deps.getUriProvider();
                    ModeSource modeSource = (ModeSource) deps.modeSource.getValue();
                    ConnectivityChecker connectivityChecker = container.getLocaleResolver();
                    AccountSource accountSource = container.getCacheStore();
                    TimerSource timerSource = (TimerSource) deps.timerSource.getValue();
                    // Reads the container's configuration only as the starting point for the
                    // builder below. The view model receives the derived configuration, not this
                    // one.
                    JsonConfig metricsSink = container.getMetricsSink();
                    // Derives a JsonConfig from the metrics sink's configuration with
                    // serializeNulls turned off. The MainViewModel instance therefore serializes
                    // with null fields omitted, whatever the source configuration does.
                    JsonConfigBuilder builder = new JsonConfigBuilder(metricsSink);
                    builder.serializeNulls = false;
                    JsonConfig jsonConfig = builder.build();
                    SettingsStore settingsStore = (SettingsStore) deps.settingsStore.getValue();
                    AppSettings appSettings = container.getFeatureFlags();
                    AutoRestorePolicy restorePolicy = container.getStartupConfig();
                    viewModel = new MainViewModel(application, linkLauncher, uriProvider, modeSource, connectivityChecker,
                            accountSource, timerSource, jsonConfig, settingsStore, appSettings, restorePolicy);
                } else if (modelClass.equals(ClassicRestoreSettings.class)) {
                    Application application = deps.application;
                    ServiceContainer container = deps.container;
                    ConnectivityChecker connectivityChecker = container.getLocaleResolver();
                    ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                    // Passes the Google API scope array from the container, the same array source
                    // DriveRestoreViewModel uses, so both restore screens work with the same
                    // scopes.
                    Scope[] scopes = container.getGoogleScopes();
                    // Resolves the lazy BackupSource and passes only its controller.
                    // ClassicRestoreSettings, DriveRestoreViewModel and ChallengeViewModel take
                    // the controller this way, while BackupControllerViewModel receives the whole
                    // source.
                    BackupController backupController = ((BackupSource) deps.backupSource.getValue()).controller();
                    AccountSource accountSource = container.getCacheStore();
                    TimerSource timerSource = (TimerSource) deps.timerSource.getValue();
                    DriveAccountManager driveAccountManager = container.getAuthenticator();
                    viewModel = new ClassicRestoreSettings(application, connectivityChecker, linkLauncher, scopes,
                            backupController, accountSource, timerSource, driveAccountManager);
                } else if (modelClass.equals(RestoreIntroViewModel.class)) {
                    // Several restore, info and dialog screens take no constructor arguments.
                    // Their branches only need the class match and never touch the holder or the
                    // extras.
                    viewModel = new RestoreIntroViewModel();
                } else if (modelClass.equals(RestoreStatusViewModel.class)) {
                    ConnectivityChecker connectivityChecker = deps.container.getLocaleResolver();
                    viewModel = new RestoreStatusViewModel(connectivityChecker);
                } else if (modelClass.equals(RestoreDoneViewModel.class)) {
                    viewModel = new RestoreDoneViewModel();
                } else if (modelClass.equals(DeveloperOptionsViewModel.class)) {
                    viewModel = new DeveloperOptionsViewModel();
                } else if (modelClass.equals(LinkViewModel.class)) {
                    ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                    viewModel = new LinkViewModel(linkLauncher);
                } else {
                    // Keys under which the push screens receive their arguments
                    FullScreenActionKey userActionKey = PushExtras.USER_ACTION;
                    // Key objects shared by every push-related branch below. The transaction, user
                    // action and account extras are stored wrapped in a ValueHolder, so those
                    // branches unwrap them after the null check.
                    AccountKey accountKey = AccountExtras.ACCOUNT;
                    DispatchingLambda transactionKey = PushExtras.TRANSACTION;
                    // Needs three extras: transaction, user action and account. They are checked
                    // in that order, and the first absent one ends the call. All checks share one
                    // message text, so the message alone does not show which key was absent.
                    if (modelClass.equals(PushTransactionViewModel.class)) {
                        Application application = deps.application;
                        ServiceContainer container = deps.container;
                        TransactionStore transactionStore = container.getWorkManager();
                        DuoPushNotifier pushNotifier = deps.getPushNotifier();
                        TopColorCache topColorCache = container.getHttpInterceptor();
                        DeviceInfo deviceInfo = container.getDeviceInfo();
                        ErrorMapper errorMapper = deps.getErrorMapper();
                        EventLogger errorReporter = container.getErrorReporter();
                        FeatureFlagSet statsEnabled = container.getLocationProvider().statsEnabled;
                        ViewStateFactory viewStateFactory = deps.getViewStateFactory();
                        // The approval state and other lazy values are resolved before any extra
                        // is checked, so a call with missing extras still forces these values.
                        ApprovalState approvalState = (ApprovalState) deps.approvalState.getValue();
                        // A null here means the key is absent from the extras. The wrapper object
                        // itself is checked, not the value it holds, so a present ValueHolder that
                        // wraps null passes this check and reaches the cast.
                        Object transactionHolder = extras.get(transactionKey);
                        if (transactionHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        // Unwraps through getValue and casts. A wrapper holding another type
                        // raises a ClassCastException, which leaves through the catch.
                        PushTransaction transaction = (PushTransaction) ((ValueHolder) transactionHolder).getValue();
                        Object userActionHolder = extras.get(userActionKey);
                        if (userActionHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        UserActionIntoFullScreenTx userAction = (UserActionIntoFullScreenTx) ((ValueHolder) userActionHolder).getValue();
                        Object accountHolder = extras.get(accountKey);
                        if (accountHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        DuoAccount account = (DuoAccount) ((ValueHolder) accountHolder).getValue();
                        FeatureFlagSet hostEnabled = container.getLocationProvider().hostEnabled;
                        // Takes the time provider from the container.
                        // TransactionCodeEntryViewModel builds the same argument list but gets its
                        // time provider and push source through the holder's own getters.
                        Clock2 timeProvider = container.getTimeProvider();
                        EventChannel eventChannel = deps.getEventChannel();
                        PushVerificationHandler verificationHandler = (PushVerificationHandler) deps.pushVerificationHandler.getValue();
                        // The push source is one of the activation code sources on the container's
                        // network client, read as a field at creation time.
                        ActivationCodeSource pushSource = container.getNetworkClient().pushSource;
                        viewModel = new PushTransactionViewModel(application, transactionStore, pushNotifier, topColorCache,
                                deviceInfo, errorMapper, errorReporter, statsEnabled, viewStateFactory, approvalState,
                                transaction, userAction, account, hostEnabled, timeProvider, eventChannel,
                                verificationHandler, pushSource);
                    } else if (modelClass.equals(PushDetailsViewModel.class)) {
                        // Checks transaction, then account, then user action. This order differs
                        // from PushTransactionViewModel's, so with several extras missing the two
                        // branches stop at different keys.
                        ServiceContainer container = deps.container;
                        TransactionStore transactionStore = container.getWorkManager();
                        DuoPushNotifier pushNotifier = deps.getPushNotifier();
                        ErrorMapper errorMapper = deps.getErrorMapper();
                        Object transactionHolder = extras.get(transactionKey);
                        if (transactionHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        PushTransaction transaction = (PushTransaction) ((ValueHolder) transactionHolder).getValue();
                        Object accountHolder = extras.get(accountKey);
                        if (accountHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        DuoAccount account = (DuoAccount) ((ValueHolder) accountHolder).getValue();
                        Object userActionHolder = extras.get(userActionKey);
                        if (userActionHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        UserActionIntoFullScreenTx userAction = (UserActionIntoFullScreenTx) ((ValueHolder) userActionHolder).getValue();
                        EventLogger errorReporter = container.getErrorReporter();
                        ActivationCodeSource pushSource = container.getNetworkClient().pushSource;
                        // Takes a subset of the full-screen transaction inputs. It has no
                        // application, device info, approval state or time provider, so it builds
                        // with fewer holder lookups.
                        viewModel = new PushDetailsViewModel(transactionStore, pushNotifier, errorMapper, transaction, account,
                                userAction, errorReporter, pushSource);
                    } else if (modelClass.equals(SettingsViewModel.class)) {
                        viewModel = new SettingsViewModel();
                    } else if (modelClass.equals(AccountSetupViewModel.class)) {
                        // Builds from thirteen dependencies and no extras. Activation services and
                        // the provisioning manager are resolved from lazy values, the latter on
                        // the container and not the holder.
                        Object companion = AccountSetupViewModel.Companion;
                        AccountStore accountStore = deps.getAccountStore();
                        ServiceContainer container = deps.container;
                        ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                        ActivationService activationService = (ActivationService) deps.activationService.getValue();
                        ErrorMapper errorMapper = deps.getErrorMapper();
                        ActivationClient activationClient = (ActivationClient) deps.activationClient.getValue();
                        ProvisioningManager provisioningManager = (ProvisioningManager) container.provisioningManager.getValue();
                        PushRegistrar pushRegistrar = deps.getPushRegistrar();
                        AccountSource accountSource = container.getCacheStore();
                        ViewStateFactory viewStateFactory = deps.getViewStateFactory();
                        ConnectivityChecker connectivityChecker = container.getLocaleResolver();
                        Logger5 logger = container.getLogger();
                        Navigator navigator = deps.getNavigator();
                        // The add-account source comes from the container's network client.
                        // ActivationViewModel reads the same field the same way, while
                        // AddAccountFlowViewModel reads it through the holder's source registry.
                        ActivationCodeSource addAccountSource = container.getNetworkClient().addAccountSource;
                        viewModel = new AccountSetupViewModel(accountStore, linkLauncher, activationService, errorMapper,
                                activationClient, provisioningManager, pushRegistrar, accountSource, viewStateFactory,
                                connectivityChecker, logger, navigator, addAccountSource);
                    } else if (modelClass.equals(ActivationViewModel.class)) {
                        // Shares most inputs with AccountSetupViewModel but leaves out
                        // provisioning, push registration, account source, connectivity, logger
                        // and navigator.
                        AccountStore accountStore = deps.getAccountStore();
                        ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                        ActivationService activationService = (ActivationService) deps.activationService.getValue();
                        ErrorMapper errorMapper = deps.getErrorMapper();
                        ActivationClient activationClient = (ActivationClient) deps.activationClient.getValue();
                        ViewStateFactory viewStateFactory = deps.getViewStateFactory();
                        ActivationCodeSource addAccountSource = deps.container.getNetworkClient().addAccountSource;
                        viewModel = new ActivationViewModel(accountStore, linkLauncher, activationService, errorMapper,
                                activationClient, viewStateFactory, addAccountSource);
                    } else if (modelClass.equals(RestoreViewModel.class)) {
                        ConnectivityChecker connectivityChecker = deps.container.getLocaleResolver();
                        SessionStore sessionStore = (SessionStore) deps.sessionStore.getValue();
                        // The same lazy session store feeds SessionHolder and SessionViewModel, so
                        // all three receive whatever single value that lazy holder yields.
                        viewModel = new RestoreViewModel(connectivityChecker, sessionStore);
                    } else if (modelClass.equals(RestoreMethodViewModel.class)) {
                        viewModel = new RestoreMethodViewModel();
                    } else if (modelClass.equals(ThirdPartyRestorePasswordViewModel.class)) {
                        Application application = deps.application;
                        ServiceContainer container = deps.container;
                        // Combines the container's database, secret store and page repository with
                        // a lazily shared instance holder, along with connectivity and error
                        // reporting. The application is passed in as well.
                        DatabaseProvider database = container.getDatabase();
                        CredentialVault secretStore = container.getSecretStore();
                        SharedInstanceHolder sharedInstanceHolder = (SharedInstanceHolder) deps.sharedInstanceHolder.getValue();
                        PageRepository pageRepository = container.getCoroutineScope();
                        ConnectivityChecker connectivityChecker = container.getLocaleResolver();
                        EventLogger errorReporter = container.getErrorReporter();
                        viewModel = new ThirdPartyRestorePasswordViewModel(application, database, secretStore,
                                sharedInstanceHolder, pageRepository, connectivityChecker, errorReporter);
                    } else if (modelClass.equals(BackupModel.class)) {
                        Application application = deps.application;
                        ServiceContainer container = deps.container;
                        AccountSource accountSource = container.getCacheStore();
                        TopColorCache topColorCache = container.getHttpInterceptor();
                        EventChannel eventChannel = deps.getEventChannel();
                        // The top color cache comes from the container's getHttpInterceptor
                        // accessor, which is the same accessor the push branches use for their
                        // TopColorCache argument.
                        viewModel = new BackupModel(application, accountSource, topColorCache, eventChannel);
                    } else if (modelClass.equals(DriveRestoreViewModel.class)) {
                        Application application = deps.application;
                        ServiceContainer container = deps.container;
                        Scope[] scopes = container.getGoogleScopes();
                        BackupController backupController = ((BackupSource) deps.backupSource.getValue()).controller();
                        AccountSource accountSource = container.getCacheStore();
                        DriveAccountManager driveAccountManager = container.getAuthenticator();
                        // Mirrors ClassicRestoreSettings without the connectivity checker, link
                        // launcher or timer source.
                        viewModel = new DriveRestoreViewModel(application, scopes, backupController, accountSource,
                                driveAccountManager);
                    } else if (modelClass.equals(RestoreStartViewModel.class)) {
                        viewModel = new RestoreStartViewModel();
                    } else if (modelClass.equals(RestoreListViewModel.class)) {
                        viewModel = new RestoreListViewModel();
                    } else if (modelClass.equals(RestoreErrorViewModel.class)) {
                        viewModel = new RestoreErrorViewModel();
                    } else if (modelClass.equals(RestoreConfirmViewModel.class)) {
                        viewModel = new RestoreConfirmViewModel();
                    } else if (modelClass.equals(RestoreHelpViewModel.class)) {
                        viewModel = new RestoreHelpViewModel();
                    } else if (modelClass.equals(RestoreAccountsViewModel.class)) {
                        // The lazy model source is the only input, resolved at creation time.
                        ModelSource modelSource = (ModelSource) deps.modelSource.getValue();
                        viewModel = new RestoreAccountsViewModel(modelSource);
                    } else if (modelClass.equals(RestoreSuccessViewModel.class)) {
                        viewModel = new RestoreSuccessViewModel();
                    } else if (modelClass.equals(ScreenStateHolder.class)) {
                        // Takes its three inputs from holder getters only and never reads the
                        // container or the extras.
                        ActionFactory actionFactory = deps.getActionFactory();
                        ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                        Navigator navigator = deps.getNavigator();
                        viewModel = new ScreenStateHolder(actionFactory, linkLauncher, navigator);
                    } else if (modelClass.equals(QrCodeViewModel.class)) {
                        Object delegates = QrCodeViewModel.delegates;
                        // The QR code source is a lazy value on the container, not on the holder,
                        // so it is resolved through deps.container.
                        QrCodeSource qrCodeSource = (QrCodeSource) deps.container.qrCodeSource.getValue();
                        viewModel = new QrCodeViewModel(qrCodeSource);
                    } else if (modelClass.equals(BackupControllerViewModel.class)) {
                        // Receives the BackupSource itself, not its controller, unlike the restore
                        // branches that call controller().
                        BackupSource backupSource = (BackupSource) deps.backupSource.getValue();
                        viewModel = new BackupControllerViewModel(backupSource);
                    } else if (modelClass.equals(InfoViewModel.class)) {
                        viewModel = new InfoViewModel();
                    } else if (modelClass.equals(DialogViewModel.class)) {
                        viewModel = new DialogViewModel();
                    } else if (modelClass.equals(DelegatingSubscriberWithOwner.class)) {
                        ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                        viewModel = new DelegatingSubscriberWithOwner(linkLauncher);
                    } else if (modelClass.equals(ScanLogger.class)) {
                        ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                        AccountSource accountSource = deps.container.getCacheStore();
                        viewModel = new ScanLogger(linkLauncher, accountSource);
                    } else if (modelClass.equals(AddAccountViewModel.class)) {
                        Application application = deps.application;
                        // Only the application is passed, so this screen's other data has to come
                        // through that object.
                        viewModel = new AddAccountViewModel(application);
                    } else if (modelClass.equals(AddAccountItemViewModel.class)) {
                        Object itemKey = AddAccountItemViewModel.ITEM_KEY;
                        // The list item is stored in the extras directly and not in a ValueHolder,
                        // so the value is cast straight to AddAccountListItem after the null
                        // check.
                        Object itemValue = extras.get(AddAccountItemViewModel.ITEM_KEY);
                        if (itemValue == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        AddAccountListItem item = (AddAccountListItem) itemValue;
                        viewModel = new AddAccountItemViewModel(item);
                    } else if (modelClass.equals(ConfirmViewModel.class)) {
                        viewModel = new ConfirmViewModel();
                    } else if (modelClass.equals(HelpViewModel.class)) {
                        viewModel = new HelpViewModel();
                    } else if (modelClass.equals(ForwardingSubscriber.class)) {
                        ActionFactory actionFactory = deps.getActionFactory();
                        // The action factory from the holder is the single input.
                        // ScreenStateHolder, RecoveryViewModel, RecoveryCodeViewModel and
                        // ActionViewModel get it the same way.
                        viewModel = new ForwardingSubscriber(actionFactory);
                    } else if (modelClass.equals(NoticeViewModel.class)) {
                        viewModel = new NoticeViewModel();
                    } else if (modelClass.equals(TransactionCodeEntryViewModel.class)) {
                        Application application = deps.application;
                        ServiceContainer container = deps.container;
                        // Same eighteen constructor inputs in the same order as
                        // PushTransactionViewModel, with the extras checked in the same order:
                        // transaction, user action, account.
                        TransactionStore transactionStore = container.getWorkManager();
                        DuoPushNotifier pushNotifier = deps.getPushNotifier();
                        TopColorCache topColorCache = container.getHttpInterceptor();
                        DeviceInfo deviceInfo = container.getDeviceInfo();
                        ErrorMapper errorMapper = deps.getErrorMapper();
                        EventLogger errorReporter = container.getErrorReporter();
                        FeatureFlagSet statsEnabled = container.getLocationProvider().statsEnabled;
                        ViewStateFactory viewStateFactory = deps.getViewStateFactory();
                        ApprovalState approvalState = (ApprovalState) deps.approvalState.getValue();
                        Object transactionHolder = extras.get(transactionKey);
                        if (transactionHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        PushTransaction transaction = (PushTransaction) ((ValueHolder) transactionHolder).getValue();
                        Object userActionHolder = extras.get(userActionKey);
                        if (userActionHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        UserActionIntoFullScreenTx userAction = (UserActionIntoFullScreenTx) ((ValueHolder) userActionHolder).getValue();
                        Object accountHolder = extras.get(accountKey);
                        if (accountHolder == null) {
                            ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                            return null;
                        }
                        DuoAccount account = (DuoAccount) ((ValueHolder) accountHolder).getValue();
                        FeatureFlagSet hostEnabled = container.getLocationProvider().hostEnabled;
                        // Unlike the PushTransactionViewModel branch, the time provider comes from
                        // deps.getTimeProvider() here and the push source from
                        // deps.getSourceRegistry(). These are two different accessors, so the two
                        // view models can receive different objects if those accessors disagree.
                        Clock2 timeProvider = deps.getTimeProvider();
                        EventChannel eventChannel = deps.getEventChannel();
                        PushVerificationHandler verificationHandler = (PushVerificationHandler) deps.pushVerificationHandler.getValue();
                        ActivationCodeSource pushSource = deps.getSourceRegistry().pushSource;
                        viewModel = new TransactionCodeEntryViewModel(application, transactionStore, pushNotifier,
                                topColorCache, deviceInfo, errorMapper, errorReporter, statsEnabled, viewStateFactory,
                                approvalState, transaction, userAction, account, hostEnabled, timeProvider, eventChannel,
                                verificationHandler, pushSource);
                    } else if (Objects2.areEqual(modelClass, IntroViewModel.class)) {
                        viewModel = new IntroViewModel();
                    } else {
                        // From this point the chain compares with Objects2.areEqual instead of
                        // calling equals on the class. The recovery key is read once and shared by
                        // both recovery branches.
                        boolean isRecovery = Objects2.areEqual(modelClass, RecoveryViewModel.class);
                        StringKey argumentKey = RecoveryViewModel.ARGUMENT_KEY;
                        if (isRecovery) {
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            ActionFactory actionFactory = deps.getActionFactory();
                            Logger5 logger = deps.getLogger();
                            // The recovery argument is not null-checked. An absent key gives a
                            // null String to the constructor, and a value of another type raises a
                            // ClassCastException.
                            String argument = (String) extras.get(argumentKey);
                            viewModel = new RecoveryViewModel(linkLauncher, actionFactory, logger, argument);
                        } else if (Objects2.areEqual(modelClass, RecoveryCodeViewModel.class)) {
                            ActionFactory actionFactory = deps.getActionFactory();
                            String argument = (String) extras.get(argumentKey);
                            // Uses the same argument key as RecoveryViewModel, so one extras
                            // bundle can drive either recovery screen.
                            viewModel = new RecoveryCodeViewModel(actionFactory, argument);
                        } else if (Objects2.areEqual(modelClass, ConnectivityViewModel.class)) {
                            // Reads the connectivity checker through the holder's own
                            // getLocaleResolver, while earlier branches call the container's
                            // accessor of the same name.
                            ConnectivityChecker connectivityChecker = deps.getLocaleResolver();
                            viewModel = new ConnectivityViewModel(connectivityChecker);
                        } else if (Objects2.areEqual(modelClass, DeviceSettingsViewModel.class)) {
                            Object companion = DeviceSettingsViewModel.Companion;
                            AccountSource accountSource = deps.getCacheStore();
                            // The device registry and report sender are lazy holder values. The
                            // config loader and top color cache come from the container.
                            DeviceRegistry deviceRegistry = (DeviceRegistry) deps.deviceRegistry.getValue();
                            ConfigLoader configLoader = deps.container.getConfigLoader();
                            TopColorCache topColorCache = deps.container.getHttpInterceptor();
                            ReportSender reportSender = (ReportSender) deps.reportSender.getValue();
                            viewModel = new DeviceSettingsViewModel(accountSource, deviceRegistry, configLoader, topColorCache,
                                    reportSender);
                        } else if (Objects2.areEqual(modelClass, SessionViewModel.class)) {
                            SessionStore sessionStore = (SessionStore) deps.sessionStore.getValue();
                            viewModel = new SessionViewModel(sessionStore);
                        } else if (Objects2.areEqual(modelClass, PushResultViewModel.class)) {
                            TransactionStore transactionStore = deps.getWorkManager();
                            ErrorMapper errorMapper = deps.getErrorMapper();
                            EventLogger errorReporter = deps.getErrorReporter();
                            // Only the transaction extra is required here, with no account or user
                            // action, so this screen can be built from a transaction alone.
                            Object transactionHolder = extras.get(transactionKey);
                            if (transactionHolder == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            PushTransaction transaction = (PushTransaction) ((ValueHolder) transactionHolder).getValue();
                            ActivationCodeSource pushSource = deps.getSourceRegistry().pushSource;
                            viewModel = new PushResultViewModel(transactionStore, errorMapper, errorReporter, transaction,
                                    pushSource);
                        } else if (Objects2.areEqual(modelClass, AccountBackupViewModel.class)) {
                            Application application = deps.getApplication();
                            // Passes the backupPreference entry of the holder's flags, which is
                            // the same flag source that CacheSettingsViewModel and StatusViewModel
                            // read.
                            BackupPreference backupPreference = deps.getFlags().backupPreference;
                            ConnectivityChecker connectivityChecker = deps.getLocaleResolver();
                            DeviceInfo deviceInfo = deps.container.getDeviceInfo();
                            AccountSource accountSource = deps.getCacheStore();
                            BackupScheduler backupScheduler = (BackupScheduler) deps.backupScheduler.getValue();
                            AppSettings appSettings = deps.container.getFeatureFlags();
                            viewModel = new AccountBackupViewModel(application, backupPreference, connectivityChecker,
                                    deviceInfo, accountSource, backupScheduler, appSettings);
                        } else if (Objects2.areEqual(modelClass, AboutViewModel.class)) {
                            viewModel = new AboutViewModel();
                        } else if (Objects2.areEqual(modelClass, EventViewModel.class)) {
                            EventChannel eventChannel = deps.getEventChannel();
                            viewModel = new EventViewModel(eventChannel);
                        } else if (Objects2.areEqual(modelClass, DiagnosticsViewModel.class)) {
                            AccountSource accountSource = deps.getCacheStore();
                            LogCollector logCollector = deps.container.getLogCollector();
                            // A fresh createCoroutineScope call for each DiagnosticsViewModel
                            // built, as with SessionHolder.
                            CoroutineScope2 coroutineScope = deps.container.createCoroutineScope();
                            DiagnosticsProvider diagnosticsProvider = deps.getDiagnosticsProvider();
                            viewModel = new DiagnosticsViewModel(accountSource, logCollector, coroutineScope,
                                    diagnosticsProvider);
                        } else if (Objects2.areEqual(modelClass, AddAccountFlowViewModel.class)) {
                            Object itemKey = AddAccountFlowViewModel.ITEM_KEY;
                            // The item is read raw under the flow's own key and cast directly,
                            // like AddAccountItemViewModel's, and the remaining services are
                            // fetched only after it is present.
                            Object itemValue = extras.get(AddAccountFlowViewModel.ITEM_KEY);
                            if (itemValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            AddAccountListItem item = (AddAccountListItem) itemValue;
                            ActivationService activationService = (ActivationService) deps.activationService.getValue();
                            ActivationClient activationClient = (ActivationClient) deps.activationClient.getValue();
                            ErrorMapper errorMapper = deps.getErrorMapper();
                            ViewStateFactory viewStateFactory = deps.getViewStateFactory();
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            ActivationCodeSource addAccountSource = deps.getSourceRegistry().addAccountSource;
                            viewModel = new AddAccountFlowViewModel(item, activationService, activationClient, errorMapper,
                                    viewStateFactory, linkLauncher, addAccountSource);
                        } else if (Objects2.areEqual(modelClass, NotificationsViewModel.class)) {
                            EventLogger errorReporter = deps.getErrorReporter();
                            // The notification settings are lazy and the time provider comes from
                            // the holder, so this branch does not touch the container.
                            NotificationSettings notificationSettings = (NotificationSettings) deps.notificationSettings.getValue();
                            Clock2 timeProvider = deps.getTimeProvider();
                            viewModel = new NotificationsViewModel(errorReporter, notificationSettings, timeProvider);
                        } else if (Objects2.areEqual(modelClass, CacheSettingsViewModel.class)) {
                            FeatureFlagSet cacheEnabled = deps.getFlags().cacheEnabled;
                            // Passes the value isFree held when the factory was constructed,
                            // together with the live cacheEnabled flag set. The view model
                            // therefore sees both a snapshot and the current flag.
                            boolean free = isFree;
                            viewModel = new CacheSettingsViewModel(cacheEnabled, free);
                        } else if (Objects2.areEqual(modelClass, SourceListViewModel.class)) {
                            SourceRegistry registry = deps.getSourceRegistry();
                            // Collect every activation code source the registry declares as a field
                            Field[] declaredFields = SourceRegistry.class.getDeclaredFields();
                            // Any field of the source registry whose value is an
                            // ActivationCodeSource lands here. Java's getDeclaredFields includes
                            // private and static fields, but not fields inherited from a
                            // superclass.
                            ArrayList<ActivationCodeSource> sources = new ArrayList<>();
                            int length = declaredFields.length;
                            // Uses the shared index starting at 0 and walks every declared field
                            // once.
                            for (; index < length; index++) {
                                // Reads the field's value on this registry instance. An access
                                // error from Field.get is a checked exception, and it leaves
                                // through the catch and rethrow unchanged.
                                Object fieldValue = declaredFields[index].get(registry);
                                ActivationCodeSource source;
                                // Fields holding other types or null are skipped, so the list
                                // holds only present sources. For example, fields with two
                                // sources, one null source field and one String give a list of
                                // two.
                                if (fieldValue instanceof ActivationCodeSource) {
                                    source = (ActivationCodeSource) fieldValue;
                                } else {
                                    source = null;
                                }
                                if (source != null) {
                                    sources.add(source);
                                }
                            }
                            // Keeps sources whose disabled flag is false. For example, three
                            // collected sources with one disabled leave two entries here.
                            ArrayList<ActivationCodeSource> enabledSources = new ArrayList<>();
                            for (ActivationCodeSource source : sources) {
                                if (!source.disabled) {
                                    enabledSources.add(source);
                                }
                            }
                            // Sorts the enabled sources with the comparator built from
                            // DispatchingComparator(24). This happens after filtering, so the view
                            // model receives only enabled sources in the comparator's order.
                            List sortedSources = CollectionUtils.sortedWith(enabledSources, new DispatchingComparator(24));
                            ItemProvider primaryItems = deps.container.getPrimaryItems();
                            // Passes the modules as the list returned by getAll at creation time,
                            // alongside the primary and secondary item providers and the version
                            // info.
                            List modules = deps.container.getModules().getAll();
                            ItemProvider secondaryItems = deps.container.getSecondaryItems();
                            VersionInfo versionInfo = deps.container.getVersionInfo();
                            viewModel = new SourceListViewModel(sortedSources, primaryItems, modules, secondaryItems,
                                    versionInfo);
                        } else if (Objects2.areEqual(modelClass, ActionViewModel.class)) {
                            // Combines the holder's connectivity checker and action factory. No
                            // extras are read.
                            ConnectivityChecker connectivityChecker = deps.getLocaleResolver();
                            ActionFactory actionFactory = deps.getActionFactory();
                            viewModel = new ActionViewModel(connectivityChecker, actionFactory);
                        } else if (Objects2.areEqual(modelClass, OptionsViewModel.class)) {
                            Object companion = OptionsViewModel.Companion;
                            Application application = deps.getApplication();
                            CredentialVault secretStore = deps.container.getSecretStore();
                            PageRepository pageRepository = deps.container.getCoroutineScope();
                            ConnectivityChecker connectivityChecker = deps.getLocaleResolver();
                            // All four flags are required. Each one is null-checked and then
                            // unboxed, so an absent key stops the call, and a non-Boolean value
                            // raises a ClassCastException through the catch.
                            Object firstValue = extras.get(OptionsViewModel.FIRST_FLAG);
                            if (firstValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean firstFlag = (Boolean) firstValue;
                            Object secondValue = extras.get(OptionsViewModel.SECOND_FLAG);
                            if (secondValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean secondFlag = (Boolean) secondValue;
                            Object thirdValue = extras.get(OptionsViewModel.THIRD_FLAG);
                            if (thirdValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean thirdFlag = (Boolean) thirdValue;
                            Object fourthValue = extras.get(OptionsViewModel.FOURTH_FLAG);
                            if (fourthValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean fourthFlag = (Boolean) fourthValue;
                            // The flags are passed positionally in the order first to fourth.
                            // Swapping two keys above would silently swap the booleans, because
                            // all four share the same type.
                            viewModel = new OptionsViewModel(application, secretStore, pageRepository, connectivityChecker,
                                    firstFlag, secondFlag, thirdFlag, fourthFlag);
                        } else if (Objects2.areEqual(modelClass, PendingViewModel.class)) {
                            TransactionStore transactionStore = deps.getWorkManager();
                            TransactionConfig transactionConfig = deps.getSessionTimer();
                            CoroutineRunner coroutineRunner = (CoroutineRunner) deps.coroutineRunner.getValue();
                            // Shares the work manager, session timer and lazy coroutine runner
                            // with TrustedEndpointsViewModel, without the remaining inputs.
                            viewModel = new PendingViewModel(transactionStore, transactionConfig, coroutineRunner);
                        } else if (Objects2.areEqual(modelClass, GardeLiaViewModel.class)) {
                            Object uriKey = GardeLiaViewModel.URI_KEY;
                            // The Uri is read raw and required. The boolean under FLAG_KEY is also
                            // required, but it is read only after the services are fetched, so an
                            // absent flag stops the call after those lookups.
                            Object uriValue = extras.get(GardeLiaViewModel.URI_KEY);
                            if (uriValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            Uri uri = (Uri) uriValue;
                            TransactionStore transactionStore = deps.getWorkManager();
                            GardeLiaClient gardeLiaClient = deps.container.getGardeLiaClient();
                            AccountSource accountSource = deps.getCacheStore();
                            // The ping service is a lazy value on the container, while the ping
                            // listener below is a lazy value on the holder.
                            PingService pingService = (PingService) deps.container.pingService.getValue();
                            Object flagValue = extras.get(GardeLiaViewModel.FLAG_KEY);
                            if (flagValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean flag = (Boolean) flagValue;
                            ActivationCodeSource gardeLiaSource = deps.getSourceRegistry().gardeLiaSource;
                            GardeLiaPingListener pingListener = (GardeLiaPingListener) deps.gardeLiaPingListener.getValue();
                            Clock2 timeProvider = deps.getTimeProvider();
                            viewModel = new GardeLiaViewModel(uri, transactionStore, gardeLiaClient, accountSource,
                                    pingService, flag, gardeLiaSource, pingListener, timeProvider);
                        } else if (Objects2.areEqual(modelClass, AccountTypeViewModel.class)) {
                            Object nameKey = AccountTypeViewModel.NAME_KEY;
                            // Checks name, flag and type in that order. Each is stored raw and
                            // cast directly, and the flag is unboxed to a primitive.
                            Object nameValue = extras.get(AccountTypeViewModel.NAME_KEY);
                            if (nameValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            String name = (String) nameValue;
                            Object flagValue = extras.get(AccountTypeViewModel.FLAG_KEY);
                            if (flagValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean flag = (Boolean) flagValue;
                            Object typeValue = extras.get(AccountTypeViewModel.TYPE_KEY);
                            if (typeValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            OtpAccount$AccountType type = (OtpAccount$AccountType) typeValue;
                            viewModel = new AccountTypeViewModel(name, flag, type);
                        } else if (Objects2.areEqual(modelClass, ChallengeViewModel.class)) {
                            Object companion = ChallengeViewModel.Companion;
                            Application application = deps.getApplication();
                            CoroutineDispatcher3 dispatcher = (CoroutineDispatcher3) deps.dispatcher.getValue();
                            EventLogger errorReporter = deps.getErrorReporter();
                            TimerSource timerSource = (TimerSource) deps.timerSource.getValue();
                            AutoRestorePolicy restorePolicy = deps.container.getStartupConfig();
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            SessionManager sessionManager = deps.getSessionManager();
                            // Resolves the lazy BackupSource only for its controller, like the
                            // restore branches, and brings together thirteen services without
                            // reading any extras.
                            BackupController backupController = ((BackupSource) deps.backupSource.getValue()).controller();
                            PermissionsChecker permissionsChecker = (PermissionsChecker) deps.permissionsChecker.getValue();
                            TokenStore tokenStore = (TokenStore) deps.tokenStore.getValue();
                            Logger5 logger = deps.getLogger();
                            BannerController bannerController = deps.getBannerController();
                            EventChannel eventChannel = deps.getEventChannel();
                            viewModel = new ChallengeViewModel(application, dispatcher, errorReporter, timerSource,
                                    restorePolicy, linkLauncher, sessionManager, backupController, permissionsChecker,
                                    tokenStore, logger, bannerController, eventChannel);
                        } else if (Objects2.areEqual(modelClass, StatusViewModel.class)) {
                            BannerController bannerController = deps.getBannerController();
                            // StatusViewModel and PushTransactionDetailViewModel both take the
                            // holder's banner controller and banner presenter, in the same order.
                            BannerPresenter bannerPresenter = deps.getBannerPresenter();
                            FeatureFlagSet statusEnabled = deps.getFlags().statusEnabled;
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            Navigator navigator = deps.getNavigator();
                            viewModel = new StatusViewModel(bannerController, bannerPresenter, statusEnabled, linkLauncher,
                                    navigator);
                        } else if (Objects2.areEqual(modelClass, PushTransactionDetailViewModel.class)) {
                            Object flagKey = PushTransactionDetailViewModel.FLAG_KEY;
                            BannerController bannerController = deps.getBannerController();
                            BannerPresenter bannerPresenter = deps.getBannerPresenter();
                            TransactionStore transactionStore = deps.getWorkManager();
                            ErrorMapper errorMapper = deps.getErrorMapper();
                            EventLogger errorReporter = deps.getErrorReporter();
                            // Mixes two extras styles. The flag and the transaction type are
                            // stored raw and cast directly, while the transaction and account are
                            // wrapped in a ValueHolder and unwrapped.
                            Object flagValue = extras.get(PushTransactionDetailViewModel.FLAG_KEY);
                            if (flagValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            boolean flag = (Boolean) flagValue;
                            Object transactionHolder = extras.get(transactionKey);
                            if (transactionHolder == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            PushTransaction transaction = (PushTransaction) ((ValueHolder) transactionHolder).getValue();
                            Object accountHolder = extras.get(accountKey);
                            if (accountHolder == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            DuoAccount account = (DuoAccount) ((ValueHolder) accountHolder).getValue();
                            DuoPushNotifier pushNotifier = deps.getPushNotifier();
                            Object typeValue = extras.get(PushTransactionDetailViewModel.TYPE_KEY);
                            if (typeValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            TransactionType type = (TransactionType) typeValue;
                            // The timeout handler is resolved only after all four extras have
                            // passed their checks.
                            PushTimeoutHandler timeoutHandler = (PushTimeoutHandler) deps.pushTimeoutHandler.getValue();
                            ActivationCodeSource pushSource = deps.getSourceRegistry().pushSource;
                            viewModel = new PushTransactionDetailViewModel(bannerController, bannerPresenter, transactionStore,
                                    errorMapper, errorReporter, flag, transaction, account, pushNotifier, type,
                                    timeoutHandler, pushSource);
                        } else if (Objects2.areEqual(modelClass, BannerViewModel.class)) {
                            BannerController bannerController = deps.getBannerController();
                            viewModel = new BannerViewModel(bannerController);
                        } else if (Objects2.areEqual(modelClass, WebViewModel.class)) {
                            AccountSource accountSource = deps.getCacheStore();
                            SessionManager sessionManager = deps.getSessionManager();
                            RequestQueue requestQueue = deps.getRequestQueue();
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            BrowserSettings browserSettings = deps.container.getBrowserSettings();
                            viewModel = new WebViewModel(accountSource, sessionManager, requestQueue, linkLauncher,
                                    browserSettings);
                        } else if (Objects2.areEqual(modelClass, AccountLinkViewModel.class)) {
                            Object nameKey = AccountLinkViewModel.NAME_KEY;
                            Application application = deps.getApplication();
                            AccountRegistry accountRegistry = (AccountRegistry) deps.accountRegistry.getValue();
                            JsonConfig jsonConfig = deps.getJsonConfig();
                            // A new DispatchingLambda(13) is created for each AccountLinkViewModel
                            // and passed in as its callback.
                            DispatchingLambda callback = new DispatchingLambda(13);
                            AccountEvents accountEvents = deps.getAccountEvents();
                            ApprovalState approvalState = (ApprovalState) deps.approvalState.getValue();
                            // Name and value are required Strings. The extra under EXTRA_KEY below
                            // is optional, and null is passed through when the key is absent.
                            Object nameValue = extras.get(AccountLinkViewModel.NAME_KEY);
                            if (nameValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            String name = (String) nameValue;
                            Object valueValue = extras.get(AccountLinkViewModel.VALUE_KEY);
                            if (valueValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            String value = (String) valueValue;
                            String extra = (String) extras.get(AccountLinkViewModel.EXTRA_KEY);
                            viewModel = new AccountLinkViewModel(application, accountRegistry, jsonConfig, callback,
                                    accountEvents, approvalState, name, value, extra);
                        } else if (Objects2.areEqual(modelClass, AccountManagementViewModel.class)) {
                            JsonConfig jsonConfig = deps.getJsonConfig();
                            CredentialManager credentialManager = deps.container.getCredentialManager();
                            DiagnosticsProvider diagnosticsProvider = deps.getDiagnosticsProvider();
                            BackupStorage backupStorage = deps.container.getBackupStorage();
                            AccountRegistry accountRegistry = (AccountRegistry) deps.accountRegistry.getValue();
                            AccountEvents accountEvents = deps.getAccountEvents();
                            // Reads the account watcher as a plain container field, not through a
                            // getter or a lazy value.
                            AccountWatcher accountWatcher = deps.container.accountWatcher;
                            Application application = deps.getApplication();
                            // Wraps the application in a new AppContextWrapper for each instance
                            // and pairs it with a new DispatchingCallback(11).
                            AppContextWrapper contextWrapper = new AppContextWrapper(application);
                            DispatchingCallback callback = new DispatchingCallback(11);
                            viewModel = new AccountManagementViewModel(jsonConfig, credentialManager, diagnosticsProvider,
                                    backupStorage, accountRegistry, accountEvents, accountWatcher, contextWrapper,
                                    callback);
                        } else if (Objects2.areEqual(modelClass, AccountSummaryViewModel.class)) {
                            AccountStore accountStore = deps.getAccountStore();
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            JsonConfig jsonConfig = deps.getJsonConfig();
                            // Built from the account store, link launcher and the holder's
                            // JsonConfig. It does not use the null-omitting configuration that
                            // MainViewModel builds.
                            viewModel = new AccountSummaryViewModel(accountStore, linkLauncher, jsonConfig);
                        } else if (Objects2.areEqual(modelClass, InlineCodeViewModel.class)) {
                            Object nameKey = InlineCodeViewModel.NAME_KEY;
                            TransactionConfig transactionConfig = deps.getSessionTimer();
                            ErrorMapper errorMapper = deps.getErrorMapper();
                            // Requires three extras in this order: account, code and name. The
                            // account and code are stored wrapped in a ValueHolder, and the name
                            // is stored raw under the view model's own key.
                            Object accountHolder = extras.get(accountKey);
                            if (accountHolder == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            DuoAccount account = (DuoAccount) ((ValueHolder) accountHolder).getValue();
                            Object codeHolder = extras.get(CodeExtras.CODE);
                            if (codeHolder == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            String code = (String) ((ValueHolder) codeHolder).getValue();
                            StringExtrasKey typedNameKey = InlineCodeViewModel.NAME_KEY;
                            Object nameValue = extras.get(InlineCodeViewModel.NAME_KEY);
                            if (nameValue == null) {
                                ExceptionThrowers2.throwIllegalStateMessage("Required value was null.");
                                return null;
                            }
                            String name = (String) nameValue;
                            DuoPushNotifier pushNotifier = deps.getPushNotifier();
                            ExternalLinkLauncher linkLauncher = deps.getLinkLauncher();
                            // Takes the registry's code source, while the push branches take
                            // pushSource from the same registry.
                            ActivationCodeSource codeSource = deps.getSourceRegistry().codeSource;
                            viewModel = new InlineCodeViewModel(transactionConfig, errorMapper, account, code, name,
                                    pushNotifier, linkLauncher, codeSource);
                        } else {
                            // The last class in the chain. Any class not listed anywhere above
                            // reaches Failures.unsupported, and the return null after it ends the
                            // call without a view model.
                            if (!Objects2.areEqual(modelClass, CloudRestoreViewModel.class)) {
                                Failures.unsupported();
                                return null;
                            }
                            viewModel = new CloudRestoreViewModel();
                        }
                    }
                }
            }
            // Runs only after a branch has assigned a view model. Calls that stop on a missing
            // extra or on an unsupported class return before this line.
            CiStaticFacade.resume();
            return viewModel;
        } catch (Throwable thrown) {
            // Every throwable is handed to rethrow, which throws it again unchanged. Checked
            // reflective errors therefore leave create without being declared and without being
            // wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as reflective access failures) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast to T into no check at run time, so the original throwable
        // is thrown as-is. The RuntimeException return type exists only so callers can write throw
        // rethrow(thrown) and satisfy the compiler's flow rules.
        throw (T) thrown;
    }
}
