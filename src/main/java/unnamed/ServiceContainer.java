/*
 * Serves as the application's registry of shared services. The constructor stores the Application,
 * a UrlResolver and an entries list, then gives almost every service its own LazyValue slot
 * holding a factory object. Each getter calls getValue on one slot and casts the result to the
 * type its callers expect, so a mismatch between what a factory produces and that cast surfaces as
 * a ClassCastException only when the getter runs. The factories are ProviderFactory,
 * DependencyFactory, ComponentFactory and ServiceFactory instances tied to this container and an
 * index, plus Tracer instances that take only an index. A static helper creates storage
 * subdirectories.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.AtomicFile;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.SystemBackupInfoSource;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.util.List;

/**
 * All slots are final and assigned once in the constructor, so the factory behind each service is
 * fixed for the container's lifetime.
 */
public final class ServiceContainer extends BaseServiceContainer {
    public final Application application;
    public final UrlResolver settingsProvider;
    public final LazyValue ioCoordinator;
    public final LazyValue threadPool;
    public final LazyValue reportSink;
    public final LazyValue dispatcherHolder;
    public final LazyValue configProvider;
    public final LazyValue versionHolder;
    public final LazyValue stateFile;
    public final LazyValue httpClient;
    public final LazyValue imageLoader;
    public final LazyValue logSink;
    public final LazyValue featureToggle;
    public final LazyValue encryptionKeys;
    public final LazyValue cipherHelper;
    public final LazyValue keyStore;
    public final LazyValue secretStore;
    public final LazyValue fileCache;
    public final LazyValue cryptoHelper;
    public final LazyValue pushNotifier;
    public final LazyValue mediaStore;
    public final LazyValue deviceInfoCache;
    public final LazyValue feedbackProvider;
    public final LazyValue clock;
    public final LazyValue routeCache;
    public final LazyValue deviceInfo;
    public final LazyValue backupInfoSource;
    public final LazyValue database;
    public final LazyValue permissionChecker;
    public final LazyValue eventTracker;
    public final LazyValue inquiryStore;
    public final LazyValue accountStore;
    public final LazyValue pushRegistry;
    public final LazyValue httpInterceptor;
    public final LazyValue timeSource;
    public final LazyValue policyEngine;
    public final LazyValue deviceRepository;
    public final LazyValue cacheStore;
    public final LazyValue eventBus;
    public final LazyValue googleScopes;
    public final LazyValue sharedPreferences;
    public final LazyValue authenticator;
    public final LazyValue rateLimiter;
    public final LazyValue hashProvider;
    public final LazyValue timerHolder;
    public final LazyValue uploadHolder;
    public final LazyValue retryPolicy;
    public final LazyValue syncScheduler;
    public final LazyValue navigationHelper;
    public final LazyValue mainDispatcher;
    public final LazyValue ioDispatcher;
    public final LazyValue loggerHolder;
    public final LazyValue tokenProvider;
    public final LazyValue tracerHolder;
    /**
     * Built directly as CompositeHelper(22) in the constructor rather than held behind a
     * LazyValue, so it exists as soon as the container does.
     */
    public final CompositeHelper contextProvider;
    public final LazyValue syncManager;
    public final LazyValue workerFactory;
    public final LazyValue stepHolder;
    public final LazyValue cacheDirStore;
    public final LazyValue encryptionKeysHolder;
    public final LazyValue jobScheduler;
    public final LazyValue featureFlags;
    public final LazyValue labelProvider;
    public final LazyValue requestSigner;
    public final LazyValue avatarLoader;
    public final LazyValue workManager;
    public final LazyValue pinState;
    public final LazyValue router;
    public final LazyValue timeProvider;
    public final LazyValue localeManager;
    public final LazyValue textStore;
    public final LazyValue userSession;
    public final LazyValue viewState;
    public final LazyValue widgetStore;
    public final LazyValue secureStorage;
    public final LazyValue sessionTimer;
    public final LazyValue sessionHolder;
    public final LazyValue appState;
    public final LazyValue bootState;
    public final LazyValue preferencesStore;
    public final LazyValue networkClient;
    public final LazyValue certificatePinner;
    public final LazyValue cacheHolder;
    public final LazyValue crashLogger;
    public final LazyValue keyStoreHolder;
    public final LazyValue backupScheduler;
    public final LazyValue locationProvider;
    public final LazyValue flagHolder;
    public final LazyValue versionInfo;
    public final LazyValue startupConfig;
    public final LazyValue lifecycleObserver;
    public final LazyValue outbox;
    public final LazyValue licenseChecker;
    public final LazyValue cryptoProvider;
    public final LazyValue taskRunner;
    public final LazyValue hashHolder;
    public final LazyValue notificationHelper;
    public final LazyValue utilityHolder;
    public final LazyValue vaultHolder;
    public final LazyValue windowState;
    public final LazyValue deviceFingerprint;
    public final LazyValue errorReporter;
    public final LazyValue uploadQueue;
    public final LazyValue appLinks;
    public final LazyValue syncTimer;
    public final LazyValue cacheHolder2;
    public final LazyValue drawerState;
    public final LazyValue errorHolder;
    public final LazyValue sessionManager;
    public final LazyValue networkMonitor;
    /**
     * A Tracer instance held directly, not wrapped in a LazyValue. Its index 27 follows the 19
     * through 26 used by the Tracer factories of the lazy slots.
     */
    public final Tracer sequencer;
    public final LazyValue metricsSink;
    public final LazyValue journal;
    public final LazyValue kvStore;
    public final LazyValue analyticsTracker;
    public final LazyValue remoteConfig;
    public final LazyValue analyticsConfig;
    /**
     * Stored exactly as passed, with no copy, so later changes the caller makes to the list are
     * visible through this field.
     */
    public final List entries;

    // Every dependency is wrapped in a LazyValue and built on first access.
    public ServiceContainer(Application application, UrlResolver settingsProvider, List entries) {
        // The three arguments are stored before any factory is created, so they are already set on
        // the container that is handed to each factory below.
        this.application = application;
        this.settingsProvider = settingsProvider;
        this.entries = entries;
        // Passing this hands the factory a container whose constructor has not finished. A factory
        // that read container fields from its own constructor would see null for every slot
        // assigned further down.
        this.ioCoordinator = new LazyValue(new ProviderFactory(this, 0));
        // Each factory-class-and-index pair appears once. DependencyFactory and ComponentFactory
        // each use every index from 0 through 29, ServiceFactory uses 0 through 19, and
        // ProviderFactory uses 0 through 15, 19 and 22 through 29. The order of assignments here
        // differs from the field order above.
        this.threadPool = new LazyValue(new DependencyFactory(this, 5));
        this.reportSink = new LazyValue(new DependencyFactory(this, 16));
        this.dispatcherHolder = new LazyValue(new DependencyFactory(this, 25));
        this.configProvider = new LazyValue(new ComponentFactory(this, 7));
        this.versionHolder = new LazyValue(new ComponentFactory(this, 18));
        this.stateFile = new LazyValue(new ComponentFactory(this, 29));
        this.httpClient = new LazyValue(new ServiceFactory(this, 10));
        this.imageLoader = new LazyValue(new ProviderFactory(this, 3));
        this.logSink = new LazyValue(new ProviderFactory(this, 15));
        this.featureToggle = new LazyValue(new ProviderFactory(this, 19));
        this.encryptionKeys = new LazyValue(new ProviderFactory(this, 26));
        this.cipherHelper = new LazyValue(new ProviderFactory(this, 27));
        this.keyStore = new LazyValue(new ProviderFactory(this, 28));
        this.secretStore = new LazyValue(new ProviderFactory(this, 29));
        this.fileCache = new LazyValue(new DependencyFactory(this, 1));
        this.cryptoHelper = new LazyValue(new DependencyFactory(this, 2));
        this.pushNotifier = new LazyValue(new DependencyFactory(this, 3));
        this.mediaStore = new LazyValue(new DependencyFactory(this, 4));
        // Tracer factories receive only an index and are not given the container.
        this.deviceInfoCache = new LazyValue(new Tracer(19));
        this.feedbackProvider = new LazyValue(new DependencyFactory(this, 6));
        this.clock = new LazyValue(new Tracer(20));
        this.routeCache = new LazyValue(new DependencyFactory(this, 7));
        this.deviceInfo = new LazyValue(new DependencyFactory(this, 8));
        this.backupInfoSource = new LazyValue(new DependencyFactory(this, 10));
        this.database = new LazyValue(new DependencyFactory(this, 11));
        this.permissionChecker = new LazyValue(new DependencyFactory(this, 12));
        this.eventTracker = new LazyValue(new DependencyFactory(this, 13));
        this.inquiryStore = new LazyValue(new DependencyFactory(this, 14));
        this.accountStore = new LazyValue(new DependencyFactory(this, 15));
        this.pushRegistry = new LazyValue(new DependencyFactory(this, 17));
        this.httpInterceptor = new LazyValue(new DependencyFactory(this, 18));
        this.timeSource = new LazyValue(new Tracer(21));
        this.policyEngine = new LazyValue(new Tracer(22));
        this.deviceRepository = new LazyValue(new DependencyFactory(this, 20));
        this.cacheStore = new LazyValue(new DependencyFactory(this, 21));
        this.eventBus = new LazyValue(new DependencyFactory(this, 22));
        this.googleScopes = new LazyValue(new Tracer(23));
        this.sharedPreferences = new LazyValue(new DependencyFactory(this, 23));
        this.authenticator = new LazyValue(new DependencyFactory(this, 24));
        this.rateLimiter = new LazyValue(new DependencyFactory(this, 26));
        this.hashProvider = new LazyValue(new DependencyFactory(this, 27));
        this.timerHolder = new LazyValue(new DependencyFactory(this, 29));
        this.uploadHolder = new LazyValue(new ComponentFactory(this, 0));
        this.retryPolicy = new LazyValue(new ComponentFactory(this, 1));
        this.syncScheduler = new LazyValue(new ComponentFactory(this, 2));
        this.navigationHelper = new LazyValue(new ComponentFactory(this, 3));
        this.mainDispatcher = new LazyValue(new ComponentFactory(this, 4));
        this.ioDispatcher = new LazyValue(new ComponentFactory(this, 5));
        this.loggerHolder = new LazyValue(new ComponentFactory(this, 6));
        this.tokenProvider = new LazyValue(new ComponentFactory(this, 8));
        this.tracerHolder = new LazyValue(new Tracer(24));
        this.contextProvider = new CompositeHelper(22);
        this.syncManager = new LazyValue(new ComponentFactory(this, 10));
        this.workerFactory = new LazyValue(new ComponentFactory(this, 11));
        this.stepHolder = new LazyValue(new ComponentFactory(this, 12));
        this.cacheDirStore = new LazyValue(new ComponentFactory(this, 13));
        this.encryptionKeysHolder = new LazyValue(new ComponentFactory(this, 14));
        this.jobScheduler = new LazyValue(new ComponentFactory(this, 15));
        this.featureFlags = new LazyValue(new ComponentFactory(this, 16));
        this.labelProvider = new LazyValue(new ComponentFactory(this, 17));
        this.requestSigner = new LazyValue(new ComponentFactory(this, 19));
        this.avatarLoader = new LazyValue(new ComponentFactory(this, 20));
        this.workManager = new LazyValue(new ComponentFactory(this, 21));
        this.pinState = new LazyValue(new ComponentFactory(this, 22));
        this.router = new LazyValue(new ComponentFactory(this, 23));
        this.timeProvider = new LazyValue(new ComponentFactory(this, 24));
        this.localeManager = new LazyValue(new ComponentFactory(this, 25));
        this.textStore = new LazyValue(new Tracer(26));
        this.userSession = new LazyValue(new ComponentFactory(this, 26));
        this.viewState = new LazyValue(new ComponentFactory(this, 27));
        this.widgetStore = new LazyValue(new ServiceFactory(this, 0));
        this.secureStorage = new LazyValue(new ServiceFactory(this, 1));
        this.sessionTimer = new LazyValue(new ServiceFactory(this, 2));
        this.sessionHolder = new LazyValue(new ServiceFactory(this, 3));
        this.appState = new LazyValue(new ServiceFactory(this, 4));
        this.bootState = new LazyValue(new ServiceFactory(this, 5));
        this.preferencesStore = new LazyValue(new ServiceFactory(this, 6));
        this.networkClient = new LazyValue(new ServiceFactory(this, 7));
        this.certificatePinner = new LazyValue(new ServiceFactory(this, 8));
        this.cacheHolder = new LazyValue(new ServiceFactory(this, 9));
        this.crashLogger = new LazyValue(new ServiceFactory(this, 11));
        this.keyStoreHolder = new LazyValue(new ServiceFactory(this, 12));
        this.backupScheduler = new LazyValue(new ServiceFactory(this, 13));
        this.locationProvider = new LazyValue(new ServiceFactory(this, 14));
        this.flagHolder = new LazyValue(new ServiceFactory(this, 15));
        this.versionInfo = new LazyValue(new ServiceFactory(this, 16));
        this.startupConfig = new LazyValue(new ServiceFactory(this, 17));
        this.lifecycleObserver = new LazyValue(new ServiceFactory(this, 18));
        this.outbox = new LazyValue(new ProviderFactory(this, 1));
        this.licenseChecker = new LazyValue(new ProviderFactory(this, 2));
        this.cryptoProvider = new LazyValue(new ProviderFactory(this, 4));
        this.taskRunner = new LazyValue(new ProviderFactory(this, 5));
        this.hashHolder = new LazyValue(new ProviderFactory(this, 6));
        this.notificationHelper = new LazyValue(new ProviderFactory(this, 7));
        this.utilityHolder = new LazyValue(new ProviderFactory(this, 8));
        this.vaultHolder = new LazyValue(new ProviderFactory(this, 9));
        this.windowState = new LazyValue(new ProviderFactory(this, 10));
        this.deviceFingerprint = new LazyValue(new ProviderFactory(this, 12));
        this.errorReporter = new LazyValue(new ProviderFactory(this, 13));
        this.uploadQueue = new LazyValue(new ProviderFactory(this, 14));
        this.appLinks = new LazyValue(new DependencyFactory(this, 0));
        this.syncTimer = new LazyValue(new DependencyFactory(this, 9));
        this.cacheHolder2 = new LazyValue(new DependencyFactory(this, 19));
        this.drawerState = new LazyValue(new DependencyFactory(this, 28));
        this.errorHolder = new LazyValue(new ComponentFactory(this, 9));
        this.sessionManager = new LazyValue(new Tracer(25));
        this.networkMonitor = new LazyValue(new ComponentFactory(this, 28));
        this.sequencer = new Tracer(27);
        this.metricsSink = new LazyValue(new ServiceFactory(this, 19));
        this.journal = new LazyValue(new ProviderFactory(this, 11));
        this.kvStore = new LazyValue(new ProviderFactory(this, 22));
        this.analyticsTracker = new LazyValue(new ProviderFactory(this, 23));
        this.remoteConfig = new LazyValue(new ProviderFactory(this, 24));
        this.analyticsConfig = new LazyValue(new ProviderFactory(this, 25));
    }

    public final ClockSource getClock() {
        // Like most getters, this returns whatever getValue yields, cast to the declared type. A
        // null passes through the cast unchanged, and a value of another type throws
        // ClassCastException here; the slot is the Tracer(20) one.
        return (ClockSource) this.clock.getValue();
    }

    public final NavigationHelper getNavigationHelper() {
        return (NavigationHelper) this.navigationHelper.getValue();
    }

    public final DeviceInfoStatusStore getFeedbackProvider() {
        // Reads the feedbackProvider slot (DependencyFactory index 6). The cast, not the getter
        // name, fixes the type callers receive: DeviceInfoStatusStore.
        return (DeviceInfoStatusStore) this.feedbackProvider.getValue();
    }

    public final DeviceInfo getDeviceInfo() {
        return (DeviceInfo) this.deviceInfo.getValue();
    }

    public final SystemBackupInfoSource getBackupInfoSource() {
        // Reads the backupInfoSource slot (DependencyFactory index 10) and casts it to the duokit
        // SystemBackupInfoSource model type.
        return (SystemBackupInfoSource) this.backupInfoSource.getValue();
    }

    public final CryptoHolder getDatabase() {
        // Despite the name, this yields a CryptoHolder, taken from the database slot
        // (DependencyFactory index 11).
        return (CryptoHolder) this.database.getValue();
    }

    public final TrustedEndpointStore getPermissionChecker() {
        // Reads the permissionChecker slot (DependencyFactory index 12); callers receive a
        // TrustedEndpointStore.
        return (TrustedEndpointStore) this.permissionChecker.getValue();
    }

    public final AccountActivator getPushRegistry() {
        return (AccountActivator) this.pushRegistry.getValue();
    }

    public final TopColorCache getHttpInterceptor() {
        return (TopColorCache) this.httpInterceptor.getValue();
    }

    public final PolicyDispatcher getPolicyEngine() {
        // The policyEngine slot is one of the Tracer-built ones (index 22), so the factory
        // producing this PolicyDispatcher is not handed the container.
        return (PolicyDispatcher) this.policyEngine.getValue();
    }

    public final BitmapLoader getDeviceRepository() {
        return (BitmapLoader) this.deviceRepository.getValue();
    }

    public final EventChannel getEventBus() {
        return (EventChannel) this.eventBus.getValue();
    }

    public final Scope[] getGoogleScopes() {
        // The cast targets Scope[], the Google Play services authorization scope type. The
        // Tracer(23) factory must therefore yield an array whose component type is Scope; an
        // Object[] holding Scope elements would still fail this cast.
        return (Scope[]) this.googleScopes.getValue();
    }

    public final SharedPreferences getSharedPreferences() {
        Object value = this.sharedPreferences.getValue();
        // getClass is called only for its side effect: it throws NullPointerException when the
        // slot yields null. Unlike the other getters, this one never returns null.
        value.getClass();
        return (SharedPreferences) value;
    }

    public final DriveAccountManager getAuthenticator() {
        // Reads the authenticator slot (DependencyFactory index 24); callers receive a
        // DriveAccountManager.
        return (DriveAccountManager) this.authenticator.getValue();
    }

    public final SecurityProviderInstaller getAccountStore() {
        // Reads the accountStore slot (DependencyFactory index 15) and casts it to
        // SecurityProviderInstaller.
        return (SecurityProviderInstaller) this.accountStore.getValue();
    }

    public final CredentialVault getConnectivityMonitor() {
        // Reads the rateLimiter slot (DependencyFactory index 26) and casts it to CredentialVault.
        return (CredentialVault) this.rateLimiter.getValue();
    }

    public final DiagnosticLogger getHashProvider() {
        // Reads the hashHolder slot (ProviderFactory index 6); the hashProvider slot is served by
        // getDigestProvider below.
        return (DiagnosticLogger) this.hashHolder.getValue();
    }

    public final DigestProvider getDigestProvider() {
        // Reads the hashProvider slot (DependencyFactory index 27).
        return (DigestProvider) this.hashProvider.getValue();
    }

    public final BackupLogHolder getNotificationHelper() {
        return (BackupLogHolder) this.notificationHelper.getValue();
    }

    public final SyncManager getSyncManager() {
        return (SyncManager) this.syncManager.getValue();
    }

    public final MainDispatcher getMainDispatcher() {
        return (MainDispatcher) this.mainDispatcher.getValue();
    }

    public final IoDispatcher getIoDispatcher() {
        return (IoDispatcher) this.ioDispatcher.getValue();
    }

    public final KeyUpdater getTokenProvider() {
        // Reads the tokenProvider slot (ComponentFactory index 8); callers receive a KeyUpdater.
        return (KeyUpdater) this.tokenProvider.getValue();
    }

    public final ScopeHandle createCoroutineScope() {
        // Each call asks JobFactory for a handle, combines it with the dispatcher held by
        // MainDispatcherHolder.instance, and wraps the combined context in a scope. The result is
        // not stored on the container, so the caller holds the only reference this method keeps.
        JobHandle holder = JobFactory.create();
        DispatcherHandle dispatcher = DispatcherRegistry.defaultDispatcher;
        return ScopeFactory.create(ContextCombiner.combine(holder, MainDispatcherHolder.instance.dispatcher));
    }

    public final InquiryTokenRepository getTimeProvider() {
        // Reads the timeProvider slot (ComponentFactory index 24); callers receive an
        // InquiryTokenRepository.
        return (InquiryTokenRepository) this.timeProvider.getValue();
    }

    public final PageRepository getLocaleManager() {
        // Reads the localeManager slot (ComponentFactory index 25); callers receive a
        // PageRepository.
        return (PageRepository) this.localeManager.getValue();
    }

    public final UnsyncedNavigationAction getSessionTimer() {
        return (UnsyncedNavigationAction) this.sessionTimer.getValue();
    }

    public final SettingsSnapshot getPreferencesStore() {
        // Both this getter and getCacheHolder return SettingsSnapshot, but they read separate
        // slots: ServiceFactory index 6 here, index 9 there.
        return (SettingsSnapshot) this.preferencesStore.getValue();
    }

    public final NetworkClient getNetworkClient() {
        return (NetworkClient) this.networkClient.getValue();
    }

    public final AbTestSource getCertificatePinner() {
        // Reads the certificatePinner slot (ServiceFactory index 8); callers receive an
        // AbTestSource.
        return (AbTestSource) this.certificatePinner.getValue();
    }

    public final SettingsSnapshot getCacheHolder() {
        return (SettingsSnapshot) this.cacheHolder.getValue();
    }

    public final BackupScheduler getBackupScheduler() {
        return (BackupScheduler) this.backupScheduler.getValue();
    }

    public final AppSettings getFlagHolder() {
        return (AppSettings) this.flagHolder.getValue();
    }

    public final VersionInfo getVersionInfo() {
        return (VersionInfo) this.versionInfo.getValue();
    }

    public final AutoRestorePolicy getStartupConfig() {
        return (AutoRestorePolicy) this.startupConfig.getValue();
    }

    public final PendingSessionsManager getLicenseChecker() {
        // Reads the licenseChecker slot (ProviderFactory index 2); callers receive a
        // PendingSessionsManager.
        return (PendingSessionsManager) this.licenseChecker.getValue();
    }

    public final BlockingReader getCryptoProvider() {
        return (BlockingReader) this.cryptoProvider.getValue();
    }

    public final AtomicFileProvider getTaskRunner() {
        return (AtomicFileProvider) this.taskRunner.getValue();
    }

    public final BackupStateRefresher getUploadQueue() {
        return (BackupStateRefresher) this.uploadQueue.getValue();
    }

    public final AccountRepository getSecretStore() {
        return (AccountRepository) this.secretStore.getValue();
    }

    public final SecureStorage getSecureStorage() {
        return (SecureStorage) this.secureStorage.getValue();
    }

    public final FileCache getFileCache() {
        return (FileCache) this.fileCache.getValue();
    }

    public final SessionLogger getSessionManager() {
        // The sessionManager slot is Tracer-built (index 25); callers receive a SessionLogger.
        return (SessionLogger) this.sessionManager.getValue();
    }

    public final WearableStatusUpdater getNetworkMonitor() {
        return (WearableStatusUpdater) this.networkMonitor.getValue();
    }

    public final MetricsSink getMetricsSink() {
        return (MetricsSink) this.metricsSink.getValue();
    }

    public final TaskDispatcher getImageLoader() {
        // Both this getter and getHttpClient return TaskDispatcher, but from separate slots:
        // ProviderFactory index 3 here, ServiceFactory index 10 below.
        return (TaskDispatcher) this.imageLoader.getValue();
    }

    public final TaskDispatcher getHttpClient() {
        return (TaskDispatcher) this.httpClient.getValue();
    }

    public final TransactionStore getWorkManager() {
        return (TransactionStore) this.workManager.getValue();
    }

    public final RemoteConfigSource getRemoteConfig() {
        return (RemoteConfigSource) this.remoteConfig.getValue();
    }

    public final EncryptionKeyHolder getEncryptionKeysHolder() {
        return (EncryptionKeyHolder) this.encryptionKeysHolder.getValue();
    }

    public final BluetoothPermissionChecker getKeyStore() {
        // Reads the keyStore slot (ProviderFactory index 28); callers receive a
        // BluetoothPermissionChecker.
        return (BluetoothPermissionChecker) this.keyStore.getValue();
    }

    public final KeyStoreHolder getKeyStoreHolder() {
        return (KeyStoreHolder) this.keyStoreHolder.getValue();
    }

    public final DeviceFingerprint getDeviceFingerprint() {
        return (DeviceFingerprint) this.deviceFingerprint.getValue();
    }

    public final EventLauncher getRouter() {
        return (EventLauncher) this.router.getValue();
    }

    public final AutoRestoreHelper getLifecycleObserver() {
        return (AutoRestoreHelper) this.lifecycleObserver.getValue();
    }

    public final WearNodeRepository getCrashLogger() {
        // Reads the crashLogger slot (ServiceFactory index 11); callers receive a
        // WearNodeRepository.
        return (WearNodeRepository) this.crashLogger.getValue();
    }

    public final EventLogger getErrorReporter() {
        return (EventLogger) this.errorReporter.getValue();
    }

    public final AccountSource getCacheStore() {
        return (AccountSource) this.cacheStore.getValue();
    }

    public final CaBundleProvider getThreadPool() {
        // Reads the threadPool slot (DependencyFactory index 5); callers receive a
        // CaBundleProvider.
        return (CaBundleProvider) this.threadPool.getValue();
    }

    public final BackupStateStore getSyncTimer() {
        return (BackupStateStore) this.syncTimer.getValue();
    }

    public final BluetoothLogHolder getRequestSigner() {
        return (BluetoothLogHolder) this.requestSigner.getValue();
    }

    public final LastBackupLogsSource getAnalyticsConfig() {
        // Reads the analyticsConfig slot (ProviderFactory index 25); callers receive a
        // LastBackupLogsSource.
        return (LastBackupLogsSource) this.analyticsConfig.getValue();
    }

    public final OfflineBlePayloadHandler getAnalyticsTracker() {
        // Reads the analyticsTracker slot (ProviderFactory index 23); callers receive an
        // OfflineBlePayloadHandler.
        return (OfflineBlePayloadHandler) this.analyticsTracker.getValue();
    }

    public final LocationSource getLocationProvider() {
        return (LocationSource) this.locationProvider.getValue();
    }

    public final AtomicFile getStateFile() {
        // Built by ComponentFactory index 29. Android's AtomicFile commits a write only when
        // finishWrite is called, so readers see either the old or the new contents.
        return (AtomicFile) this.stateFile.getValue();
    }

    // Returns the named subdirectory, creating it if needed; null if it can't be created.
    public static File createStorageDir(File file, String str) {
        // new File does not touch the disk. For example, createStorageDir(root, "logs") names
        // root/logs, and mkdirs then creates it along with any missing parent directories.
        File dir = new File(file, str);
        // exists() is also true for a regular file, so an existing file with that name is returned
        // unchanged. mkdirs runs only when nothing exists at that path, and a false result means
        // the directory could not be made.
        if (!dir.exists() && !dir.mkdirs()) {
            // The failure is logged through LogUtils and reported to the caller as null rather
            // than an exception, so callers must check the result before using it.
            LogUtils.error(TextUtil.concat("Can't create internal ", str, " storage directory."));
            return null;
        }
        return dir;
    }
}
