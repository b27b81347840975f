/*
 * Builds and serves the device-side dependency graph. The constructor stores the application and
 * config object as given. It then wraps almost every other dependency in a Kotlin lazy. Each
 * lazy's initializer is either a numbered ServiceFactory, ProviderFactory or BackupFactory holding
 * this component, or a static SimpleFactory member, so none of those entries is built during
 * construction. Each interface getter reads one lazy, casts its cached value to the declared type
 * and returns it, so the first getter call is what creates the object. Two static helpers create
 * named directories and files, and createInternalFile resolves its path against the storageDir
 * entry.
 */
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
import app.security.FipsProviderInstaller;
import app.tasks.SafetyNetAttesterImpl;
import app.wearable.WearableMessageSender;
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
import app.push2.PushRegistrar;
import app.account.store.AccountStore2;
import androidx.core.app.NotificationManagerCompat;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import security.checkup.MitaLinRepository;

import com.welsarix.duokit.model.DeviceInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.io.File;
import java.io.IOException;

/**
 * Holds one lazy wrapper per dependency and exposes each one through a getter that casts the
 * wrapped value. The cast decides what a caller gets. A field wired to a factory that yields another type fails only
 * when its getter is called, as a ClassCastException.
 */
public final class DuoKitComponent extends FipsProviderInstaller implements DuoKitComponentApi {
    /**
     * Stored from the constructor argument before any factory exists. No getter in this class
     * returns it, so it is reachable only as this public field.
     */
    public final Application application;
    /**
     * The same object passed to the constructor; the field is final, so it is never replaced and
     * no factory is involved.
     */
    public final ConfigController appConfig;
    /**
     * The app graph's analytics state store, handed down by AppComponent when it is built; the
     * device info's wearable status reports go through it.
     */
    public Lazy analyticsStateStore;
    /**
     * Backed by ServiceFactory entry 10. Like several fields here, such as logoDirectory, retrofit
     * and driveManager, it has no getter in this class and is reachable only as a public field.
     */
    public final Lazy engineFactory;
    /**
     * storageDir must yield a File, because createInternalFile casts its value to File and creates
     * files directly inside it.
     */
    public final Lazy storageDir;
    public final Lazy logoDirectory;
    /**
     * accountsFile and accountsBackupFile are separate entries, ProviderFactory 5 and 4, and each
     * lazy caches its own value.
     */
    public final Lazy accountsFile;
    public final Lazy accountsBackupFile;
    /**
     * getGson returns this entry, ServiceFactory 2. It never returns accountGson on the next line,
     * which is a separate entry from ProviderFactory 15 with no getter here.
     */
    public final Lazy gson;
    public final Lazy accountGson;
    public final Lazy clockedSymmetricStore;
    public final Lazy accountSerializer;
    public final Lazy settingsBackupParser;
    public final Lazy logoStorage;
    public final Lazy accountStore2;
    public final Lazy accountsBackupStore;
    public final Lazy connectionUtils;
    public final Lazy retrofit;
    public final Lazy duoErrorConverter;
    public final Lazy mitaLinRepository;
    public final Lazy clock;
    public final Lazy pushApi;
    public final Lazy deviceInfo;
    public final Lazy systemBackupInfoSource;
    /**
     * Filled from SimpleFactory.FIPS_MODE_CHECKER; no getter in this class reads it.
     */
    public final Lazy fipsModeChecker;
    public final Lazy appConfigReader;
    public final Lazy trustedEndpointPusher;
    public final Lazy duoApiClient;
    public final Lazy uriColorCache;
    public final Lazy ioDispatcher;
    public final Lazy keystoreCrypto;
    public final Lazy logoCreator;
    public final Lazy accountsRepository;
    public final Lazy gardeLiaCache;
    public final Lazy scopes;
    public final Lazy signInOptions;
    public final Lazy sharedPreferences;
    public final Lazy signInUtils;
    public final Lazy recoveryKeyStore;
    public final Lazy backupSettings;
    /**
     * driveManager, driveBackupStore and driveBackupManager are ProviderFactory entries 21, 22 and
     * 26, and none of them has a getter in this class.
     */
    public final Lazy driveManager;
    public final Lazy driveBackupStore;
    public final Lazy analyticsSettingsPair;
    public final Lazy driveBackupManager;
    public final Lazy duoRestoreRepository;
    public final Lazy restoreDependencies;
    public final Lazy restoreTokenSubmitter;
    public final Lazy pushRegistrar;
    /**
     * Filled from SimpleFactory.SYMMETRIC_UTILS; no getter in this class reads it.
     */
    public final Lazy symmetricUtils;
    /**
     * viewUtils is the only dependency held directly instead of in a lazy wrapper.
     */
    public final ViewUtils viewUtils;
    public final Lazy otpProvider;
    public final Lazy transactionStore;
    public final Lazy encryptedAccountStore;
    public final Lazy keyEncryptionManager;
    /**
     * Comes from SimpleFactory.MAIN_DISPATCHER and has no getter. getCoroutineScope does not read
     * it and asks Dispatchers for the main dispatcher itself.
     */
    public final Lazy mainDispatcher;
    public final Lazy instantRestoreHandler;
    public final Lazy pushRequestRetrier;
    /**
     * safetyNetAttestor and safetyNetAttesterImpl are separate entries, ServiceFactory 28 and 29.
     * getSafetyNetAttesterImpl reads only the second, and no getter here reads the first.
     */
    public final Lazy safetyNetAttestor;
    public final Lazy safetyNetAttesterImpl;
    /**
     * ProviderFactory entry 24; no getter in this class reads it.
     */
    public final Lazy appComponents;
    public final Lazy duoAccountActivator;
    public final Lazy notificationManager;
    public final Lazy clockTracker;
    /**
     * integrityManager, ServiceFactory 5, has no getter. getIntegritySubmitter reads the next
     * field, which is entry 16.
     */
    public final Lazy integrityManager;
    public final Lazy integritySubmitter;
    /**
     * ServiceFactory entry 17. It is a separate value from the application field, which holds the
     * constructor argument directly.
     */
    public final Lazy applicationProvider;
    public final Lazy featureRepository;
    public final Lazy featureFlags;
    public final Lazy wearConnectionChecker;
    public final Lazy bluetoothPermissionState;
    /**
     * settings2 and settingsStore are separate BackupFactory entries, 7 and 3. getSettings returns
     * the first as Settings2, and getSettingsStore returns the second.
     */
    public final Lazy settings2;
    public final Lazy settingsStore;
    public final Lazy appInstallIdHolder;
    public final Lazy autoRestoreFeature;
    public final Lazy accountsBackupRepository;
    public final Lazy thirdPartySecretBackup;
    public final Lazy privateKeyBackupStore;
    public final Lazy settingsBackupHandler;
    public final Lazy secretBackupRestorer;
    public final Lazy privateKeyRestoreHandler;
    public final Lazy receiptBackup;
    public final Lazy autoRestoreKeyStore;
    public final Lazy wearableMessageSender;
    public final Lazy instantRestoreManager;
    /**
     * ServiceFactory entry 0, the last lazy assigned in the constructor.
     */
    public final Lazy cacheStore;

    public DuoKitComponent(Application application, ConfigController configController) {
        // These two are assigned before the first factory receives `this`. They are the only
        // fields certain to be non-null if a factory reads the component while this constructor is
        // still running. Every lazy field stays null until its own line below runs.
        this.application = application;
        this.appConfig = configController;
        // Three factory classes are reused, each with an integer beside `this`. The number is all
        // that tells two entries of the same class apart, and the same number on different classes
        // is a different entry: ServiceFactory(this, 19) backs pushApi, while
        // ProviderFactory(this, 19) backs mitaLinRepository. ServiceFactory uses every number from 0 to
        // 29 exactly once. ProviderFactory and BackupFactory use subsets with gaps, such as
        // ProviderFactory 11, 13 and 16.
        ServiceFactory serviceFactory = new ServiceFactory(this, 10);
        // LazyKt.lazy with one argument uses Kotlin's synchronized mode. It only stores the
        // factory now and runs it on the first getValue. Concurrent first callers wait on one
        // lock, and the result is cached for every later call. If the factory throws, it runs
        // again on the next call. Wrapping therefore builds nothing, and each entry is built by
        // the first getValue on it.
        this.engineFactory = LazyKt.lazy(serviceFactory);
        // ProviderFactory is given 27 numbers in this constructor: 0 to 29 except 11, 13 and 16.
        ProviderFactory providerFactory = new ProviderFactory(this, 8);
        this.storageDir = LazyKt.lazy(providerFactory);
        ProviderFactory providerFactory2 = new ProviderFactory(this, 1);
        this.logoDirectory = LazyKt.lazy(providerFactory2);
        ProviderFactory providerFactory3 = new ProviderFactory(this, 5);
        this.accountsFile = LazyKt.lazy(providerFactory3);
        ProviderFactory providerFactory4 = new ProviderFactory(this, 4);
        this.accountsBackupFile = LazyKt.lazy(providerFactory4);
        ServiceFactory serviceFactory2 = new ServiceFactory(this, 2);
        this.gson = LazyKt.lazy(serviceFactory2);
        ProviderFactory providerFactory5 = new ProviderFactory(this, 15);
        this.accountGson = LazyKt.lazy(providerFactory5);
        // BackupFactory is given 16 numbers in this constructor: 0, 1, 3, 5 to 10, 12 and 14 to
        // 19, with 2, 4, 11 and 13 absent.
        BackupFactory backupFactory = new BackupFactory(this, 0);
        this.clockedSymmetricStore = LazyKt.lazy(backupFactory);
        ProviderFactory providerFactory6 = new ProviderFactory(this, 2);
        this.accountSerializer = LazyKt.lazy(providerFactory6);
        BackupFactory backupFactory2 = new BackupFactory(this, 6);
        this.settingsBackupParser = LazyKt.lazy(backupFactory2);
        ServiceFactory serviceFactory3 = new ServiceFactory(this, 9);
        this.logoStorage = LazyKt.lazy(serviceFactory3);
        ProviderFactory providerFactory7 = new ProviderFactory(this, 3);
        this.accountStore2 = LazyKt.lazy(providerFactory7);
        ProviderFactory providerFactory8 = new ProviderFactory(this, 0);
        this.accountsBackupStore = LazyKt.lazy(providerFactory8);
        ServiceFactory serviceFactory4 = new ServiceFactory(this, 13);
        this.connectionUtils = LazyKt.lazy(serviceFactory4);
        ServiceFactory serviceFactory5 = new ServiceFactory(this, 26);
        this.retrofit = LazyKt.lazy(serviceFactory5);
        ProviderFactory providerFactory9 = new ProviderFactory(this, 25);
        this.duoErrorConverter = LazyKt.lazy(providerFactory9);
        ProviderFactory providerFactory10 = new ProviderFactory(this, 19);
        this.mitaLinRepository = LazyKt.lazy(providerFactory10);
        // Entries built from static SimpleFactory members are not handed this component. They are
        // clock, fipsModeChecker, ioDispatcher, keystoreCrypto, scopes, signInUtils, symmetricUtils and mainDispatcher.
        Lazy lazyValue = LazyKt.lazy(SimpleFactory.CLOCK);
        this.clock = lazyValue;
        ServiceFactory serviceFactory6 = new ServiceFactory(this, 19);
        this.pushApi = LazyKt.lazy(serviceFactory6);
        ProviderFactory providerFactory11 = new ProviderFactory(this, 20);
        this.deviceInfo = LazyKt.lazy(providerFactory11);
        BackupFactory backupFactory3 = new BackupFactory(this, 10);
        this.systemBackupInfoSource = LazyKt.lazy(backupFactory3);
        Lazy lazyValue2 = LazyKt.lazy(SimpleFactory.FIPS_MODE_CHECKER);
        this.fipsModeChecker = lazyValue2;
        BackupFactory backupFactory4 = new BackupFactory(this, 17);
        this.appConfigReader = LazyKt.lazy(backupFactory4);
        BackupFactory backupFactory5 = new BackupFactory(this, 16);
        this.trustedEndpointPusher = LazyKt.lazy(backupFactory5);
        ServiceFactory serviceFactory7 = new ServiceFactory(this, 18);
        this.duoApiClient = LazyKt.lazy(serviceFactory7);
        BackupFactory backupFactory6 = new BackupFactory(this, 15);
        this.uriColorCache = LazyKt.lazy(backupFactory6);
        Lazy lazyValue3 = LazyKt.lazy(SimpleFactory.BACKGROUND_DISPATCHER);
        this.ioDispatcher = lazyValue3;
        Lazy lazyValue4 = LazyKt.lazy(SimpleFactory.KEY_STORE_CRYPTO);
        this.keystoreCrypto = lazyValue4;
        ServiceFactory serviceFactory8 = new ServiceFactory(this, 8);
        this.logoCreator = LazyKt.lazy(serviceFactory8);
        ProviderFactory providerFactory12 = new ProviderFactory(this, 6);
        this.accountsRepository = LazyKt.lazy(providerFactory12);
        ServiceFactory serviceFactory9 = new ServiceFactory(this, 3);
        this.gardeLiaCache = LazyKt.lazy(serviceFactory9);
        Lazy lazyValue5 = LazyKt.lazy(SimpleFactory.SIGN_IN_SCOPES);
        this.scopes = lazyValue5;
        BackupFactory backupFactory7 = new BackupFactory(this, 9);
        this.signInOptions = LazyKt.lazy(backupFactory7);
        BackupFactory backupFactory8 = new BackupFactory(this, 8);
        this.sharedPreferences = LazyKt.lazy(backupFactory8);
        Lazy lazyValue6 = LazyKt.lazy(SimpleFactory.SIGN_IN_UTILS);
        this.signInUtils = lazyValue6;
        ServiceFactory serviceFactory10 = new ServiceFactory(this, 22);
        this.recoveryKeyStore = LazyKt.lazy(serviceFactory10);
        ProviderFactory providerFactory13 = new ProviderFactory(this, 27);
        this.backupSettings = LazyKt.lazy(providerFactory13);
        ProviderFactory providerFactory14 = new ProviderFactory(this, 21);
        this.driveManager = LazyKt.lazy(providerFactory14);
        ProviderFactory providerFactory15 = new ProviderFactory(this, 22);
        this.driveBackupStore = LazyKt.lazy(providerFactory15);
        ServiceFactory serviceFactory11 = new ServiceFactory(this, 1);
        this.analyticsSettingsPair = LazyKt.lazy(serviceFactory11);
        ProviderFactory providerFactory16 = new ProviderFactory(this, 26);
        this.driveBackupManager = LazyKt.lazy(providerFactory16);
        ServiceFactory serviceFactory12 = new ServiceFactory(this, 25);
        this.duoRestoreRepository = LazyKt.lazy(serviceFactory12);
        ServiceFactory serviceFactory13 = new ServiceFactory(this, 24);
        this.restoreDependencies = LazyKt.lazy(serviceFactory13);
        ServiceFactory serviceFactory14 = new ServiceFactory(this, 4);
        this.restoreTokenSubmitter = LazyKt.lazy(serviceFactory14);
        ServiceFactory serviceFactory15 = new ServiceFactory(this, 6);
        this.pushRegistrar = LazyKt.lazy(serviceFactory15);
        Lazy lazyValue7 = LazyKt.lazy(SimpleFactory.SYMMETRIC_UTILS);
        this.symmetricUtils = lazyValue7;
        // Built directly in the constructor, so it exists as soon as the component does, and
        // getViewUtils always returns this same instance.
        this.viewUtils = new ViewUtils(0);
        ServiceFactory serviceFactory16 = new ServiceFactory(this, 14);
        this.otpProvider = LazyKt.lazy(serviceFactory16);
        ServiceFactory serviceFactory17 = new ServiceFactory(this, 20);
        this.transactionStore = LazyKt.lazy(serviceFactory17);
        ServiceFactory serviceFactory18 = new ServiceFactory(this, 15);
        this.encryptedAccountStore = LazyKt.lazy(serviceFactory18);
        ServiceFactory serviceFactory19 = new ServiceFactory(this, 7);
        this.keyEncryptionManager = LazyKt.lazy(serviceFactory19);
        Lazy lazyValue8 = LazyKt.lazy(SimpleFactory.MAIN_DISPATCHER);
        this.mainDispatcher = lazyValue8;
        ServiceFactory serviceFactory20 = new ServiceFactory(this, 23);
        this.instantRestoreHandler = LazyKt.lazy(serviceFactory20);
        ServiceFactory serviceFactory21 = new ServiceFactory(this, 21);
        this.pushRequestRetrier = LazyKt.lazy(serviceFactory21);
        ServiceFactory serviceFactory22 = new ServiceFactory(this, 28);
        this.safetyNetAttestor = LazyKt.lazy(serviceFactory22);
        ServiceFactory serviceFactory23 = new ServiceFactory(this, 29);
        this.safetyNetAttesterImpl = LazyKt.lazy(serviceFactory23);
        ProviderFactory providerFactory17 = new ProviderFactory(this, 24);
        this.appComponents = LazyKt.lazy(providerFactory17);
        ProviderFactory providerFactory18 = new ProviderFactory(this, 23);
        this.duoAccountActivator = LazyKt.lazy(providerFactory18);
        ServiceFactory serviceFactory24 = new ServiceFactory(this, 12);
        this.notificationManager = LazyKt.lazy(serviceFactory24);
        BackupFactory backupFactory9 = new BackupFactory(this, 1);
        this.clockTracker = LazyKt.lazy(backupFactory9);
        ServiceFactory serviceFactory25 = new ServiceFactory(this, 5);
        this.integrityManager = LazyKt.lazy(serviceFactory25);
        ServiceFactory serviceFactory26 = new ServiceFactory(this, 16);
        this.integritySubmitter = LazyKt.lazy(serviceFactory26);
        ServiceFactory serviceFactory27 = new ServiceFactory(this, 17);
        this.applicationProvider = LazyKt.lazy(serviceFactory27);
        ProviderFactory providerFactory19 = new ProviderFactory(this, 28);
        this.featureRepository = LazyKt.lazy(providerFactory19);
        ProviderFactory providerFactory20 = new ProviderFactory(this, 29);
        this.featureFlags = LazyKt.lazy(providerFactory20);
        BackupFactory backupFactory10 = new BackupFactory(this, 19);
        this.wearConnectionChecker = LazyKt.lazy(backupFactory10);
        ProviderFactory providerFactory21 = new ProviderFactory(this, 18);
        this.bluetoothPermissionState = LazyKt.lazy(providerFactory21);
        BackupFactory backupFactory11 = new BackupFactory(this, 7);
        this.settings2 = LazyKt.lazy(backupFactory11);
        BackupFactory backupFactory12 = new BackupFactory(this, 3);
        this.settingsStore = LazyKt.lazy(backupFactory12);
        ProviderFactory providerFactory22 = new ProviderFactory(this, 7);
        this.appInstallIdHolder = LazyKt.lazy(providerFactory22);
        ProviderFactory providerFactory23 = new ProviderFactory(this, 9);
        this.autoRestoreFeature = LazyKt.lazy(providerFactory23);
        ServiceFactory serviceFactory28 = new ServiceFactory(this, 11);
        this.accountsBackupRepository = LazyKt.lazy(serviceFactory28);
        BackupFactory backupFactory13 = new BackupFactory(this, 12);
        this.thirdPartySecretBackup = LazyKt.lazy(backupFactory13);
        ProviderFactory providerFactory24 = new ProviderFactory(this, 12);
        this.privateKeyBackupStore = LazyKt.lazy(providerFactory24);
        BackupFactory backupFactory14 = new BackupFactory(this, 5);
        this.settingsBackupHandler = LazyKt.lazy(backupFactory14);
        BackupFactory backupFactory15 = new BackupFactory(this, 14);
        this.secretBackupRestorer = LazyKt.lazy(backupFactory15);
        ProviderFactory providerFactory25 = new ProviderFactory(this, 14);
        this.privateKeyRestoreHandler = LazyKt.lazy(providerFactory25);
        ProviderFactory providerFactory26 = new ProviderFactory(this, 17);
        this.receiptBackup = LazyKt.lazy(providerFactory26);
        ProviderFactory providerFactory27 = new ProviderFactory(this, 10);
        this.autoRestoreKeyStore = LazyKt.lazy(providerFactory27);
        BackupFactory backupFactory16 = new BackupFactory(this, 18);
        this.wearableMessageSender = LazyKt.lazy(backupFactory16);
        ServiceFactory serviceFactory29 = new ServiceFactory(this, 27);
        this.instantRestoreManager = LazyKt.lazy(serviceFactory29);
        // This is the last assignment, so once the constructor returns every final lazy field is
        // set. analyticsStateStore, the only non-final field, is not assigned here and stays null
        // until set from outside.
        ServiceFactory serviceFactory30 = new ServiceFactory(this, 0);
        this.cacheStore = LazyKt.lazy(serviceFactory30);
    }

    // Returns the named subdirectory of the given directory, creating it if needed.
    public static final File createInternalDirectory(DuoKitComponent duoKitComponent, File file, String str) {
        // The call only forces a NullPointerException for a null component; nothing else in this
        // method uses the component.
        duoKitComponent.getClass();
        File file2 = new File(file, str);
        boolean exists = file2.exists();
        if (exists) {
            return file2;
        }
        // mkdirs also creates any missing parents. For example, if directory d and its child d/x
        // are both missing, one call creates both. A false return means creation failed and leads
        // to the exception below.
        if (file2.mkdirs()) {
            return file2;
        }
        // The message carries only the name passed in, not the parent path.
        throw new RuntimeException("Can't create internal " + str + " storage directory.");
    }

    // Returns the named file in the storage directory, creating an empty one if it is missing.
    public static final AtomicFile createInternalFile(DuoKitComponent duoKitComponent, String str) {
        // As in createInternalDirectory, a null component fails here with NullPointerException.
        duoKitComponent.getClass();
        // If storageDir has not been read yet, getValue runs its factory here. The path is the
        // name joined to that directory, and getBaseFile below returns that same File.
        AtomicFile atomicFile = new AtomicFile(new File((File) duoKitComponent.storageDir.getValue(), str));
        if (atomicFile.getBaseFile().exists()) {
            // An existing file is reused as it is; its contents are neither read nor cleared.
            return atomicFile;
        }
        try {
            // createNewFile does not create storageDir, so that directory must already exist or
            // the IOException path is taken. If the file appeared since the check above,
            // createNewFile returns false instead of throwing, and the AtomicFile is still
            // returned.
            atomicFile.getBaseFile().createNewFile();
            return atomicFile;
        } catch (IOException unused) {
            // Any IOException becomes an unchecked RuntimeException naming the file, so callers
            // need no throws clause.
            throw new RuntimeException("Unable to create internal DuoKit " + str + " file");
        }
    }

    /**
     * Each getter below asks its field for the value on every call. Whether callers share one
     * instance depends on the lazy wrapper and the factory behind it.
     */
    @Override
    public final WearableMessageSender getWearableMessageSender() {
        return (WearableMessageSender) this.wearableMessageSender.getValue();
    }

    @Override
    public final CacheStore getCacheStore() {
        return (CacheStore) this.cacheStore.getValue();
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        // This getter has no backing field, and a new scope is built on every call. A caller
        // that needs one shared scope must keep the result itself.
        Job job = SupervisorKt.SupervisorJob((Job) null);
        // SupervisorJob with a null parent makes this a root job: nothing outside cancels it, and
        // a failing child cancels neither its siblings nor the scope.
        // Dispatchers.getMain().getImmediate() runs work on the main thread and starts it without
        // a dispatch when the caller is already there.
        return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
    }

    @Override
    public final Scope[] getScopes() {
        // Returns the array cached by the lazy, so every caller gets the same array object, and
        // writing into it changes what later callers see.
        return (Scope[]) this.scopes.getValue();
    }

    @Override
    public final RestoreTokenSubmitter getRestoreTokenSubmitter() {
        return (RestoreTokenSubmitter) this.restoreTokenSubmitter.getValue();
    }

    @Override
    public final EncryptedAccountStore getEncryptedAccountStore() {
        return (EncryptedAccountStore) this.encryptedAccountStore.getValue();
    }

    @Override
    public final DuoRestoreRepository getDuoRestoreRepository() {
        return (DuoRestoreRepository) this.duoRestoreRepository.getValue();
    }

    @Override
    public final WearConnectionChecker getWearConnectionChecker() {
        // Each getter reads the field whose factory
        // yields its type; change the field, its factory and the getter together.
        return (WearConnectionChecker) this.wearConnectionChecker.getValue();
    }

    @Override
    public final TransactionStore getTransactionStore() {
        return (TransactionStore) this.transactionStore.getValue();
    }

    @Override
    public final Settings2 getSettings() {
        return (Settings2) this.settings2.getValue();
    }

    @Override
    public final PrivateKeyRestoreHandler getPrivateKeyRestoreHandler() {
        return (PrivateKeyRestoreHandler) this.privateKeyRestoreHandler.getValue();
    }

    @Override
    public final AccountsRepository getAccountsRepository() {
        // accountsRepository, ProviderFactory 6, is a separate entry from
        // accountsBackupRepository, ServiceFactory 11, which getAccountsBackupRepository reads.
        return (AccountsRepository) this.accountsRepository.getValue();
    }

    @Override
    public final SecretBackupRestorer getSecretBackupRestorer() {
        return (SecretBackupRestorer) this.secretBackupRestorer.getValue();
    }

    @Override
    public final FeatureFlags getKeyStore() {
        // Reads featureFlags, ProviderFactory entry 29, not keystoreCrypto; getKeystoreCrypto
        // returns that one.
        return (FeatureFlags) this.featureFlags.getValue();
    }

    @Override
    public final GardeLiaCache getGardeLiaCache() {
        return (GardeLiaCache) this.gardeLiaCache.getValue();
    }

    @Override
    public final PushRequestRetrier getPushRequestRetrier() {
        return (PushRequestRetrier) this.pushRequestRetrier.getValue();
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        // Reads the notificationManager field, ServiceFactory 12, whose name differs from this
        // getter's.
        return (NotificationManagerCompat) this.notificationManager.getValue();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        return (ReceiptBackup) this.receiptBackup.getValue();
    }

    @Override
    public final RecoveryKeyStore getPolicyStore() {
        // Reads recoveryKeyStore, ServiceFactory entry 22.
        return (RecoveryKeyStore) this.recoveryKeyStore.getValue();
    }

    @Override
    public final AutoRestoreFeature getAutoRestoreFeature() {
        return (AutoRestoreFeature) this.autoRestoreFeature.getValue();
    }

    @Override
    public final DuoApiClient getDuoApiClient() {
        return (DuoApiClient) this.duoApiClient.getValue();
    }

    @Override
    public final DuoAccountActivator getDuoAccountActivator() {
        return (DuoAccountActivator) this.duoAccountActivator.getValue();
    }

    @Override
    public final InstantRestoreHandler getInstantRestoreHandler() {
        return (InstantRestoreHandler) this.instantRestoreHandler.getValue();
    }

    @Override
    public final LogoStorage getLogoStorage() {
        return (LogoStorage) this.logoStorage.getValue();
    }

    @Override
    public final InstantRestoreManager getInstantRestoreManager() {
        return (InstantRestoreManager) this.instantRestoreManager.getValue();
    }

    @Override
    public final PrivateKeyBackupStore getPrivateKeyBackupStore() {
        return (PrivateKeyBackupStore) this.privateKeyBackupStore.getValue();
    }

    @Override
    public final IntegritySubmitter getIntegritySubmitter() {
        return (IntegritySubmitter) this.integritySubmitter.getValue();
    }

    @Override
    public final RestoreDependencies getAppSettings() {
        // Reads restoreDependencies, ServiceFactory entry 24.
        return (RestoreDependencies) this.restoreDependencies.getValue();
    }

    @Override
    public final KeystoreCrypto getKeystoreCrypto() {
        return (KeystoreCrypto) this.keystoreCrypto.getValue();
    }

    @Override
    public final ViewUtils getViewUtils() {
        return this.viewUtils;
    }

    @Override
    public final AutoRestoreKeyStore getAutoRestoreKeyStore() {
        return (AutoRestoreKeyStore) this.autoRestoreKeyStore.getValue();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return (ClockTracker) this.clockTracker.getValue();
    }

    @Override
    public final SettingsBackupHandler getSettingsBackupHandler() {
        return (SettingsBackupHandler) this.settingsBackupHandler.getValue();
    }

    @Override
    public final AccountsBackupRepository getAccountsBackupRepository() {
        return (AccountsBackupRepository) this.accountsBackupRepository.getValue();
    }

    @Override
    public final Clock getClock() {
        return (Clock) this.clock.getValue();
    }

    @Override
    public final MitaLinRepository getMitaLinRepository() {
        return (MitaLinRepository) this.mitaLinRepository.getValue();
    }

    @Override
    public final AccountStore2 getRequestClient() {
        // Reads accountStore2 and returns it as AccountStore2. The interface declares
        // AccountStore, so AccountStore2 must be a subtype of it for this override to compile.
        return (AccountStore2) this.accountStore2.getValue();
    }

    @Override
    public final ConfigController getAppConfig() {
        // Returns the constructor argument unchanged. This, getViewUtils and getCoroutineScope are
        // the getters here that do not go through a lazy.
        return this.appConfig;
    }

    public final PushRegistrar getPushRegistrar() {
        // DuoKitComponentApi does not declare this getter, so only callers holding a
        // DuoKitComponent can reach it.
        return (PushRegistrar) this.pushRegistrar.getValue();
    }

    @Override
    public final BluetoothPermissionState getBluetoothPermissionState() {
        return (BluetoothPermissionState) this.bluetoothPermissionState.getValue();
    }

    @Override
    public final BackupSettings getBackupSettings() {
        return (BackupSettings) this.backupSettings.getValue();
    }

    @Override
    public final OtpProvider getOtpProvider() {
        return (OtpProvider) this.otpProvider.getValue();
    }

    @Override
    public final CoroutineDispatcher getIoDispatcher() {
        // ioDispatcher's initializer is SimpleFactory.BACKGROUND_DISPATCHER; this getter does not
        // touch mainDispatcher.
        return (CoroutineDispatcher) this.ioDispatcher.getValue();
    }

    @Override
    public final UriColorCache getUriColorCache() {
        return (UriColorCache) this.uriColorCache.getValue();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return (DeviceInfo) this.deviceInfo.getValue();
    }

    @Override
    public final LogoCreator getLogoCreator() {
        return (LogoCreator) this.logoCreator.getValue();
    }

    @Override
    public final ThirdPartySecretBackup getThirdPartySecretBackup() {
        return (ThirdPartySecretBackup) this.thirdPartySecretBackup.getValue();
    }

    @Override
    public final AppInstallIdHolder getAppInstallIdHolder() {
        return (AppInstallIdHolder) this.appInstallIdHolder.getValue();
    }

    @Override
    public final AppConfigReader getAppConfigReader() {
        return (AppConfigReader) this.appConfigReader.getValue();
    }

    @Override
    public final SignInUtils getSignInUtils() {
        return (SignInUtils) this.signInUtils.getValue();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
        Object value = this.sharedPreferences.getValue();
        // Unlike most getters here, this one rejects a null value.
        // Intrinsics.checkNotNullExpressionValue throws with the given expression text in its
        // message, while a plain cast would let null through. getGson is the only other getter
        // that does the same.
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
        return (SharedPreferences) value;
    }

    @Override
    public final FeatureRepository getFeatureRepository() {
        return (FeatureRepository) this.featureRepository.getValue();
    }

    @Override
    public final GoogleSignInOptions getSignInOptions() {
        return (GoogleSignInOptions) this.signInOptions.getValue();
    }

    @Override
    public final TrustedEndpointPusher getTrustedEndpointPusher() {
        return (TrustedEndpointPusher) this.trustedEndpointPusher.getValue();
    }

    @Override
    public final Gson getGson() {
        Object value = this.gson.getValue();
        // The same null check as getSharedPreferences. A ClassCastException can still follow if
        // the entry yields a non-null value of another type.
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return (Gson) value;
    }

    @Override
    public final SafetyNetAttesterImpl getSafetyNetAttesterImpl() {
        return (SafetyNetAttesterImpl) this.safetyNetAttesterImpl.getValue();
    }

    @Override
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) this.settingsStore.getValue();
    }
}
