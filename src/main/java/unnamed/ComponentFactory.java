/*
 * Builds one object per call to invoke, choosing the type by the switchIndex fixed at construction
 * and collecting its constructor arguments from the owning ServiceContainer. Arguments arrive in
 * three ways: container getters, the getValue() of the container's lazy holders (cast to the
 * expected type), and plain fields such as application, settingsProvider and sequencer. Many cases
 * read other lazy holders, so building one object can pull others into existence first. The
 * container therefore has to be ready to answer those holders and getters before invoke runs.
 * Nothing is cached here, and each case either constructs a new object or returns what a container
 * helper returns.
 */
package unnamed;

import android.app.Application;

import com.welsarix.duokit.clock.DefaultClock;

import java.io.File;

// Creates the dependency selected by switchIndex for the container's lazy providers.
public final class ComponentFactory implements ValueFactory {
    /**
     * Set once at construction. Values 0 to 28 each pick one case, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int switchIndex;
    /**
     * Source of every dependency. invoke reads it again on each call, so repeated or lazy lookups
     * behave however the container's holders and getters behave.
     */
    public final ServiceContainer owner;

    public ComponentFactory(ServiceContainer container, int switchIndex) {
        this.switchIndex = switchIndex;
        this.owner = container;
    }

    @Override
    public final Object invoke() {
        int caseId = this.switchIndex;

        ServiceContainer container = this.owner;

        switch (caseId) {
            case 0: {
                // The drive source comes from a lazy holder, so using it here may be what first
                // constructs it.
                DriveBackupSource driveBackupSource = (DriveBackupSource) container.driveBackupSource.getValue();
                return new DriveBackupRepository(driveBackupSource);
            }

            case 1: {
                // getLocationProvider is called once for each preference value. The retry provider
                // receives both values without this code reading them.
                PreferenceValue retryInterval = container.getLocationProvider().retryInterval;
                PreferenceValue retryCount = container.getLocationProvider().retryCount;
                return new RetryProvider(retryInterval, retryCount);
            }

            case 2: {
                StorageProvider storageProvider = container.getStorageProvider();
                FileCacheProvider fileCacheProvider = container.getFileCacheProvider();
                // The drive repository, account registry, upload handler and retry provider come
                // from lazy holders, so building the backup manager can force any of them to be
                // created first.
                DriveBackupRepository driveBackupRepository = (DriveBackupRepository) container.driveBackupRepository.getValue();
                BackupScheduler backupScheduler = container.getBackupSchedulerProvider();
                AccountRegistry accountRegistry = (AccountRegistry) container.accountRegistry.getValue();
                FileUploadHandler fileUploadHandler = (FileUploadHandler) container.fileUploadHandler.getValue();
                FullBackup fullBackup = container.getFullBackup();
                RetryProvider retryProvider = (RetryProvider) container.retryProvider.getValue();
                MessageStore messageStore = container.getMessageStore();
                ClassicRestoreSettings classicRestoreSettings = container.getClassicRestoreSettings();
                AutoRestoreSettings autoRestoreSettings = container.getAutoRestoreSettings();
                // The eleven values go to the constructor in the same order they were fetched.
                return new BackupManager(storageProvider, fileCacheProvider, driveBackupRepository, backupScheduler, accountRegistry, fileUploadHandler, fullBackup, retryProvider, messageStore, classicRestoreSettings, autoRestoreSettings);
            }

            case 3: {
                FullBackup fullBackup = container.getFullBackup();
                BackupArchiver backupArchiver = container.getBackupArchiver();
                BackupScheduler backupScheduler = container.getBackupSchedulerProvider();
                return new MessageStore(fullBackup, backupArchiver, backupScheduler);
            }

            case 4: {
                // This case and case 5 both read the backupManager holder rather than building a
                // BackupManager themselves.
                return new PageRepository(container.getFullBackup(), (BackupManager) container.backupManager.getValue(), container.application, container.getClock());
            }

            case 5: {
                Application application = container.application;
                BackupManager backupManager = (BackupManager) container.backupManager.getValue();
                return new BackupStatusNotifier(application, backupManager);
            }

            case 6: {
                StorageProvider storageProvider = container.getStorageProvider();
                PushMessageReceiver pushMessageReceiver = container.getPushMessageReceiver();
                KeyUpdater keyUpdater = container.getKeyUpdater();
                SessionManager sessionManager = container.getSessionManager();
                // Gathers four dependencies from container getters, so nothing in this case forces
                // a lazy holder.
                return new ResilientSender(storageProvider, pushMessageReceiver, keyUpdater, sessionManager);
            }

            case 7: {
                // Returns the helper's result directly. The dispatcherHolder value is cast to File
                // and passed together with the name logos.
                return ServiceContainer.createStorageDir((File) container.dispatcherHolder.getValue(), "logos");
            }

            case 8: {
                PushMessageReceiver pushMessageReceiver = container.getPushMessageReceiver();
                StorageProvider storageProvider = container.getStorageProvider();
                ClassicRestoreSettings classicRestoreSettings = container.getClassicRestoreSettings();
                InquiryTokenRepository inquiryTokenRepository = container.getInquiryTokenRepository();
                return new KeyUpdater(pushMessageReceiver, storageProvider, classicRestoreSettings, inquiryTokenRepository);
            }

            case 9: {
                // Reads the settingsProvider field directly rather than through a getter or a lazy
                // holder.
                SettingsProvider settingsProvider = container.settingsProvider;
                return new SettingsRepository(settingsProvider);
            }

            case 10: {
                SessionProvider sessionProvider = (SessionProvider) container.sessionProvider.getValue();
                StorageProvider storageProvider = container.getStorageProvider();
                PolicyEngine policyEngine = container.getPolicyEngine();
                return new SessionValidator(sessionProvider, storageProvider, policyEngine);
            }

            case 11: {
                TimeSource clock = container.getClock();
                return new TimeoutTracker(clock);
            }

            case 12: {
                TimeSource clock = container.getClock();
                // Unlike case 11, which needs only the clock, this tracker also needs the config
                // store from its lazy holder.
                ConfigStore configStore = (ConfigStore) container.configStore.getValue();
                return new OfflineStateTracker(clock, configStore);
            }

            case 13: {
                // A new JSON config is built on every call instead of using
                // container.getJsonConfig(), which case 28 uses.
                JsonConfig json = new JsonConfigBuilder().build();
                ClassicRestoreSettings classicRestoreSettings = container.getClassicRestoreSettings();
                BluetoothGattClient gattClient = container.getBluetoothGattClient();
                RequestContext requestContext = container.getRequestContext();
                // The submitter gets its own DefaultClock, whereas case 12 builds
                // OfflineStateTracker with container.getClock().
                DefaultClock defaultClock = new DefaultClock();
                OfflineStateTracker offlineStateTracker = (OfflineStateTracker) container.offlineStateTracker.getValue();
                // The constructor order differs from the fetch order: requestContext comes before
                // gattClient.
                return new OfflineAnswerSubmitter(json, classicRestoreSettings, requestContext, gattClient, defaultClock, offlineStateTracker);
            }

            case 14: {
                Application application = container.application;
                SettingsRepository settingsRepository = (SettingsRepository) container.settingsRepository.getValue();
                BluetoothLoggerFactory loggerFactory = (BluetoothLoggerFactory) container.bluetoothLoggerFactory.getValue();
                GattConfig gattConfig = (GattConfig) container.gattConfig.getValue();
                ScanConfig scanConfig = (ScanConfig) container.scanConfig.getValue();
                Sequencer sequencer = new Sequencer(18);
                ValueFlow statusUpdates = container.getLocationProvider().statusUpdates;
                TimeSource clock = container.getClock();
                PolicyEngine policyEngine = container.getPolicyEngine();
                ScopeSource scopeSource = container.createCoroutineScope();
                DispatcherHandle dispatcher = DefaultDispatchers.primary;
                // The container scope is combined with the background execution context before it
                // reaches the client. Cases 15 and 16 repeat this step, each calling
                // createCoroutineScope for itself.
                TaskScope scope = DispatcherProvider.plusContext(scopeSource, ExecutionContexts.background);
                return new BluetoothGattClient(application, settingsRepository, loggerFactory, gattConfig, scanConfig, sequencer, statusUpdates, clock, policyEngine, scope);
            }

            case 15: {
                ScopeSource scopeSource = container.createCoroutineScope();
                DispatcherHandle dispatcher = DefaultDispatchers.primary;
                TaskScope scope = DispatcherProvider.plusContext(scopeSource, ExecutionContexts.background);
                // Only the GATT endpoint of the network client is used, read as a field of the
                // client.
                Endpoint gattEndpoint = container.getNetworkClient().gattEndpoint;
                return new GattConfig(scope, gattEndpoint);
            }

            case 16: {
                TimeSource clock = container.getClock();
                ScopeSource scopeSource = container.createCoroutineScope();
                DispatcherHandle dispatcher = DefaultDispatchers.primary;
                TaskScope scope = DispatcherProvider.plusContext(scopeSource, ExecutionContexts.background);
                return new ScanConfig(clock, scope);
            }

            case 17: {
                BluetoothLogHolder logHolder = container.getBluetoothLogHolder();
                return new BluetoothLoggerFactory(logHolder);
            }

            case 18: {
                // Uses the same helper as the default branch, but with accounts.json instead of
                // accounts_backup.json.
                return container.getTaskRunner().create("accounts.json");
            }

            case 19: {
                // A new ProviderFactory over the same container is given index 21 and handed to
                // TimedLogger as it is, without being invoked here.
                ProviderFactory providerFactory = new ProviderFactory(container, 21);
                ScopeSource scopeSource = container.createCoroutineScope();
                TimeSource clock = container.getClock();
                // Unlike cases 14 to 16, this scope is cast straight to TaskScope without adding
                // the background context. Cases 21 and 23 do the same.
                TaskScope scope = (TaskScope) scopeSource;
                TimedLogger timedLogger = new TimedLogger(providerFactory, scope, clock);
                SessionManager sessionManager = container.getSessionManager();
                return new BluetoothLogHolder(timedLogger, sessionManager);
            }

            case 20: {
                AutoRestoreSettings autoRestoreSettings = container.getAutoRestoreSettings();
                Endpoint configEndpoint = container.getNetworkClient().configEndpoint;
                Endpoint featureEndpoint = container.getNetworkClient().featureEndpoint;
                // The config and feature endpoints come from two separate getNetworkClient calls.
                return new ConfigStore(autoRestoreSettings, configEndpoint, featureEndpoint);
            }

            case 21: {
                PushMessageReceiver pushMessageReceiver = container.getPushMessageReceiver();
                StorageProvider storageProvider = container.getStorageProvider();
                KeyUpdater keyUpdater = container.getKeyUpdater();
                InquiryTokenRepository inquiryTokenRepository = container.getInquiryTokenRepository();
                Endpoint pushEndpoint = container.getNetworkClient().pushEndpoint;
                // timeoutTracker, offlineAnswerSubmitter, configStore and pinState all come from
                // lazy holders, so the first build of this repository can trigger the construction
                // of each of them.
                TimeoutTracker timeoutTracker = (TimeoutTracker) container.timeoutTracker.getValue();
                AutoRestoreSettings autoRestoreSettings = container.getAutoRestoreSettings();
                TimeSource clock = container.getClock();
                PolicyEngine policyEngine = container.getPolicyEngine();
                ScopeSource scopeSource = container.createCoroutineScope();
                Endpoint transactionEndpoint = container.getNetworkClient().transactionEndpoint;
                OfflineAnswerSubmitter offlineAnswerSubmitter = (OfflineAnswerSubmitter) container.offlineAnswerSubmitter.getValue();
                SessionManager sessionManager = container.getSessionManager();
                ConfigStore configStore = (ConfigStore) container.configStore.getValue();
                Endpoint statusEndpoint = container.getNetworkClient().statusEndpoint;
                EventLauncher eventLauncher = container.getEventLauncher();
                Endpoint authEndpoint = container.getNetworkClient().authEndpoint;
                PinState pinState = (PinState) container.pinState.getValue();
                TaskScope scope = (TaskScope) scopeSource;
                // All eighteen arguments go in the order they were fetched, with scopeSource cast
                // to TaskScope taking its slot after policyEngine.
                return new PushTransactionRepository(
                        pushMessageReceiver,
                        storageProvider,
                        keyUpdater,
                        inquiryTokenRepository,
                        pushEndpoint,
                        timeoutTracker,
                        autoRestoreSettings,
                        clock,
                        policyEngine,
                        scope,
                        transactionEndpoint,
                        offlineAnswerSubmitter,
                        sessionManager,
                        configStore,
                        statusEndpoint,
                        eventLauncher,
                        authEndpoint,
                        pinState
                );
            }

            case 22: {
                Application application = container.application;
                DisplayMode displayMode = new DisplayMode(3);
                PreferenceStore preferenceStore = container.getPreferenceStore();
                return new PinState(application, displayMode, preferenceStore);
            }

            case 23: {
                TaskScope scope = (TaskScope) container.createCoroutineScope();
                return new EventLauncher(scope);
            }

            case 24: {
                StorageProvider storageProvider = container.getStorageProvider();
                Decryptor decryptor = container.getDecryptor();
                // A new TokenGenerator is made on each call rather than shared through the
                // container.
                TokenGenerator tokenGenerator = new TokenGenerator();
                Endpoint inquiryEndpoint = container.getNetworkClient().inquiryEndpoint;
                return new InquiryTokenRepository(storageProvider, decryptor, tokenGenerator, inquiryEndpoint);
            }

            case 25: {
                // The text store comes from a lazy holder, while the sequencer is a plain
                // container field read directly.
                return new Decryptor(
                        container.getClassicRestoreSettings(),
                        (TextStore) container.textStore.getValue(),
                        container.getRequestContext(),
                        container.sequencer
                );
            }

            case 26: {
                StorageProvider storageProvider = container.getStorageProvider();
                ContextProvider contextProvider = container.contextProvider;
                ClassicRestoreSettings classicRestoreSettings = container.getClassicRestoreSettings();
                PushMessageReceiver pushMessageReceiver = container.getPushMessageReceiver();
                // A second getStorageProvider call feeds the reactivator, and the first one goes
                // to the submitter itself.
                StorageProvider reactivationStorage = container.getStorageProvider();
                // The reactivator is built inline, so each TransactionSubmitter gets its own
                // AccountReactivator.
                AccountReactivator accountReactivator = new AccountReactivator(classicRestoreSettings, contextProvider, pushMessageReceiver, reactivationStorage);
                return new TransactionSubmitter(
                        storageProvider,
                        contextProvider,
                        accountReactivator
                );
            }

            case 27: {
                // Every argument comes from a container field or getter, and none comes from a
                // lazy holder.
                return new InfoMapper(
                        container.application,
                        container.getFeedbackProvider(),
                        container.getDeviceRepository(),
                        container.getAccountRepository(),
                        container.getHttpInterceptor(),
                        container.getClock()
                );
            }

            case 28: {
                return new WearableStatusUpdater(
                        container.getJsonConfig(),
                        container.getLocationProvider().wearableUpdates,
                        container.getAutoRestoreSettings()
                );
            }

            default:
                // Any index not matched above, such as 29 or -1, reaches this branch and returns
                // the accounts_backup.json result.
                return container.getTaskRunner().create("accounts_backup.json");
        }
    }
}
