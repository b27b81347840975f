/*
 * Builds one service for the container, chosen by the kind number fixed at construction; invoke
 * reads the dependencies it needs from the container's getters or value holders and wires them
 * into a new object. Some kinds create further ProviderFactory instances with other kinds and pass
 * them on, so a consumer gets a way to produce a file or dispatcher rather than the object itself.
 * Kinds 12, 13, 16 and 17 construct nothing here and return what the container gives back; any
 * kind above 28 or below 0 takes the default branch.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.util.AtomicFile;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.TransactionData;
import com.welsarix.duokit.util.WearableResponse;

import java.io.File;
import java.util.List;

public final class ProviderFactory implements Producer {
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own branches and every other
     * value falls to the default.
     */
    public final int kind;
    public final ServiceContainer serviceContainer;

    public ProviderFactory(ServiceContainer serviceContainer, int i) {
        this.kind = i;
        this.serviceContainer = serviceContainer;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ServiceContainer serviceContainer = this.serviceContainer;
        switch (i) {
            case 0: {
                Application application = serviceContainer.application;
                NetworkClient networkClient = serviceContainer.getNetworkClient();
                DeviceInfo deviceInfo = serviceContainer.getDeviceInfo();
                Logger5 sessionManager = serviceContainer.getSessionManager();
                CryptoHolder database = serviceContainer.getDatabase();
                // The reportSink holder must contain a Boolean; unboxing throws if it holds null
                // or another type.
                boolean booleanValue = ((Boolean) serviceContainer.reportSink.getValue()).booleanValue();
                CaBundleProvider threadPool = serviceContainer.getThreadPool();
                return new DeviceServiceClient(application, networkClient, deviceInfo, sessionManager, database, booleanValue, threadPool);
            }
            case 1: {
                Application application = serviceContainer.application;
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                WearableStatusTracker crashLogger = serviceContainer.getCrashLogger();
                // Takes the BackupLogHolder from the notificationHelper holder; case 10 reads the
                // same holder.
                BackupLogHolder backupLogHolder = (BackupLogHolder) serviceContainer.notificationHelper.getValue();
                return new WearableLogReporter(application, httpClient, crashLogger, backupLogHolder);
            }
            case 2: {
                AutoRestorePolicy startupConfig = serviceContainer.getStartupConfig();
                AccountSource cacheStore = serviceContainer.getCacheStore();
                AccountActivator pushRegistry = serviceContainer.getPushRegistry();
                return new PendingSessionsManager(startupConfig, cacheStore, pushRegistry);
            }
            // Pretty-printing JSON config whose account adapter needs the database; unlike case 15
            // it uses AllowedKeysSerializer instead of AccountSerializer and also registers
            // adapters for WearableResponse and SerializableValue.
            case 3: {
                Clock2 clock2 = serviceContainer.getClock();
                CryptoHolder cryptoHolder = serviceContainer.getDatabase();
                JsonConfigBuilder jsonConfigBuilder = new JsonConfigBuilder();
                jsonConfigBuilder.prettyPrinting = true;
                jsonConfigBuilder.registerTypeHierarchyAdapter(Account2.class, new AllowedKeysSerializer(cryptoHolder));
                // The same clock feeds OtpSecretAdapter in mode 1 for the AccountState hierarchy
                // and in mode 0 for Clock2 values.
                jsonConfigBuilder.registerTypeHierarchyAdapter(AccountState.class, new OtpSecretAdapter(clock2, 1));
                jsonConfigBuilder.registerTypeHierarchyAdapter(WearableResponse.class, new WearableResponseAdapter());
                jsonConfigBuilder.registerTypeAdapter(byte[].class, new BuiltinTypeAdapter(0));
                jsonConfigBuilder.registerTypeAdapter(Uri.class, new BuiltinTypeAdapter(4));
                jsonConfigBuilder.registerTypeAdapter(Clock2.class, new OtpSecretAdapter(clock2, 0));
                jsonConfigBuilder.registerTypeAdapter(TransactionData.class, new BuiltinTypeAdapter(3));
                jsonConfigBuilder.registerTypeAdapter(SerializableValue.class, new BuiltinTypeAdapter(1));
                return jsonConfigBuilder.build();
            }
            case 4: {
                AtomicFileProvider taskRunner = serviceContainer.getTaskRunner();
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                return new BlockingReader(taskRunner, httpClient);
            }
            case 5: {
                // The file for the AtomicFileProvider comes from the dispatcherHolder holder, not
                // from the application's files directory.
                File file = (File) serviceContainer.dispatcherHolder.getValue();
                return new AtomicFileProvider(file);
            }
            case 6: {
                // Both error files are fetched by name from the task runner's AtomicFileProvider,
                // the same provider case 4 reads and case 18 uses for backup_logs.json.
                AtomicFile unreportedErrorsFile = serviceContainer.getTaskRunner().getFile("unreported_autorestore_errors.txt");
                AtomicFile reportedErrorsFile = serviceContainer.getTaskRunner().getFile("reported_autorestore_errors.txt");
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                Logger5 sessionManager = serviceContainer.getSessionManager();
                return new Logger4(unreportedErrorsFile, reportedErrorsFile, httpClient, sessionManager);
            }
            case 7: {
                TimedLogger timedLogger = (TimedLogger) serviceContainer.utilityHolder.getValue();
                return new BackupLogHolder(timedLogger);
            }
            case 8: {
                // Kind 20 yields logs.txt in the app's files directory, so the TimedLogger
                // receives a factory for that file instead of the file itself.
                ProviderFactory providerFactory = new ProviderFactory(serviceContainer, 20);
                Provider2 provider2 = serviceContainer.createCoroutineScope();
                Clock2 clock = serviceContainer.getClock();
                // The container scope is cast to CoroutineScopeImpl, so createCoroutineScope must
                // return that type here or a ClassCastException follows.
                CoroutineScopeImpl coroutineScope = (CoroutineScopeImpl) provider2;
                return new TimedLogger(providerFactory, coroutineScope, clock);
            }
            case 9: {
                AccountRepository secretStore = serviceContainer.getSecretStore();
                return new ActiveItemChecker(secretStore);
            }
            case 10: {
                // Read once at build time: the boolean is fixed inside the LogCollector and does
                // not follow later changes in the ActiveItemChecker.
                boolean hasPendingItem = ((ActiveItemChecker) serviceContainer.vaultHolder.getValue()).hasPendingItem();
                // Kinds 16 and 17 return the container's main dispatcher and upload queue; they
                // reach the collector as factories wrapped in LazyValue rather than as the
                // objects.
                ProviderFactory mainDispatcherFactory = new ProviderFactory(serviceContainer, 16);
                LazyValue lazyValue = new LazyValue(mainDispatcherFactory);
                List list = (List) serviceContainer.cacheHolder2.getValue();
                ProviderFactory uploadQueueFactory = new ProviderFactory(serviceContainer, 17);
                LazyValue lazyValue2 = new LazyValue(uploadQueueFactory);
                BackupLogHolder backupLogHolder = (BackupLogHolder) serviceContainer.notificationHelper.getValue();
                // Both flows come from the location provider, read through two separate
                // getLocationProvider calls.
                ValueFlow stateFlow = serviceContainer.getLocationProvider().stateFlow;
                ValueFlow statusFlow = serviceContainer.getLocationProvider().statusFlow;
                return new LogCollector(hasPendingItem, lazyValue, list, lazyValue2, backupLogHolder, stateFlow, statusFlow);
            }
            case 11: {
                Clock2 clock = serviceContainer.getClock();
                JournalStore journalStore = (JournalStore) serviceContainer.journalStore.getValue();
                return new EventJournal(clock, journalStore);
            }
            // Kinds 12 and 13 give identical results: the LogCollector currently in the
            // windowState holder, not a new one built as in case 10.
            case 12:
                return (LogCollector) serviceContainer.windowState.getValue();
            case 13:
                return (LogCollector) serviceContainer.windowState.getValue();
            case 14: {
                AccountSource cacheStore = serviceContainer.getCacheStore();
                BackupStateStore syncTimer = serviceContainer.getSyncTimer();
                ConnectivityChecker localeResolver = serviceContainer.getLocaleResolver();
                DeviceInfo deviceInfo = serviceContainer.getDeviceInfo();
                // The BluetoothPermissionChecker comes from getKeyStore and reaches the refresher
                // alongside the account, sync, locale, device, settings and startup sources.
                BluetoothPermissionChecker keyStore = serviceContainer.getKeyStore();
                AppSettings featureFlags = serviceContainer.getFeatureFlags();
                AutoRestorePolicy startupConfig = serviceContainer.getStartupConfig();
                return new BackupStateRefresher(cacheStore, syncTimer, localeResolver, deviceInfo, keyStore, featureFlags, startupConfig);
            }
            case 15: {
                // Second JSON config: its account adapter is AccountSerializer, which also needs
                // the Application, and it registers no WearableResponse or SerializableValue
                // adapter.
                JsonConfigBuilder jsonConfigBuilder = new JsonConfigBuilder();
                jsonConfigBuilder.prettyPrinting = true;
                Class<Account2> cls = Account2.class;
                Object companion = AccountSerializer.Companion;
                Application application = serviceContainer.application;
                CryptoHolder cryptoHolder = serviceContainer.getDatabase();
                jsonConfigBuilder.registerTypeHierarchyAdapter(cls, new AccountSerializer(application, cryptoHolder));
                Class<AccountState> cls2 = AccountState.class;
                Clock2 clock = serviceContainer.getClock();
                jsonConfigBuilder.registerTypeHierarchyAdapter(cls2, new OtpSecretAdapter(clock, 1));
                jsonConfigBuilder.registerTypeAdapter(byte[].class, new BuiltinTypeAdapter(0));
                jsonConfigBuilder.registerTypeAdapter(Uri.class, new BuiltinTypeAdapter(4));
                Class<Clock2> cls3 = Clock2.class;
                // getClock is called a second time for the Clock2 adapter; both clocks feed
                // OtpSecretAdapter as in case 3.
                Clock2 serializedClock = serviceContainer.getClock();
                jsonConfigBuilder.registerTypeAdapter(cls3, new OtpSecretAdapter(serializedClock, 0));
                jsonConfigBuilder.registerTypeAdapter(TransactionData.class, new BuiltinTypeAdapter(3));
                return jsonConfigBuilder.build();
            }
            case 16:
                return serviceContainer.getMainDispatcher();
            case 17:
                return serviceContainer.getUploadQueue();
            case 18: {
                // The base file behind the backup_logs.json AtomicFile, the path that case 25
                // hands to LastBackupLogsSource through a kind-18 factory.
                File baseFile = serviceContainer.getTaskRunner().getFile("backup_logs.json").getBaseFile();
                return baseFile;
            }
            case 19: {
                Clock2 clock = serviceContainer.getClock();
                SecretBoxCipher secretBoxCipher = (SecretBoxCipher) serviceContainer.textStore.getValue();
                return new BackupKeysHolder(clock, secretBoxCipher);
            }
            case 20: {
                // Kinds 20 and 21 build plain files in the app's files directory; only the name
                // differs, logs.txt or bluetooth_logs.txt.
                File filesDir = serviceContainer.application.getFilesDir();
                return new File(filesDir, "logs.txt");
            }
            case 21: {
                File filesDir = serviceContainer.application.getFilesDir();
                return new File(filesDir, "bluetooth_logs.txt");
            }
            case 22: {
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                return new Wrapper(httpClient);
            }
            case 23: {
                BluetoothGattClient encryptionKeys = serviceContainer.getEncryptionKeys();
                AccountSource cacheStore = serviceContainer.getCacheStore();
                ActivationCodeSource auth = serviceContainer.getNetworkClient().auth;
                Provider2 provider2 = serviceContainer.createCoroutineScope();
                DispatcherHandle dispatcherHandle = DispatcherRegistry.primary;
                // The container scope is combined with the background dispatcher before being
                // given to the payload handler.
                CoroutineScopeImpl coroutineScope = ScopeUtils.combine(provider2, DispatcherProvider.background);
                MetricsSink metricsSink = serviceContainer.getMetricsSink();
                CryptoHolder database = serviceContainer.getDatabase();
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                Clock2 clock = serviceContainer.getClock();
                TransactionStore workManager = serviceContainer.getWorkManager();
                // EventJournal and Wrapper come from holders rather than being built in this
                // branch.
                EventJournal eventJournal = (EventJournal) serviceContainer.eventJournal.getValue();
                Logger5 sessionManager = serviceContainer.getSessionManager();
                Wrapper wrapper = (Wrapper) serviceContainer.kvWrapper.getValue();
                return new OfflineBlePayloadHandler(encryptionKeys, cacheStore, auth, coroutineScope, metricsSink, database, httpClient, clock, workManager, eventJournal, sessionManager, wrapper);
            }
            case 24: {
                Application application = serviceContainer.application;
                ValueFlow settingsFlow = serviceContainer.getLocationProvider().settingsFlow;
                ProtoCodes protoCodes = new ProtoCodes(1);
                ProtoDefaults defaultInstance = ProtoDefaults.INSTANCE;
                return new SettingsStore(application, settingsFlow, protoCodes);
            }
            case 25: {
                // Passes the kind-18 factory so LastBackupLogsSource can obtain the
                // backup_logs.json file itself.
                ProviderFactory providerFactory = new ProviderFactory(serviceContainer, 18);
                Clock2 clock = serviceContainer.getClock();
                return new LastBackupLogsSource(providerFactory, clock);
            }
            case 26: {
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                // Two TaskDispatchers reach the codec: the HTTP client and the one in the logSink
                // holder, which the cast requires to be a TaskDispatcher.
                Object value = serviceContainer.logSink.getValue();
                TaskDispatcher serializationDispatcher = (TaskDispatcher) value;
                BackupKeysHolder backupKeysHolder = (BackupKeysHolder) serviceContainer.featureToggle.getValue();
                Decryptor localeManager = serviceContainer.getLocaleManager();
                return new AccountCodec(httpClient, serializationDispatcher, backupKeysHolder, localeManager);
            }
            case 27: {
                TaskDispatcher httpClient = serviceContainer.getHttpClient();
                return new BackgroundWorker(httpClient);
            }
            case 28: {
                // The File for the image store comes from the configProvider holder.
                File file = (File) serviceContainer.configProvider.getValue();
                return new ImageStore(file);
            }
            default: {
                // Default covers every kind outside 0 to 28, so kind 29 and kind -1 both land
                // here; it assembles the account repository from two AtomicFiles, the image store,
                // the legacy repository and the codec from the encryptionKeys holder.
                AtomicFile versionFile = (AtomicFile) serviceContainer.versionHolder.getValue();
                AtomicFile stateFile = serviceContainer.getStateFile();
                ImageStore imageStore = serviceContainer.getAccountRepository();
                LegacyRepository legacyRepository = serviceContainer.getDeviceRepository();
                AccountCodec accountCodec = (AccountCodec) serviceContainer.encryptionKeys.getValue();
                return new AccountRepository(versionFile, stateFile, imageStore, legacyRepository, accountCodec);
            }
        }
    }
}
