package app.device.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.AtomicFile;

import app.account.store.AccountStore2;
import app.account.store.AccountsRepository;
import app.account.store.LogoStorage;
import app.accountstore.EncryptedAccountStore;
import app.accounts.OtpProvider;
import app.alerts.ClockTracker;
import app.analytics.AppInstallIdHolder;
import app.asset.ViewUtils;
import app.config.ConfigController;
import app.consent.BluetoothPermissionState;
import app.di.FeatureFlags;
import app.di.FeatureRepository;
import app.feedback.CacheStore;
import app.feedback.LogoCreator;
import app.feedback.UriColorCache;
import app.feedback.WearConnectionChecker;
import app.integrity.IntegritySubmitter;
import app.keyrotation.push.AppConfigReader;
import app.keyrotation.push.TrustedEndpointPusher;
import app.keystore.KeystoreCrypto;
import app.prefs.Settings2;
import app.prefs.SettingsStore;
import app.push2.PushRegistrar;
import app.push4.GardeLiaCache;
import app.push4.TransactionStore;
import app.request.RequestFactory;
import app.security.FipsProviderInstaller;
import app.shape.model.Preconditions;
import app.tasks.SafetyNetAttesterImpl;
import app.wearable.AuthStore;
import pelrozo.AccountsBackupRepository;
import pelrozo.AutoRestoreFeature;
import pelrozo.AutoRestoreKeyStore;
import pelrozo.BackupSettings;
import pelrozo.DuoRestoreRepository;
import pelrozo.InstantRestoreHandler;
import pelrozo.InstantRestoreManager;
import pelrozo.PrivateKeyBackupStore;
import pelrozo.PrivateKeyRestoreHandler;
import pelrozo.PushRequestRetrier;
import pelrozo.ReceiptBackup;
import pelrozo.RecoveryKeyStore;
import pelrozo.RestoreDependencies;
import pelrozo.RestoreTokenSubmitter;
import pelrozo.SecretBackupRestorer;
import pelrozo.SettingsBackupHandler;
import pelrozo.SignInUtils;
import pelrozo.ThirdPartySecretBackup;
import activation.DuoAccountActivator;
import clock.Clock;
import duo.reactivation.DuoApiClient;
import pg.Gson;
import pj.k_2;
import rm.a0_2;
import rm.e0;
import rm.n0_2;
import rm.y1_2;
import wm.q_2;
import ah.g_2;
import security.checkup.MitaLinRepository;

import com.welsarix.duokit.model.DeviceInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.io.IOException;

/**
 * Holds one k_2 wrapper per dependency and exposes each one through a getter that casts the
 * wrapped value. Field and getter names often differ from the returned type, so the cast decides
 * what a caller gets, not the name. A field wired to a factory that yields another type fails only
 * when its getter is called, as a ClassCastException.
 */
public final class DuoKitComponent extends FipsProviderInstaller implements DuoKitComponentApi {
    public final Application application;
    public final ConfigController appConfig;
    public final k_2 deviceIdProvider;
    /**
     * storageDir must yield a File, because openInternalFile casts its value to File and creates
     * files directly inside it.
     */
    public final k_2 storageDir;
    public final k_2 keyStoreProvider;
    public final k_2 pinState;
    public final k_2 cookieJar;
    public final k_2 gson;
    public final k_2 retrofitFactory;
    public final k_2 backupState;
    public final k_2 errorHandler;
    public final k_2 networkUtil;
    public final k_2 clientCache;
    public final k_2 requestClient;
    public final k_2 loginFlow;
    public final k_2 connectionUtils;
    public final k_2 provisionedFactor;
    public final k_2 providerState;
    public final k_2 clockTracker;
    public final k_2 clock;
    public final k_2 serviceState;
    public final k_2 deviceInfo;
    public final k_2 backupSettings;
    public final k_2 featureFlags;
    public final k_2 hashHelper;
    public final k_2 syncHelper;
    public final k_2 certStore;
    public final k_2 userStore;
    public final k_2 retryHelper;
    public final k_2 source;
    public final k_2 browserHelper;
    public final k_2 userRepository;
    public final k_2 cryptoHelper;
    public final k_2 scopes;
    public final k_2 signInOptions;
    public final k_2 sharedPreferences;
    public final k_2 sessionStore;
    public final k_2 keyProvider;
    public final k_2 logger;
    public final k_2 privateKeyProvider;
    public final k_2 storageManager;
    public final k_2 deviceIdentification;
    public final k_2 autoRestoreRepository;
    public final k_2 policyStore;
    public final k_2 appSettings;
    public final k_2 accountStore;
    public final k_2 pushRegistrar;
    public final k_2 service;
    /**
     * idGenerator is the only dependency held directly instead of in a k_2 wrapper.
     */
    public final ViewUtils idGenerator;
    public final k_2 queueHelper;
    public final k_2 prefsHelper;
    public final k_2 eventTracker;
    public final k_2 devicePolicy;
    public final k_2 storage;
    public final k_2 retryPolicy;
    public final k_2 networkState;
    public final k_2 instantRestoreRepository;
    public final k_2 pushRegistry;
    public final k_2 otpRegister;
    public final k_2 policyChecker;
    public final k_2 requestFactory;
    public final k_2 sessionGuard;
    public final k_2 certificatePinner;
    public final k_2 metricsClient;
    public final k_2 preferenceRefresher;
    public final k_2 credentialStore;
    public final k_2 keyStore;
    public final k_2 deviceStateHelper;
    public final k_2 authConfig;
    public final k_2 secureStore;
    public final k_2 secretStore;
    public final k_2 analytics;
    public final k_2 backupHelper;
    public final k_2 vaultStore;
    public final k_2 deviceState;
    public final k_2 httpClient;
    public final k_2 networkConfig;
    public final k_2 tokenStore;
    public final k_2 lockState;
    public final k_2 storageState;
    public final k_2 deviceFingerprint;
    public final k_2 authStoreRef;
    public final k_2 reportQueue;
    public final k_2 apiClient;

    public DuoKitComponent(Application application, ConfigController configController) {
        // These two are assigned before the first factory receives `this`. They are the only
        // fields certain to be non-null if a factory reads the component while this constructor is
        // still running. Every k_2 field stays null until its own line below runs.
        this.application = application;
        this.appConfig = configController;
        // Three factory classes are reused, each with an integer beside `this`. The number is all
        // that tells two entries of the same class apart, and the same number on different classes
        // is a different entry: ServiceFactory(this, 19) backs serviceState, while
        // ProviderFactory(this, 19) backs clockTracker. ServiceFactory uses every number from 0 to
        // 29 exactly once. ProviderFactory and BackupFactory use subsets with gaps, such as
        // ProviderFactory 11, 13 and 16.
        ServiceFactory serviceFactory = new ServiceFactory(this, 10);
        this.deviceIdProvider = new k_2(serviceFactory);
        ProviderFactory providerFactory = new ProviderFactory(this, 8);
        this.storageDir = new k_2(providerFactory);
        ProviderFactory providerFactory2 = new ProviderFactory(this, 1);
        this.keyStoreProvider = new k_2(providerFactory2);
        ProviderFactory providerFactory3 = new ProviderFactory(this, 5);
        this.pinState = new k_2(providerFactory3);
        ProviderFactory providerFactory4 = new ProviderFactory(this, 4);
        this.cookieJar = new k_2(providerFactory4);
        ServiceFactory serviceFactory2 = new ServiceFactory(this, 2);
        this.gson = new k_2(serviceFactory2);
        ProviderFactory providerFactory5 = new ProviderFactory(this, 15);
        this.retrofitFactory = new k_2(providerFactory5);
        BackupFactory backupFactory = new BackupFactory(this, 0);
        this.backupState = new k_2(backupFactory);
        ProviderFactory providerFactory6 = new ProviderFactory(this, 2);
        this.errorHandler = new k_2(providerFactory6);
        BackupFactory backupFactory2 = new BackupFactory(this, 6);
        this.networkUtil = new k_2(backupFactory2);
        ServiceFactory serviceFactory3 = new ServiceFactory(this, 9);
        this.clientCache = new k_2(serviceFactory3);
        ProviderFactory providerFactory7 = new ProviderFactory(this, 3);
        this.requestClient = new k_2(providerFactory7);
        ProviderFactory providerFactory8 = new ProviderFactory(this, 0);
        this.loginFlow = new k_2(providerFactory8);
        ServiceFactory serviceFactory4 = new ServiceFactory(this, 13);
        this.connectionUtils = new k_2(serviceFactory4);
        ServiceFactory serviceFactory5 = new ServiceFactory(this, 26);
        this.provisionedFactor = new k_2(serviceFactory5);
        ProviderFactory providerFactory9 = new ProviderFactory(this, 25);
        this.providerState = new k_2(providerFactory9);
        ProviderFactory providerFactory10 = new ProviderFactory(this, 19);
        this.clockTracker = new k_2(providerFactory10);
        // Entries built from static SimpleFactory members are not handed this component. They are
        // clock, featureFlags, retryHelper, source, scopes, sessionStore, service and storage.
        k_2 lazyValue = new k_2(SimpleFactory.clockProvider);
        this.clock = lazyValue;
        ServiceFactory serviceFactory6 = new ServiceFactory(this, 19);
        this.serviceState = new k_2(serviceFactory6);
        ProviderFactory providerFactory11 = new ProviderFactory(this, 20);
        this.deviceInfo = new k_2(providerFactory11);
        BackupFactory backupFactory3 = new BackupFactory(this, 10);
        this.backupSettings = new k_2(backupFactory3);
        k_2 lazyValue2 = new k_2(SimpleFactory.loaderProvider);
        this.featureFlags = lazyValue2;
        BackupFactory backupFactory4 = new BackupFactory(this, 17);
        this.hashHelper = new k_2(backupFactory4);
        BackupFactory backupFactory5 = new BackupFactory(this, 16);
        this.syncHelper = new k_2(backupFactory5);
        ServiceFactory serviceFactory7 = new ServiceFactory(this, 18);
        this.certStore = new k_2(serviceFactory7);
        BackupFactory backupFactory6 = new BackupFactory(this, 15);
        this.userStore = new k_2(backupFactory6);
        k_2 lazyValue3 = new k_2(SimpleFactory.helperProvider);
        this.retryHelper = lazyValue3;
        k_2 lazyValue4 = new k_2(SimpleFactory.sourceProvider);
        this.source = lazyValue4;
        ServiceFactory serviceFactory8 = new ServiceFactory(this, 8);
        this.browserHelper = new k_2(serviceFactory8);
        ProviderFactory providerFactory12 = new ProviderFactory(this, 6);
        this.userRepository = new k_2(providerFactory12);
        ServiceFactory serviceFactory9 = new ServiceFactory(this, 3);
        this.cryptoHelper = new k_2(serviceFactory9);
        k_2 lazyValue5 = new k_2(SimpleFactory.scopesProvider);
        this.scopes = lazyValue5;
        BackupFactory backupFactory7 = new BackupFactory(this, 9);
        this.signInOptions = new k_2(backupFactory7);
        BackupFactory backupFactory8 = new BackupFactory(this, 8);
        this.sharedPreferences = new k_2(backupFactory8);
        k_2 lazyValue6 = new k_2(SimpleFactory.converterProvider);
        this.sessionStore = lazyValue6;
        ServiceFactory serviceFactory10 = new ServiceFactory(this, 22);
        this.keyProvider = new k_2(serviceFactory10);
        ProviderFactory providerFactory13 = new ProviderFactory(this, 27);
        this.logger = new k_2(providerFactory13);
        ProviderFactory providerFactory14 = new ProviderFactory(this, 21);
        this.privateKeyProvider = new k_2(providerFactory14);
        ProviderFactory providerFactory15 = new ProviderFactory(this, 22);
        this.storageManager = new k_2(providerFactory15);
        ServiceFactory serviceFactory11 = new ServiceFactory(this, 1);
        this.deviceIdentification = new k_2(serviceFactory11);
        ProviderFactory providerFactory16 = new ProviderFactory(this, 26);
        this.autoRestoreRepository = new k_2(providerFactory16);
        ServiceFactory serviceFactory12 = new ServiceFactory(this, 25);
        this.policyStore = new k_2(serviceFactory12);
        ServiceFactory serviceFactory13 = new ServiceFactory(this, 24);
        this.appSettings = new k_2(serviceFactory13);
        ServiceFactory serviceFactory14 = new ServiceFactory(this, 4);
        this.accountStore = new k_2(serviceFactory14);
        ServiceFactory serviceFactory15 = new ServiceFactory(this, 6);
        this.pushRegistrar = new k_2(serviceFactory15);
        k_2 lazyValue7 = new k_2(SimpleFactory.serviceProvider);
        this.service = lazyValue7;
        // Built directly in the constructor, so it exists as soon as the component does, and
        // getIdGenerator always returns this same instance.
        this.idGenerator = new ViewUtils(0);
        ServiceFactory serviceFactory16 = new ServiceFactory(this, 14);
        this.queueHelper = new k_2(serviceFactory16);
        ServiceFactory serviceFactory17 = new ServiceFactory(this, 20);
        this.prefsHelper = new k_2(serviceFactory17);
        ServiceFactory serviceFactory18 = new ServiceFactory(this, 15);
        this.eventTracker = new k_2(serviceFactory18);
        ServiceFactory serviceFactory19 = new ServiceFactory(this, 7);
        this.devicePolicy = new k_2(serviceFactory19);
        k_2 lazyValue8 = new k_2(SimpleFactory.storageProvider);
        this.storage = lazyValue8;
        ServiceFactory serviceFactory20 = new ServiceFactory(this, 23);
        this.retryPolicy = new k_2(serviceFactory20);
        ServiceFactory serviceFactory21 = new ServiceFactory(this, 21);
        this.networkState = new k_2(serviceFactory21);
        ServiceFactory serviceFactory22 = new ServiceFactory(this, 28);
        this.instantRestoreRepository = new k_2(serviceFactory22);
        ServiceFactory serviceFactory23 = new ServiceFactory(this, 29);
        this.pushRegistry = new k_2(serviceFactory23);
        ProviderFactory providerFactory17 = new ProviderFactory(this, 24);
        this.otpRegister = new k_2(providerFactory17);
        ProviderFactory providerFactory18 = new ProviderFactory(this, 23);
        this.policyChecker = new k_2(providerFactory18);
        ServiceFactory serviceFactory24 = new ServiceFactory(this, 12);
        this.requestFactory = new k_2(serviceFactory24);
        BackupFactory backupFactory9 = new BackupFactory(this, 1);
        this.sessionGuard = new k_2(backupFactory9);
        ServiceFactory serviceFactory25 = new ServiceFactory(this, 5);
        this.certificatePinner = new k_2(serviceFactory25);
        ServiceFactory serviceFactory26 = new ServiceFactory(this, 16);
        this.metricsClient = new k_2(serviceFactory26);
        ServiceFactory serviceFactory27 = new ServiceFactory(this, 17);
        this.preferenceRefresher = new k_2(serviceFactory27);
        ProviderFactory providerFactory19 = new ProviderFactory(this, 28);
        this.credentialStore = new k_2(providerFactory19);
        ProviderFactory providerFactory20 = new ProviderFactory(this, 29);
        this.keyStore = new k_2(providerFactory20);
        BackupFactory backupFactory10 = new BackupFactory(this, 19);
        this.deviceStateHelper = new k_2(backupFactory10);
        ProviderFactory providerFactory21 = new ProviderFactory(this, 18);
        this.authConfig = new k_2(providerFactory21);
        BackupFactory backupFactory11 = new BackupFactory(this, 7);
        this.secureStore = new k_2(backupFactory11);
        BackupFactory backupFactory12 = new BackupFactory(this, 3);
        this.secretStore = new k_2(backupFactory12);
        ProviderFactory providerFactory22 = new ProviderFactory(this, 7);
        this.analytics = new k_2(providerFactory22);
        ProviderFactory providerFactory23 = new ProviderFactory(this, 9);
        this.backupHelper = new k_2(providerFactory23);
        ServiceFactory serviceFactory28 = new ServiceFactory(this, 11);
        this.vaultStore = new k_2(serviceFactory28);
        BackupFactory backupFactory13 = new BackupFactory(this, 12);
        this.deviceState = new k_2(backupFactory13);
        ProviderFactory providerFactory24 = new ProviderFactory(this, 12);
        this.httpClient = new k_2(providerFactory24);
        BackupFactory backupFactory14 = new BackupFactory(this, 5);
        this.networkConfig = new k_2(backupFactory14);
        BackupFactory backupFactory15 = new BackupFactory(this, 14);
        this.tokenStore = new k_2(backupFactory15);
        ProviderFactory providerFactory25 = new ProviderFactory(this, 14);
        this.lockState = new k_2(providerFactory25);
        ProviderFactory providerFactory26 = new ProviderFactory(this, 17);
        this.storageState = new k_2(providerFactory26);
        ProviderFactory providerFactory27 = new ProviderFactory(this, 10);
        this.deviceFingerprint = new k_2(providerFactory27);
        BackupFactory backupFactory16 = new BackupFactory(this, 18);
        this.authStoreRef = new k_2(backupFactory16);
        ServiceFactory serviceFactory29 = new ServiceFactory(this, 27);
        this.reportQueue = new k_2(serviceFactory29);
        ServiceFactory serviceFactory30 = new ServiceFactory(this, 0);
        this.apiClient = new k_2(serviceFactory30);
    }

    // Returns the named subdirectory of the given directory, creating it if needed.
    public static final File ensureDirectory(DuoKitComponent duoKitComponent, File file, String str) {
        // The getClass() call makes a null component fail with NullPointerException before any
        // file work. The component is not otherwise used here.
        duoKitComponent.getClass();
        File file2 = new File(file, str);
        // Only existence is checked, so an existing entry with this name is returned whether or
        // not it is a directory.
        boolean exists = file2.exists();
        if (exists) {
            return file2;
        }
        // mkdirs also creates missing parent directories. A false result ends in an unchecked
        // exception, never a null or a fallback path.
        if (file2.mkdirs()) {
            return file2;
        }
        throw new RuntimeException(Preconditions.concat("Can't create internal ", str, " storage directory."));
    }

    // Returns the named file in the storage directory, creating an empty one if it is missing.
    public static final AtomicFile openInternalFile(DuoKitComponent duoKitComponent, String str) {
        // As in ensureDirectory, a null component fails here with NullPointerException.
        duoKitComponent.getClass();
        // The storage directory is not created here. If it is missing, createNewFile below throws
        // IOException and the call ends in the RuntimeException.
        AtomicFile atomicFile = new AtomicFile(new File((File) duoKitComponent.storageDir.getValue(), str));
        // An existing file is left untouched, so its earlier contents survive. Only a missing base
        // file is created, and it starts empty.
        if (atomicFile.getBaseFile().exists()) {
            return atomicFile;
        }
        try {
            // The boolean from createNewFile is not checked. If the file appears between the
            // exists check and this call, the AtomicFile is still returned.
            atomicFile.getBaseFile().createNewFile();
            return atomicFile;
        } catch (IOException unused) {
            throw new RuntimeException(Preconditions.concat("Unable to create internal DuoKit ", str, " file"));
        }
    }

    /**
     * Each getter below asks its field for the value on every call. Whether callers share one
     * instance depends on k_2 and the factory behind it.
     */
    @Override
    public final AuthStore getAuthStore() {
        return (AuthStore) this.authStoreRef.getValue();
    }

    @Override
    public final CacheStore getApiClient() {
        return (CacheStore) this.apiClient.getValue();
    }

    @Override
    public final e0 getCoroutineScope() {
        // This getter has no backing field, and the g_2 calls run again on every call. A caller
        // that needs one shared scope must keep the result itself.
        y1_2 job = g_2.g();
        xm.d_2 dispatcher = n0_2.a;
        return g_2.e(xb.g_2.A(job, ((sm.d_2) q_2.a).f));
    }

    @Override
    public final Scope[] getScopes() {
        return (Scope[]) this.scopes.getValue();
    }

    @Override
    public final RestoreTokenSubmitter getLogger() {
        return (RestoreTokenSubmitter) this.logger.getValue();
    }

    @Override
    public final EncryptedAccountStore getEventTracker() {
        return (EncryptedAccountStore) this.eventTracker.getValue();
    }

    @Override
    public final DuoRestoreRepository getRetryPolicy() {
        return (DuoRestoreRepository) this.retryPolicy.getValue();
    }

    @Override
    public final WearConnectionChecker getSignInHelper() {
        // Backed by deviceStateHelper, not by a field named after the getter. Other getters pair
        // the same way, such as getReceiptBackup with storageState and getLogger with logger
        // returning RestoreTokenSubmitter. Change the field, its factory and the getter together.
        return (WearConnectionChecker) this.deviceStateHelper.getValue();
    }

    @Override
    public final TransactionStore getPrefsHelper() {
        return (TransactionStore) this.prefsHelper.getValue();
    }

    @Override
    public final Settings2 getSecureStore() {
        return (Settings2) this.secureStore.getValue();
    }

    @Override
    public final PrivateKeyRestoreHandler getLockState() {
        return (PrivateKeyRestoreHandler) this.lockState.getValue();
    }

    @Override
    public final AccountsRepository getClientCache() {
        return (AccountsRepository) this.clientCache.getValue();
    }

    @Override
    public final SecretBackupRestorer getTokenStore() {
        return (SecretBackupRestorer) this.tokenStore.getValue();
    }

    @Override
    public final FeatureFlags getKeyStore() {
        return (FeatureFlags) this.keyStore.getValue();
    }

    @Override
    public final GardeLiaCache getCryptoHelper() {
        return (GardeLiaCache) this.cryptoHelper.getValue();
    }

    @Override
    public final PushRequestRetrier getNetworkState() {
        return (PushRequestRetrier) this.networkState.getValue();
    }

    @Override
    public final RequestFactory getRequestFactory() {
        return (RequestFactory) this.requestFactory.getValue();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        return (ReceiptBackup) this.storageState.getValue();
    }

    @Override
    public final RecoveryKeyStore getPolicyStore() {
        return (RecoveryKeyStore) this.policyStore.getValue();
    }

    @Override
    public final AutoRestoreFeature getBackupHelper() {
        return (AutoRestoreFeature) this.backupHelper.getValue();
    }

    @Override
    public final DuoApiClient getSessionGuard() {
        return (DuoApiClient) this.sessionGuard.getValue();
    }

    @Override
    public final DuoAccountActivator getPolicyChecker() {
        return (DuoAccountActivator) this.policyChecker.getValue();
    }

    @Override
    public final InstantRestoreHandler getAccountStore() {
        return (InstantRestoreHandler) this.accountStore.getValue();
    }

    @Override
    public final LogoStorage getUserRepository() {
        return (LogoStorage) this.userRepository.getValue();
    }

    @Override
    public final InstantRestoreManager getReportQueue() {
        return (InstantRestoreManager) this.reportQueue.getValue();
    }

    @Override
    public final PrivateKeyBackupStore getHttpClient() {
        return (PrivateKeyBackupStore) this.httpClient.getValue();
    }

    @Override
    public final IntegritySubmitter getMetricsClient() {
        return (IntegritySubmitter) this.metricsClient.getValue();
    }

    @Override
    public final RestoreDependencies getAppSettings() {
        return (RestoreDependencies) this.appSettings.getValue();
    }

    @Override
    public final KeystoreCrypto getCertStore() {
        return (KeystoreCrypto) this.certStore.getValue();
    }

    @Override
    public final ViewUtils getIdGenerator() {
        return this.idGenerator;
    }

    @Override
    public final AutoRestoreKeyStore getDeviceFingerprint() {
        return (AutoRestoreKeyStore) this.deviceFingerprint.getValue();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return (ClockTracker) this.clockTracker.getValue();
    }

    @Override
    public final SettingsBackupHandler getNetworkConfig() {
        return (SettingsBackupHandler) this.networkConfig.getValue();
    }

    @Override
    public final AccountsBackupRepository getVaultStore() {
        return (AccountsBackupRepository) this.vaultStore.getValue();
    }

    @Override
    public final Clock getClock() {
        return (Clock) this.clock.getValue();
    }

    @Override
    public final MitaLinRepository getFeatureFlags() {
        return (MitaLinRepository) this.featureFlags.getValue();
    }

    /**
     * DuoKitComponentApi declares AccountStore here. Returning AccountStore2 is a covariant
     * override, so AccountStore2 must stay a subtype of AccountStore.
     */
    @Override
    public final AccountStore2 getRequestClient() {
        return (AccountStore2) this.requestClient.getValue();
    }

    @Override
    public final ConfigController getAppConfig() {
        return this.appConfig;
    }

    public final PushRegistrar getPushRegistrar() {
        return (PushRegistrar) this.pushRegistrar.getValue();
    }

    @Override
    public final BluetoothPermissionState getAuthConfig() {
        return (BluetoothPermissionState) this.authConfig.getValue();
    }

    @Override
    public final BackupSettings getSessionStore() {
        return (BackupSettings) this.sessionStore.getValue();
    }

    @Override
    public final OtpProvider getQueueHelper() {
        return (OtpProvider) this.queueHelper.getValue();
    }

    @Override
    public final a0_2 getRetryHelper() {
        return (a0_2) this.retryHelper.getValue();
    }

    @Override
    public final UriColorCache getUserStore() {
        return (UriColorCache) this.userStore.getValue();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return (DeviceInfo) this.deviceInfo.getValue();
    }

    @Override
    public final LogoCreator getBrowserHelper() {
        return (LogoCreator) this.browserHelper.getValue();
    }

    @Override
    public final ThirdPartySecretBackup getDeviceState() {
        return (ThirdPartySecretBackup) this.deviceState.getValue();
    }

    @Override
    public final AppInstallIdHolder getAnalytics() {
        return (AppInstallIdHolder) this.analytics.getValue();
    }

    @Override
    public final AppConfigReader getSyncHelper() {
        return (AppConfigReader) this.syncHelper.getValue();
    }

    @Override
    public final SignInUtils getKeyProvider() {
        return (SignInUtils) this.keyProvider.getValue();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
        Object value = this.sharedPreferences.getValue();
        g_2.F(value, "<get-sharedPreferences>(...)");
        return (SharedPreferences) value;
    }

    @Override
    public final FeatureRepository getCredentialStore() {
        return (FeatureRepository) this.credentialStore.getValue();
    }

    @Override
    public final GoogleSignInOptions getSignInOptions() {
        return (GoogleSignInOptions) this.signInOptions.getValue();
    }

    @Override
    public final TrustedEndpointPusher getHashHelper() {
        return (TrustedEndpointPusher) this.hashHelper.getValue();
    }

    @Override
    public final Gson getGson() {
        Object value = this.gson.getValue();
        g_2.F(value, "<get-gson>(...)");
        return (Gson) value;
    }

    @Override
    public final SafetyNetAttesterImpl getPushRegistry() {
        return (SafetyNetAttesterImpl) this.pushRegistry.getValue();
    }

    @Override
    public final SettingsStore getSecretStore() {
        return (SettingsStore) this.secretStore.getValue();
    }
}
