/*
 * Acts as the app-wide dependency graph: it forwards most lookups to the DuoKit base component and
 * builds the app's own services lazily. The constructor wraps each service in a Kotlin Lazy around
 * a numbered provider, a ProviderFactory constant or, for the main menu, a lambda. No initializer
 * runs until getValue is called, and that value is reused after that. Typed getters cast the lazy
 * value, while a few return the Lazy itself so callers choose when to build. The analytics state
 * store Lazy is shared with the base component, and getPresenter alone is answered by the
 * presenter holder.
 */
package app.core;

import app.account.store.AccountStore;
import app.account.store.AccountsRepository;
import app.account.store.LogoStorage;

import app.keyrotation.push.AppConfigReader;
import app.keyrotation.push.TrustedEndpointPusher;

import android.app.Application;
import android.content.SharedPreferences;

import activation.DuoAccountActivator;

import app.feedback.CacheStore;
import app.feedback.LogoCreator;
import app.feedback.UriColorCache;
import app.feedback.WearConnectionChecker;

import app.ui.actions.NotificationSound;

import app.alerts.ClockTracker;


import com.welsarix.duokit.model.DeviceInfo;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.welsarix.duomobile.DuoMobileApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.analytics.AppInstallIdHolder;

import app.consent.BluetoothPermissionState;

import app.analytics2.UserPropertyLogger;

import clock.Clock;

import app.keystore.KeystoreCrypto;

import security.checkup.MitaLinRepository;

import app.restore3.CallToActionRepository;

import app.device.di.DuoKitComponent;
import app.device.di.DuoKitComponentApi;

import app.analytics.AnalyticsManager;
import app.asset.ViewUtils;
import app.push4.PushTransactionRepository;
import app.ui.support.SettingsSyncer;
import app.wearable.WearableMessageSender;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.main.NavigationHelper;
import app.sync.SyncManager;

import unnamed.AppState;
import unnamed.MainMenuViewModel;

import app.di.FeatureFlags;
import app.di.FeatureRepository;

import app.enrollment.EnrollmentNavigationFactory;

import app.accounts.OtpProvider;

import app.error.ErrorMessageMapper;

import androidx.core.app.NotificationManagerCompat;

import app.integrity.IntegritySubmitter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import duo.reactivation.DuoApiClient;

import app.accountstore.EncryptedAccountStore;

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
import pelrozo.RecoveryKeyStore;
import pelrozo.ReceiptBackup;
import pelrozo.RestoreDependencies;
import pelrozo.RestoreTokenSubmitter;
import pelrozo.SecretBackupRestorer;
import pelrozo.SettingsBackupHandler;
import pelrozo.SignInUtils;
import pelrozo.ThirdPartySecretBackup;

import app.tasks.SafetyNetAttesterImpl;

import app.prefs.Settings2;
import app.prefs.SettingsStore;

import app.push3.PushNotificationHelper;
import app.push3.PushTokenStore;

import app.push4.GardeLiaCache;
import app.push4.TransactionStore;

import app.config.ConfigController;

/**
 * AppGraph declares no members of its own, so naming it next to its two parent interfaces adds no
 * methods; the overrides below satisfy all three.
 */
public final class AppComponent implements AppGraph, DuoKitComponentApi, PresenterProvider {
    /**
     * Received as DuoMobileApplication but stored as a plain Application.
     */
    public final Application app;
    /**
     * Stored as the API interface; nearly every override below forwards here, so those objects
     * belong to the base component and this class stores none of them.
     */
    public final DuoKitComponentApi baseComponent;
    /**
     * Read only by getPresenter.
     */
    public final PresenterProvider sharedComponent;
    /**
     * Each delegate wraps either a provider built from this and an integer, or a
     * ProviderFactory constant. Many delegates have no getter in this class and are
     * reachable only through their public field.
     */
    public final Lazy accountSettings$delegate;
    public final Lazy robolectricCheck$delegate;
    public final Lazy firebaseAnalytics$delegate;
    public final Lazy crashReporterFactory$delegate;
    public final Lazy firebaseAnalyticsReporter$delegate;
    public final Lazy analyticsManager$delegate;
    public final Lazy picasso$delegate;
    public final Lazy remediationNotifier$delegate;
    public final Lazy pushNotificationHelper$delegate;
    public final Lazy notificationSound$delegate;
    public final Lazy settingsSyncer$delegate;
    public final Lazy service20$delegate;
    public final Lazy pushTokenStore$delegate;
    public final Lazy deviceInfoHolder$delegate;
    public final Lazy notificationChannelSetup$delegate;
    public final Lazy service17$delegate;
    public final Lazy service18$delegate;
    public final Lazy service19$delegate;
    public final Lazy errorMessageMapper$delegate;
    public final Lazy service26$delegate;
    public final Lazy appNavigator$delegate;
    public final Lazy pushActionNotifier$delegate;
    public final Lazy syncManager$delegate;
    public final Lazy restoreErrorChecker$delegate;
    public final Lazy analyticsEmitterImpl$delegate;
    public final Lazy appService14$delegate;
    public final Lazy appService15$delegate;
    public final Lazy appService1$delegate;
    public final Lazy notificationComponents$delegate;
    public final Lazy userPropertyLogger$delegate;
    public final Lazy analyticsStateStore$delegate;
    public final Lazy backupStateReporter$delegate;
    public final Lazy driveBackupProvider$delegate;
    public final Lazy restoreManagerFactory$delegate;
    public final Lazy analyticsObservers$delegate;
    public final Lazy appState$delegate;
    public final Lazy enrollmentNavigation$delegate;
    public final Lazy service27$delegate;
    public final Lazy restoreFlowDependencies$delegate;
    public final Lazy notificationPermissionRouter$delegate;
    public final Lazy appModule$delegate;
    public final Lazy service24$delegate;
    public final Lazy callToActionRepository$delegate;
    public final Lazy notificationLogoLoader$delegate;
    public final Lazy accountCreator$delegate;
    public final Lazy service21$delegate;
    public final Lazy textProvider$delegate;
    public final Lazy screenshotSettings$delegate;
    public final Lazy restoreDependencies$delegate;
    public final Lazy pushHandler$delegate;
    public final Lazy booleanStateHolder$delegate;
    public final Lazy service22$delegate;
    public final Lazy colorPalettes$delegate;
    public final Lazy hapticHelper$delegate;
    public final Lazy gardeLiaPingListener$delegate;
    public final Lazy biometricPromptHelper$delegate;
    public final Lazy appService10$delegate;
    public final Lazy wearableNodeHolder$delegate;
    public final Lazy service23$delegate;
    public final Lazy pushDefaults$delegate;
    public final Lazy appService26$delegate;
    public final Lazy service14$delegate;
    public final Lazy wearListenerChecker$delegate;
    public final Lazy service16$delegate;
    public final Lazy service12$delegate;
    public final Lazy navigationHelper$delegate;
    public final Lazy launcherRouterInteractor$delegate;
    /** The drawer's main menu (unnamed.MainMenuViewModel). */
    public final Lazy menuState;

    /**
     * LazyKt.lazy stores each initializer without calling it, so no service value is built during
     * construction; its default mode is synchronized, so concurrent first calls to getValue still
     * yield one instance per delegate.
     */
    public AppComponent(DuoMobileApplication app, DuoKitComponent duoKitComponent, PresenterHolder presenterHolder) {
        this.app = app;
        this.baseComponent = duoKitComponent;
        this.sharedComponent = presenterHolder;
        // Among the numbers passed below, ServiceProvider takes 0 to 29 except 3 and
        // AppServiceFactory takes 0 to 29 except 9 and 12, each at most once per class.
        this.pushNotificationHelper$delegate = LazyKt.lazy(new ServiceProvider(this, 25));
        this.accountSettings$delegate = LazyKt.lazy(new ServiceProvider(this, 28));
        this.callToActionRepository$delegate = LazyKt.lazy(new ServiceProvider(this, 15));
        // ServiceProvider and AppServiceFactory use overlapping numbers, so a number only means
        // something together with its provider class. appNavigator is AppServiceFactory 2, while
        // accountCreator is ServiceProvider 2. A new field that reuses a class and number pair already
        // used here gets exactly the same arguments as the existing field.
        this.appNavigator$delegate = LazyKt.lazy(new AppServiceFactory(this, 2));
        this.errorMessageMapper$delegate = LazyKt.lazy(new ServiceProvider(this, 29));
        this.notificationSound$delegate = LazyKt.lazy(new AppServiceFactory(this, 28));
        this.pushTokenStore$delegate = LazyKt.lazy(new AppServiceFactory(this, 23));
        this.service24$delegate = LazyKt.lazy(new ServiceProvider(this, 24));
        this.userPropertyLogger$delegate = LazyKt.lazy(new ServiceProvider(this, 6));
        this.enrollmentNavigation$delegate = LazyKt.lazy(new ServiceProvider(this, 5));
        this.service20$delegate = LazyKt.lazy(new ServiceProvider(this, 20));
        this.picasso$delegate = LazyKt.lazy(new AppServiceFactory(this, 22));
        this.firebaseAnalytics$delegate = LazyKt.lazy(new AppServiceFactory(this, 4));
        this.deviceInfoHolder$delegate = LazyKt.lazy(new ServiceProvider(this, 1));
        this.firebaseAnalyticsReporter$delegate = LazyKt.lazy(new AppServiceFactory(this, 5));
        this.service19$delegate = LazyKt.lazy(new ServiceProvider(this, 19));
        this.hapticHelper$delegate = LazyKt.lazy(new AppServiceFactory(this, 11));
        this.service27$delegate = LazyKt.lazy(new ServiceProvider(this, 27));
        this.crashReporterFactory$delegate = LazyKt.lazy(new ServiceProvider(this, 7));
        this.analyticsEmitterImpl$delegate = LazyKt.lazy(new AppServiceFactory(this, 13));
        this.accountCreator$delegate = LazyKt.lazy(new ServiceProvider(this, 2));
        this.appService15$delegate = LazyKt.lazy(new AppServiceFactory(this, 15));
        this.service26$delegate = LazyKt.lazy(new ServiceProvider(this, 26));
        this.notificationChannelSetup$delegate = LazyKt.lazy(new AppServiceFactory(this, 18));
        this.pushHandler$delegate = LazyKt.lazy(new AppServiceFactory(this, 3));
        this.appService14$delegate = LazyKt.lazy(new AppServiceFactory(this, 14));
        this.service18$delegate = LazyKt.lazy(new ServiceProvider(this, 18));
        this.analyticsObservers$delegate = LazyKt.lazy(new ServiceProvider(this, 13));
        this.service17$delegate = LazyKt.lazy(new ServiceProvider(this, 17));
        this.service22$delegate = LazyKt.lazy(new ServiceProvider(this, 22));
        this.navigationHelper$delegate = LazyKt.lazy(new AppServiceFactory(this, 17));
        this.service16$delegate = LazyKt.lazy(new ServiceProvider(this, 16));
        this.restoreManagerFactory$delegate = LazyKt.lazy(new AppServiceFactory(this, 24));
        this.analyticsManager$delegate = LazyKt.lazy(new ServiceProvider(this, 4));
        this.notificationComponents$delegate = LazyKt.lazy(new ServiceProvider(this, 10));
        this.colorPalettes$delegate = LazyKt.lazy(new AppServiceFactory(this, 16));
        this.restoreErrorChecker$delegate = LazyKt.lazy(new ServiceProvider(this, 11));
        this.service23$delegate = LazyKt.lazy(new ServiceProvider(this, 23));
        this.textProvider$delegate = LazyKt.lazy(new AppServiceFactory(this, 21));
        this.restoreFlowDependencies$delegate = LazyKt.lazy(new AppServiceFactory(this, 29));
        this.remediationNotifier$delegate = LazyKt.lazy(new AppServiceFactory(this, 0));
        this.settingsSyncer$delegate = LazyKt.lazy(new AppServiceFactory(this, 27));
        this.syncManager$delegate = LazyKt.lazy(new AppServiceFactory(this, 6));
        this.appService26$delegate = LazyKt.lazy(new AppServiceFactory(this, 26));
        this.service14$delegate = LazyKt.lazy(new ServiceProvider(this, 14));
        this.restoreDependencies$delegate = LazyKt.lazy(new AppServiceFactory(this, 25));
        this.wearListenerChecker$delegate = LazyKt.lazy(new AppServiceFactory(this, 8));
        this.notificationLogoLoader$delegate = LazyKt.lazy(new AppServiceFactory(this, 19));
        this.service21$delegate = LazyKt.lazy(new ServiceProvider(this, 21));
        this.notificationPermissionRouter$delegate = LazyKt.lazy(new AppServiceFactory(this, 20));
        this.appState$delegate = LazyKt.lazy(new ServiceProvider(this, 8));
        this.service12$delegate = LazyKt.lazy(new ServiceProvider(this, 12));
        this.launcherRouterInteractor$delegate = LazyKt.lazy(new ServiceProvider(this, 9));
        this.appService1$delegate = LazyKt.lazy(new AppServiceFactory(this, 1));
        this.pushActionNotifier$delegate = LazyKt.lazy(new ServiceProvider(this, 0));
        this.appModule$delegate = LazyKt.lazy(new AppServiceFactory(this, 7));
        this.appService10$delegate = LazyKt.lazy(new AppServiceFactory(this, 10));
        // CoreServiceFactory has its own numbering, 0 to 2, separate from the two providers
        // above.
        this.analyticsStateStore$delegate = LazyKt.lazy(new CoreServiceFactory(this, 1));
        this.backupStateReporter$delegate = LazyKt.lazy(new CoreServiceFactory(this, 0));
        this.wearableNodeHolder$delegate = LazyKt.lazy(new CoreServiceFactory(this, 2));
        // Writes through the parameter, not baseComponent, because the interface type of that
        // field cannot carry this instance field. It must stay after analyticsStateStore$delegate
        // is assigned so the base component receives the same Lazy, and both sides then resolve to
        // one instance.
        duoKitComponent.analyticsStateStore = this.analyticsStateStore$delegate;
        // The lambda runs at the first getValue, so the accounts repository, menu flag, feature
        // flags, coroutine scope and settings store are read from the base component then, not
        // while this constructor runs.
        this.menuState = LazyKt.lazy(() -> new MainMenuViewModel(baseComponent.getAccountsRepository(), baseComponent.getSettings().featureMenuVisible, getFeatures().caPinning, getFeatures().accountTransfer, getFeatures().wearSetup, baseComponent.getFeatureRepository(), baseComponent.getCoroutineScope(), baseComponent.getSettingsStore()));
        // These seven delegates wrap prebuilt ProviderFactory initializers instead of a provider
        // built from this component and a number.
        this.robolectricCheck$delegate = LazyKt.lazy(ProviderFactory.fingerprintCheck);
        this.driveBackupProvider$delegate = LazyKt.lazy(ProviderFactory.driveBackupProvider);
        this.screenshotSettings$delegate = LazyKt.lazy(ProviderFactory.screenshotSettingsProvider);
        this.booleanStateHolder$delegate = LazyKt.lazy(ProviderFactory.booleanStateProvider);
        this.gardeLiaPingListener$delegate = LazyKt.lazy(ProviderFactory.pingListenerProvider);
        this.biometricPromptHelper$delegate = LazyKt.lazy(ProviderFactory.biometricPromptHelperProvider);
        this.pushDefaults$delegate = LazyKt.lazy(ProviderFactory.pushDefaultsProvider);
    }

    @Override
    public final WearableMessageSender getWearableMessageSender() {
        // Forwarding getters like this one return whatever the base component returns on each
        // call; this class adds no caching of its own.
        return this.baseComponent.getWearableMessageSender();
    }

    @Override
    public final CacheStore getCacheStore() {
        return this.baseComponent.getCacheStore();
    }

    @Override
    public final RestoreTokenSubmitter getRestoreTokenSubmitter() {
        return this.baseComponent.getRestoreTokenSubmitter();
    }

    @Override
    public final EncryptedAccountStore getEncryptedAccountStore() {
        return this.baseComponent.getEncryptedAccountStore();
    }

    @Override
    public final DuoRestoreRepository getDuoRestoreRepository() {
        return this.baseComponent.getDuoRestoreRepository();
    }

    @Override
    public final WearConnectionChecker getWearConnectionChecker() {
        return this.baseComponent.getWearConnectionChecker();
    }

    @Override
    public final TransactionStore getTransactionStore() {
        return this.baseComponent.getTransactionStore();
    }

    @Override
    public final Settings2 getSettings() {
        return this.baseComponent.getSettings();
    }

    @Override
    public final PrivateKeyRestoreHandler getPrivateKeyRestoreHandler() {
        return this.baseComponent.getPrivateKeyRestoreHandler();
    }

    @Override
    public final AccountsRepository getAccountsRepository() {
        return this.baseComponent.getAccountsRepository();
    }

    @Override
    public final SecretBackupRestorer getSecretBackupRestorer() {
        return this.baseComponent.getSecretBackupRestorer();
    }

    @Override
    public final FeatureFlags getKeyStore() {
        // Returns FeatureFlags; getFeatures makes the same call, and the main menu lambda reads
        // its flags through that.
        return this.baseComponent.getKeyStore();
    }

    @Override
    public final GardeLiaCache getGardeLiaCache() {
        return this.baseComponent.getGardeLiaCache();
    }

    @Override
    public final PushRequestRetrier getPushRequestRetrier() {
        return this.baseComponent.getPushRequestRetrier();
    }

    @Override
    public final RecoveryKeyStore getPolicyStore() {
        return this.baseComponent.getPolicyStore();
    }

    @Override
    public final AutoRestoreFeature getAutoRestoreFeature() {
        return this.baseComponent.getAutoRestoreFeature();
    }

    @Override
    public final DuoApiClient getDuoApiClient() {
        return this.baseComponent.getDuoApiClient();
    }

    @Override
    public final DuoAccountActivator getDuoAccountActivator() {
        return this.baseComponent.getDuoAccountActivator();
    }

    @Override
    public final InstantRestoreHandler getInstantRestoreHandler() {
        return this.baseComponent.getInstantRestoreHandler();
    }

    @Override
    public final LogoStorage getLogoStorage() {
        return this.baseComponent.getLogoStorage();
    }

    @Override
    public final InstantRestoreManager getInstantRestoreManager() {
        return this.baseComponent.getInstantRestoreManager();
    }

    @Override
    public final PrivateKeyBackupStore getPrivateKeyBackupStore() {
        return this.baseComponent.getPrivateKeyBackupStore();
    }

    @Override
    public final IntegritySubmitter getIntegritySubmitter() {
        return this.baseComponent.getIntegritySubmitter();
    }

    @Override
    public final RestoreDependencies getAppSettings() {
        return this.baseComponent.getAppSettings();
    }

    @Override
    public final KeystoreCrypto getKeystoreCrypto() {
        return this.baseComponent.getKeystoreCrypto();
    }

    @Override
    public final AutoRestoreKeyStore getAutoRestoreKeyStore() {
        return this.baseComponent.getAutoRestoreKeyStore();
    }

    @Override
    public final SettingsBackupHandler getSettingsBackupHandler() {
        return this.baseComponent.getSettingsBackupHandler();
    }

    @Override
    public final AccountStore getRequestClient() {
        return this.baseComponent.getRequestClient();
    }

    @Override
    public final AccountsBackupRepository getAccountsBackupRepository() {
        return this.baseComponent.getAccountsBackupRepository();
    }

    @Override
    public final MitaLinRepository getMitaLinRepository() {
        return this.baseComponent.getMitaLinRepository();
    }

    @Override
    public final ConfigController getAppConfig() {
        return this.baseComponent.getAppConfig();
    }

    @Override
    public final BluetoothPermissionState getBluetoothPermissionState() {
        return this.baseComponent.getBluetoothPermissionState();
    }

    @Override
    public final BackupSettings getBackupSettings() {
        return this.baseComponent.getBackupSettings();
    }

    @Override
    public final OtpProvider getOtpProvider() {
        return this.baseComponent.getOtpProvider();
    }

    @Override
    public final CoroutineDispatcher getIoDispatcher() {
        return this.baseComponent.getIoDispatcher();
    }

    @Override
    public final UriColorCache getUriColorCache() {
        return this.baseComponent.getUriColorCache();
    }

    @Override
    public final LogoCreator getLogoCreator() {
        return this.baseComponent.getLogoCreator();
    }

    @Override
    public final ThirdPartySecretBackup getThirdPartySecretBackup() {
        return this.baseComponent.getThirdPartySecretBackup();
    }

    @Override
    public final AppInstallIdHolder getAppInstallIdHolder() {
        return this.baseComponent.getAppInstallIdHolder();
    }

    @Override
    public final AppConfigReader getAppConfigReader() {
        return this.baseComponent.getAppConfigReader();
    }

    @Override
    public final SignInUtils getSignInUtils() {
        return this.baseComponent.getSignInUtils();
    }

    @Override
    public final FeatureRepository getFeatureRepository() {
        return this.baseComponent.getFeatureRepository();
    }

    @Override
    public final TrustedEndpointPusher getTrustedEndpointPusher() {
        return this.baseComponent.getTrustedEndpointPusher();
    }

    @Override
    public final SafetyNetAttesterImpl getSafetyNetAttesterImpl() {
        return this.baseComponent.getSafetyNetAttesterImpl();
    }

    @Override
    public final SettingsStore getSettingsStore() {
        return this.baseComponent.getSettingsStore();
    }


    @Override
    public final Scope[] getScopes() {
        return this.baseComponent.getScopes();
    }

    /**
     * Not an override; it makes the same base component call as getSettings.
     */
    public final Settings2 getSettingsRepository() {
        return this.baseComponent.getSettings();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        return this.baseComponent.getReceiptBackup();
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return this.baseComponent.getNotificationManagerCompat();
    }

    @Override
    public final DecoderFactory getPresenter() {
        // The one override answered by sharedComponent rather than the base component; it returns
        // a DecoderFactory.
        return this.sharedComponent.getPresenter();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return this.baseComponent.getClockTracker();
    }

    /**
     * Not an override; it makes the same call as getRequestClient and returns that AccountStore.
     */
    public final AccountStore getAccountStorage() {
        return this.baseComponent.getRequestClient();
    }

    /**
     * Not an override; it makes the same call as getPolicyStore.
     */
    public final RecoveryKeyStore getRecoveryKeyStore() {
        return this.baseComponent.getPolicyStore();
    }

    /**
     * Makes the same call as getAppSettings, so it never reads restoreDependencies$delegate, which
     * AppServiceFactory 25 builds separately.
     */
    public final RestoreDependencies getRestoreDependencies() {
        return this.baseComponent.getAppSettings();
    }

    @Override
    public final ViewUtils getViewUtils() {
        return this.baseComponent.getViewUtils();
    }

    @Override
    public final Clock getClock() {
        return this.baseComponent.getClock();
    }

    public final EnrollmentNavigationFactory getEnrollmentNavigationFactory() {
        // Built by ServiceProvider 5 on the first call and cached by the Lazy afterwards; the cast
        // runs on every call and throws ClassCastException if the provider yields another type.
        return (EnrollmentNavigationFactory) this.enrollmentNavigation$delegate.getValue();
    }

    public final UserPropertyLogger getUserPropertyLogger() {
        // Value of ServiceProvider 6, built on the first call.
        return (UserPropertyLogger) this.userPropertyLogger$delegate.getValue();
    }

    /**
     * Same base component call as getAppConfig.
     */
    public final ConfigController getConfigController() {
        return this.baseComponent.getAppConfig();
    }

    public final CallToActionRepository getCallToActionRepository() {
        // Value of ServiceProvider 15, built on the first call.
        return (CallToActionRepository) this.callToActionRepository$delegate.getValue();
    }

    public final PushNotificationHelper getPushNotificationHelper() {
        // Value of ServiceProvider 25, built on the first call.
        return (PushNotificationHelper) this.pushNotificationHelper$delegate.getValue();
    }

    public final AccountSettings getAccountSettings() {
        // Value of ServiceProvider 28; the AccountSettings it yields carries four boolean flags.
        return (AccountSettings) this.accountSettings$delegate.getValue();
    }

    /** The restore screens' routing (AppServiceFactory 29, its default case). */
    public final app.enrollment.RestoreFlowDependencies getRestoreFlowDependencies() {
        // The cast is checked here on each call, so a provider returning another type fails at
        // this getter.
        return (app.enrollment.RestoreFlowDependencies) this.restoreFlowDependencies$delegate.getValue();
    }

    /** Builds the restore screens' RestoreManager (AppServiceFactory 24). */
    public final restore.RestoreDependencies getRestoreManagerFactory() {
        // Returns restore.RestoreDependencies, a different type from the
        // pelrozo.RestoreDependencies that getRestoreDependencies returns.
        return (restore.RestoreDependencies) this.restoreManagerFactory$delegate.getValue();
    }

    public final restore.RestoreErrorChecker getRestoreErrorChecker() {
        // Value of ServiceProvider 11, built on the first call.
        return (restore.RestoreErrorChecker) this.restoreErrorChecker$delegate.getValue();
    }

    public final app.push3.NotificationComponents getNotificationComponents() {
        // Value of ServiceProvider 10, built on the first call.
        return (app.push3.NotificationComponents) this.notificationComponents$delegate.getValue();
    }

    public final AppModule getAppModule() {
        // Value of AppServiceFactory 7; an AppModule always takes
        // GoogleApiAvailability.getInstance() as its Play services checker.
        return (AppModule) this.appModule$delegate.getValue();
    }

    public final app.enrollment.NotificationPermissionRouter getNotificationPermissionRouter() {
        // Value of AppServiceFactory 20, built on the first call.
        return (app.enrollment.NotificationPermissionRouter) this.notificationPermissionRouter$delegate.getValue();
    }

    public final ErrorMessageMapper getErrorMessageMapper() {
        // Value of ServiceProvider 29, built on the first call.
        return (ErrorMessageMapper) this.errorMessageMapper$delegate.getValue();
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.baseComponent.getCoroutineScope();
    }

    public final AppNavigator getAppNavigator() {
        // Value of AppServiceFactory 2; the AppNavigator it yields starts activities from the
        // application context.
        return (AppNavigator) this.appNavigator$delegate.getValue();
    }

    public final PushTokenStore getPushTokenStore() {
        // Value of AppServiceFactory 23, built on the first call.
        return (PushTokenStore) this.pushTokenStore$delegate.getValue();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return this.baseComponent.getDeviceInfo();
    }

    public final NotificationSound getNotificationSound() {
        // Value of AppServiceFactory 28, built on the first call.
        return (NotificationSound) this.notificationSound$delegate.getValue();
    }

    public final SettingsSyncer getSettingsSyncer() {
        // Value of AppServiceFactory 27, built on the first call.
        return (SettingsSyncer) this.settingsSyncer$delegate.getValue();
    }

    /** Whether screenshots are allowed right now; the activity callbacks switch it. */
    public final Lazy getScreenshotSettings() {
        // Returns the Lazy unresolved, so the caller decides when the ProviderFactory value is
        // built; every caller that resolves it gets that one instance.
        return this.screenshotSettings$delegate;
    }

    /** Draws account logos for notifications. */
    public final Lazy getNotificationLogoLoader() {
        // AppServiceFactory 19, returned unresolved like getScreenshotSettings.
        return this.notificationLogoLoader$delegate;
    }

    public final AnalyticsManager getAnalyticsManager() {
        // Value of ServiceProvider 4, built on the first call.
        return (AnalyticsManager) this.analyticsManager$delegate.getValue();
    }

    public final SyncManager getSyncManager() {
        // Value of AppServiceFactory 6, built on the first call.
        return (SyncManager) this.syncManager$delegate.getValue();
    }

    /** Picks the push and alert flows the main screen starts. */
    public final NavigationHelper getNavigationHelper() {
        // Value of AppServiceFactory 17, built on the first call.
        return (NavigationHelper) this.navigationHelper$delegate.getValue();
    }

    public final AppState getAppState() {
        // Value of ServiceProvider 8, built on the first call.
        return (AppState) this.appState$delegate.getValue();
    }

    public final Lazy getLauncherRouterInteractor() {
        // ServiceProvider 9, returned as the Lazy itself rather than its value.
        return this.launcherRouterInteractor$delegate;
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
        return this.baseComponent.getSharedPreferences();
    }

    public final FeatureFlags getFeatures() {
        // Same base component call as getKeyStore; the main menu lambda uses it for three of its
        // feature flags.
        return this.baseComponent.getKeyStore();
    }

    @Override
    public final GoogleSignInOptions getSignInOptions() {
        return this.baseComponent.getSignInOptions();
    }

    @Override
    public final Gson getGson() {
        // Returns the base component's Gson; this class keeps none of its own.
        return this.baseComponent.getGson();
    }
}
