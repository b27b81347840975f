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

public final class AppComponent implements AppGraph, DuoKitComponentApi, PresenterProvider {
    public final Application app;
    public final DuoKitComponentApi baseComponent;
    public final PresenterProvider sharedComponent;
    /**
     * Each delegate wraps either a provider built from this and an integer, or a
     * ProviderFactory constant. Many delegates have no getter in this class and are
     * reachable only through their public field.
     */
    public final Lazy accountSettings$delegate;
    public final Lazy staticServiceSixth$delegate;
    public final Lazy firebaseAnalytics$delegate;
    public final Lazy crashReporterFactory$delegate;
    public final Lazy firebaseAnalyticsReporter$delegate;
    public final Lazy analyticsManager$delegate;
    public final Lazy appService22$delegate;
    public final Lazy appService0$delegate;
    public final Lazy pushNotificationHelper$delegate;
    public final Lazy notificationSound$delegate;
    public final Lazy settingsSyncer$delegate;
    public final Lazy service20$delegate;
    public final Lazy pushTokenStore$delegate;
    public final Lazy deviceInfoHolder$delegate;
    public final Lazy appService18$delegate;
    public final Lazy service17$delegate;
    public final Lazy service18$delegate;
    public final Lazy service19$delegate;
    public final Lazy errorMessageMapper$delegate;
    public final Lazy service26$delegate;
    public final Lazy appNavigator$delegate;
    public final Lazy service0$delegate;
    public final Lazy syncManager$delegate;
    public final Lazy service11$delegate;
    public final Lazy appService13$delegate;
    public final Lazy appService14$delegate;
    public final Lazy fileLogger$delegate;
    public final Lazy appService1$delegate;
    public final Lazy notificationComponents$delegate;
    public final Lazy userPropertyLogger$delegate;
    public final Lazy analyticsStateStore$delegate;
    public final Lazy backupStateReporter$delegate;
    public final Lazy staticServiceThird$delegate;
    public final Lazy restoreManagerFactory$delegate;
    public final Lazy service13$delegate;
    public final Lazy appState$delegate;
    public final Lazy enrollmentNavigation$delegate;
    public final Lazy service27$delegate;
    public final Lazy restoreFlowDependencies$delegate;
    public final Lazy notificationPermissionRouter$delegate;
    public final Lazy appModule$delegate;
    public final Lazy service24$delegate;
    public final Lazy callToActionRepository$delegate;
    public final Lazy notificationLogoLoader$delegate;
    public final Lazy service2$delegate;
    public final Lazy service21$delegate;
    public final Lazy textProvider$delegate;
    public final Lazy screenshotSettings$delegate;
    public final Lazy appService25$delegate;
    public final Lazy appService3$delegate;
    public final Lazy staticServiceFourth$delegate;
    public final Lazy service22$delegate;
    public final Lazy appService16$delegate;
    public final Lazy appService11$delegate;
    public final Lazy staticServiceFifth$delegate;
    public final Lazy staticServiceSecond$delegate;
    public final Lazy appService10$delegate;
    public final Lazy extraService2$delegate;
    public final Lazy service23$delegate;
    public final Lazy staticServiceSeventh$delegate;
    public final Lazy appService26$delegate;
    public final Lazy service14$delegate;
    public final Lazy appService8$delegate;
    public final Lazy service16$delegate;
    public final Lazy service12$delegate;
    public final Lazy navigationHelper$delegate;
    public final Lazy launcherRouterInteractor$delegate;
    /** The drawer's main menu (unnamed.MainMenuViewModel). */
    public final Lazy menuState;

    /**
     * The parameters are DuoMobileApplication, DuoKitComponent and PresenterHolder, but the fields
     * have the wider types. Those classes must therefore stay assignable to Application,
     * DuoKitComponentApi and PresenterProvider, or this stops compiling.
     */
    public AppComponent(DuoMobileApplication app, DuoKitComponent duoKitComponent, PresenterHolder presenterHolder) {
        // app and both parent components are assigned before any provider receives this, so they
        // are already set if a provider reads them while it is being constructed.
        this.app = app;
        this.baseComponent = duoKitComponent;
        this.sharedComponent = presenterHolder;
        // From here on, this is handed out before the constructor finishes. A provider that reads
        // a delegate field from its own constructor sees null for every field assigned after it,
        // so the order below matters in that case. The constructor never calls getValue itself.
        this.pushNotificationHelper$delegate = LazyKt.lazy(new ServiceProvider(this, 25));
        // The integer, not the field name, is what reaches the provider. pushNotificationHelper
        // gets ServiceProvider 25 and accountSettings gets 28, while service24 does get 24.
        // Renaming a field changes nothing; changing a number does.
        this.accountSettings$delegate = LazyKt.lazy(new ServiceProvider(this, 28));
        this.callToActionRepository$delegate = LazyKt.lazy(new ServiceProvider(this, 15));
        // ServiceProvider and AppServiceFactory use overlapping numbers, so a number only means
        // something together with its provider class. appNavigator is AppServiceFactory 2, while
        // service2 is ServiceProvider 2. A new field that reuses a class and number pair already
        // used here gets exactly the same arguments as the existing field.
        this.appNavigator$delegate = LazyKt.lazy(new AppServiceFactory(this, 2));
        this.errorMessageMapper$delegate = LazyKt.lazy(new ServiceProvider(this, 29));
        this.notificationSound$delegate = LazyKt.lazy(new AppServiceFactory(this, 28));
        this.pushTokenStore$delegate = LazyKt.lazy(new AppServiceFactory(this, 23));
        this.service24$delegate = LazyKt.lazy(new ServiceProvider(this, 24));
        this.userPropertyLogger$delegate = LazyKt.lazy(new ServiceProvider(this, 6));
        this.enrollmentNavigation$delegate = LazyKt.lazy(new ServiceProvider(this, 5));
        this.service20$delegate = LazyKt.lazy(new ServiceProvider(this, 20));
        this.appService22$delegate = LazyKt.lazy(new AppServiceFactory(this, 22));
        this.firebaseAnalytics$delegate = LazyKt.lazy(new AppServiceFactory(this, 4));
        this.deviceInfoHolder$delegate = LazyKt.lazy(new ServiceProvider(this, 1));
        this.firebaseAnalyticsReporter$delegate = LazyKt.lazy(new AppServiceFactory(this, 5));
        this.service19$delegate = LazyKt.lazy(new ServiceProvider(this, 19));
        this.appService11$delegate = LazyKt.lazy(new AppServiceFactory(this, 11));
        this.service27$delegate = LazyKt.lazy(new ServiceProvider(this, 27));
        this.crashReporterFactory$delegate = LazyKt.lazy(new ServiceProvider(this, 7));
        this.appService13$delegate = LazyKt.lazy(new AppServiceFactory(this, 13));
        this.service2$delegate = LazyKt.lazy(new ServiceProvider(this, 2));
        this.fileLogger$delegate = LazyKt.lazy(new AppServiceFactory(this, 15));
        this.service26$delegate = LazyKt.lazy(new ServiceProvider(this, 26));
        this.appService18$delegate = LazyKt.lazy(new AppServiceFactory(this, 18));
        this.appService3$delegate = LazyKt.lazy(new AppServiceFactory(this, 3));
        this.appService14$delegate = LazyKt.lazy(new AppServiceFactory(this, 14));
        this.service18$delegate = LazyKt.lazy(new ServiceProvider(this, 18));
        this.service13$delegate = LazyKt.lazy(new ServiceProvider(this, 13));
        this.service17$delegate = LazyKt.lazy(new ServiceProvider(this, 17));
        this.service22$delegate = LazyKt.lazy(new ServiceProvider(this, 22));
        this.navigationHelper$delegate = LazyKt.lazy(new AppServiceFactory(this, 17));
        this.service16$delegate = LazyKt.lazy(new ServiceProvider(this, 16));
        this.restoreManagerFactory$delegate = LazyKt.lazy(new AppServiceFactory(this, 24));
        this.analyticsManager$delegate = LazyKt.lazy(new ServiceProvider(this, 4));
        this.notificationComponents$delegate = LazyKt.lazy(new ServiceProvider(this, 10));
        this.appService16$delegate = LazyKt.lazy(new AppServiceFactory(this, 16));
        this.service11$delegate = LazyKt.lazy(new ServiceProvider(this, 11));
        this.service23$delegate = LazyKt.lazy(new ServiceProvider(this, 23));
        this.textProvider$delegate = LazyKt.lazy(new AppServiceFactory(this, 21));
        this.restoreFlowDependencies$delegate = LazyKt.lazy(new AppServiceFactory(this, 29));
        this.appService0$delegate = LazyKt.lazy(new AppServiceFactory(this, 0));
        this.settingsSyncer$delegate = LazyKt.lazy(new AppServiceFactory(this, 27));
        this.syncManager$delegate = LazyKt.lazy(new AppServiceFactory(this, 6));
        this.appService26$delegate = LazyKt.lazy(new AppServiceFactory(this, 26));
        this.service14$delegate = LazyKt.lazy(new ServiceProvider(this, 14));
        this.appService25$delegate = LazyKt.lazy(new AppServiceFactory(this, 25));
        this.appService8$delegate = LazyKt.lazy(new AppServiceFactory(this, 8));
        this.notificationLogoLoader$delegate = LazyKt.lazy(new AppServiceFactory(this, 19));
        this.service21$delegate = LazyKt.lazy(new ServiceProvider(this, 21));
        this.notificationPermissionRouter$delegate = LazyKt.lazy(new AppServiceFactory(this, 20));
        this.appState$delegate = LazyKt.lazy(new ServiceProvider(this, 8));
        this.service12$delegate = LazyKt.lazy(new ServiceProvider(this, 12));
        this.launcherRouterInteractor$delegate = LazyKt.lazy(new ServiceProvider(this, 9));
        this.appService1$delegate = LazyKt.lazy(new AppServiceFactory(this, 1));
        this.service0$delegate = LazyKt.lazy(new ServiceProvider(this, 0));
        this.appModule$delegate = LazyKt.lazy(new AppServiceFactory(this, 7));
        this.appService10$delegate = LazyKt.lazy(new AppServiceFactory(this, 10));
        // CoreServiceFactory has its own numbering, 0 to 2, separate from the two providers
        // above.
        this.analyticsStateStore$delegate = LazyKt.lazy(new CoreServiceFactory(this, 1));
        this.backupStateReporter$delegate = LazyKt.lazy(new CoreServiceFactory(this, 0));
        this.extraService2$delegate = LazyKt.lazy(new CoreServiceFactory(this, 2));
        duoKitComponent.analyticsStateStore = this.analyticsStateStore$delegate;
        this.menuState = LazyKt.lazy(() -> new MainMenuViewModel(baseComponent.getClientCache(), baseComponent.getSecureStore().featureMenuVisible, getFeatures().caPinning, getFeatures().accountTransfer, getFeatures().wearSetup, baseComponent.getCredentialStore(), baseComponent.getCoroutineScope(), baseComponent.getSecretStore()));
        // These delegates wrap shared constants instead of a provider given this, so nothing they
        // produce receives a reference to this component.
        this.staticServiceSixth$delegate = LazyKt.lazy(ProviderFactory.fingerprintCheck);
        this.staticServiceThird$delegate = LazyKt.lazy(ProviderFactory.gardeLiaProvider);
        this.screenshotSettings$delegate = LazyKt.lazy(ProviderFactory.settingsProvider);
        this.staticServiceFourth$delegate = LazyKt.lazy(ProviderFactory.pingProvider);
        this.staticServiceFifth$delegate = LazyKt.lazy(ProviderFactory.pingListenerProvider);
        this.staticServiceSecond$delegate = LazyKt.lazy(ProviderFactory.analyticsProvider);
        this.staticServiceSeventh$delegate = LazyKt.lazy(ProviderFactory.defaultProvider);
    }

    public final WearableMessageSender getWearableMessageSender() {
        // Forwarding getters like this one add no logic: whatever baseComponent returns, null
        // included, is passed back unchanged, and every call goes to baseComponent again.
        return this.baseComponent.getAuthStore();
    }

    @Override
    public final WearableMessageSender getAuthStore() {
        return this.baseComponent.getAuthStore();
    }

    @Override
    public final CacheStore getApiClient() {
        return this.baseComponent.getApiClient();
    }

    @Override
    public final RestoreTokenSubmitter getLogger() {
        return this.baseComponent.getLogger();
    }

    @Override
    public final EncryptedAccountStore getEventTracker() {
        return this.baseComponent.getEventTracker();
    }

    @Override
    public final DuoRestoreRepository getRetryPolicy() {
        return this.baseComponent.getRetryPolicy();
    }

    @Override
    public final WearConnectionChecker getSignInHelper() {
        return this.baseComponent.getSignInHelper();
    }

    @Override
    public final TransactionStore getPrefsHelper() {
        return this.baseComponent.getPrefsHelper();
    }

    @Override
    public final Settings2 getSecureStore() {
        return this.baseComponent.getSecureStore();
    }

    @Override
    public final PrivateKeyRestoreHandler getLockState() {
        return this.baseComponent.getLockState();
    }

    @Override
    public final AccountsRepository getClientCache() {
        return this.baseComponent.getClientCache();
    }

    @Override
    public final SecretBackupRestorer getTokenStore() {
        return this.baseComponent.getTokenStore();
    }

    @Override
    public final FeatureFlags getKeyStore() {
        return this.baseComponent.getKeyStore();
    }

    @Override
    public final GardeLiaCache getCryptoHelper() {
        return this.baseComponent.getCryptoHelper();
    }

    @Override
    public final PushRequestRetrier getNetworkState() {
        return this.baseComponent.getNetworkState();
    }

    @Override
    public final RecoveryKeyStore getPolicyStore() {
        return this.baseComponent.getPolicyStore();
    }

    @Override
    public final AutoRestoreFeature getBackupHelper() {
        return this.baseComponent.getBackupHelper();
    }

    @Override
    public final DuoApiClient getSessionGuard() {
        return this.baseComponent.getSessionGuard();
    }

    @Override
    public final DuoAccountActivator getPolicyChecker() {
        return this.baseComponent.getPolicyChecker();
    }

    @Override
    public final InstantRestoreHandler getAccountStore() {
        return this.baseComponent.getAccountStore();
    }

    @Override
    public final LogoStorage getUserRepository() {
        return this.baseComponent.getUserRepository();
    }

    @Override
    public final InstantRestoreManager getReportQueue() {
        return this.baseComponent.getReportQueue();
    }

    @Override
    public final PrivateKeyBackupStore getHttpClient() {
        return this.baseComponent.getHttpClient();
    }

    @Override
    public final IntegritySubmitter getMetricsClient() {
        return this.baseComponent.getMetricsClient();
    }

    @Override
    public final RestoreDependencies getAppSettings() {
        return this.baseComponent.getAppSettings();
    }

    @Override
    public final KeystoreCrypto getCertStore() {
        return this.baseComponent.getCertStore();
    }

    @Override
    public final AutoRestoreKeyStore getDeviceFingerprint() {
        return this.baseComponent.getDeviceFingerprint();
    }

    @Override
    public final SettingsBackupHandler getNetworkConfig() {
        return this.baseComponent.getNetworkConfig();
    }

    @Override
    public final AccountStore getRequestClient() {
        return this.baseComponent.getRequestClient();
    }

    @Override
    public final AccountsBackupRepository getVaultStore() {
        return this.baseComponent.getVaultStore();
    }

    @Override
    public final MitaLinRepository getFeatureFlags() {
        return this.baseComponent.getFeatureFlags();
    }

    @Override
    public final ConfigController getAppConfig() {
        return this.baseComponent.getAppConfig();
    }

    @Override
    public final BluetoothPermissionState getAuthConfig() {
        return this.baseComponent.getAuthConfig();
    }

    @Override
    public final BackupSettings getSessionStore() {
        return this.baseComponent.getSessionStore();
    }

    @Override
    public final OtpProvider getQueueHelper() {
        return this.baseComponent.getQueueHelper();
    }

    @Override
    public final CoroutineDispatcher getRetryHelper() {
        return this.baseComponent.getRetryHelper();
    }

    @Override
    public final UriColorCache getUserStore() {
        return this.baseComponent.getUserStore();
    }

    @Override
    public final LogoCreator getBrowserHelper() {
        return this.baseComponent.getBrowserHelper();
    }

    @Override
    public final ThirdPartySecretBackup getDeviceState() {
        return this.baseComponent.getDeviceState();
    }

    @Override
    public final AppInstallIdHolder getAnalytics() {
        return this.baseComponent.getAnalytics();
    }

    @Override
    public final AppConfigReader getSyncHelper() {
        return this.baseComponent.getSyncHelper();
    }

    @Override
    public final SignInUtils getKeyProvider() {
        return this.baseComponent.getKeyProvider();
    }

    @Override
    public final FeatureRepository getCredentialStore() {
        return this.baseComponent.getCredentialStore();
    }

    @Override
    public final TrustedEndpointPusher getHashHelper() {
        return this.baseComponent.getHashHelper();
    }

    @Override
    public final SafetyNetAttesterImpl getPushRegistry() {
        return this.baseComponent.getPushRegistry();
    }

    @Override
    public final SettingsStore getSecretStore() {
        return this.baseComponent.getSecretStore();
    }


    public final CacheStore getCacheStore() {
        return this.baseComponent.getApiClient();
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return this.baseComponent.getRetryHelper();
    }

    @Override
    public final Scope[] getScopes() {
        // The array from baseComponent is returned without a copy, so a caller that writes into it
        // writes into the same array object baseComponent returned.
        return this.baseComponent.getScopes();
    }

    public final SettingsBackupHandler getSettingsBackupHandler() {
        return this.baseComponent.getNetworkConfig();
    }

    public final EncryptedAccountStore getEncryptedAccountStore() {
        return this.baseComponent.getEventTracker();
    }

    public final ThirdPartySecretBackup getThirdPartySecretBackup() {
        return this.baseComponent.getDeviceState();
    }

    public final WearConnectionChecker getWearConnectionChecker() {
        return this.baseComponent.getSignInHelper();
    }

    public final TransactionStore getTransactionStore() {
        return this.baseComponent.getPrefsHelper();
    }

    public final Settings2 getSettingsRepository() {
        return this.baseComponent.getSecureStore();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        return this.baseComponent.getReceiptBackup();
    }

    public final LogoStorage getLogoStorage() {
        return this.baseComponent.getUserRepository();
    }

    public final RecoveryKeyStore getRecoveryKeyStore() {
        return this.baseComponent.getPolicyStore();
    }

    public final FeatureRepository getFeatureRepository() {
        return this.baseComponent.getCredentialStore();
    }

    public final GardeLiaCache getGardeLiaCache() {
        return this.baseComponent.getCryptoHelper();
    }

    public final RestoreTokenSubmitter getRestoreTokenSubmitter() {
        return this.baseComponent.getLogger();
    }

    @Override
    public final NotificationManagerCompat getRequestFactory() {
        return this.baseComponent.getRequestFactory();
    }

    public final SecretBackupRestorer getSecretBackupRestorer() {
        return this.baseComponent.getTokenStore();
    }

    @Override
    public final DecoderFactory getPresenter() {
        // This is the only member that reads sharedComponent; everything else taken from the
        // parents comes from baseComponent.
        return this.sharedComponent.getPresenter();
    }

    public final RestoreDependencies getRestoreDependencies() {
        return this.baseComponent.getAppSettings();
    }

    public final AccountsBackupRepository getAccountsBackupRepository() {
        return this.baseComponent.getVaultStore();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return this.baseComponent.getClockTracker();
    }

    public final DuoAccountActivator getDuoAccountActivator() {
        return this.baseComponent.getPolicyChecker();
    }

    public final InstantRestoreHandler getInstantRestoreHandler() {
        return this.baseComponent.getAccountStore();
    }

    public final AccountStore getAccountStorage() {
        return this.baseComponent.getRequestClient();
    }

    public final BackupSettings getBackupSettings() {
        return this.baseComponent.getSessionStore();
    }

    public final PrivateKeyRestoreHandler getPrivateKeyRestoreHandler() {
        return this.baseComponent.getLockState();
    }

    public final IntegritySubmitter getIntegritySubmitter() {
        return this.baseComponent.getMetricsClient();
    }

    public final AutoRestoreFeature getAutoRestoreFeature() {
        return this.baseComponent.getBackupHelper();
    }

    public final DuoApiClient getDuoApiClient() {
        return this.baseComponent.getSessionGuard();
    }

    @Override
    public final ViewUtils getIdGenerator() {
        return this.baseComponent.getIdGenerator();
    }

    public final DuoRestoreRepository getDuoRestoreRepository() {
        return this.baseComponent.getRetryPolicy();
    }

    public final MitaLinRepository getMitaLinRepository() {
        return this.baseComponent.getFeatureFlags();
    }

    public final InstantRestoreManager getInstantRestoreManager() {
        return this.baseComponent.getReportQueue();
    }

    public final AccountsRepository getAccountsRepository() {
        return this.baseComponent.getClientCache();
    }

    public final PrivateKeyBackupStore getPrivateKeyBackupStore() {
        return this.baseComponent.getHttpClient();
    }

    @Override
    public final Clock getClock() {
        return this.baseComponent.getClock();
    }

    public final EnrollmentNavigationFactory getEnrollmentNavigationFactory() {
        // Getters over this class's own delegates cast the result of getValue. If a provider
        // number changes so that it yields a different type, the mismatch is not caught at compile
        // time; it surfaces as ClassCastException on the first call to the getter.
        return (EnrollmentNavigationFactory) this.enrollmentNavigation$delegate.getValue();
    }

    public final KeystoreCrypto getKeystoreCrypto() {
        return this.baseComponent.getCertStore();
    }

    public final UserPropertyLogger getUserPropertyLogger() {
        return (UserPropertyLogger) this.userPropertyLogger$delegate.getValue();
    }

    public final ConfigController getConfigController() {
        return this.baseComponent.getAppConfig();
    }

    public final CallToActionRepository getCallToActionRepository() {
        return (CallToActionRepository) this.callToActionRepository$delegate.getValue();
    }

    public final BluetoothPermissionState getBluetoothPermissionState() {
        return this.baseComponent.getAuthConfig();
    }

    public final PushNotificationHelper getPushNotificationHelper() {
        return (PushNotificationHelper) this.pushNotificationHelper$delegate.getValue();
    }

    public final AutoRestoreKeyStore getAutoRestoreKeyStore() {
        return this.baseComponent.getDeviceFingerprint();
    }

    public final AccountSettings getAccountSettings() {
        // The cast is the only check that the delegate built from ServiceProvider 28 yields an
        // AccountSettings.
        return (AccountSettings) this.accountSettings$delegate.getValue();
    }

    public final OtpProvider getOtpProvider() {
        return this.baseComponent.getQueueHelper();
    }

    /** The restore screens' routing (AppServiceFactory 29, its default case). */
    public final app.enrollment.RestoreFlowDependencies getRestoreFlowDependencies() {
        return (app.enrollment.RestoreFlowDependencies) this.restoreFlowDependencies$delegate.getValue();
    }

    /** Builds the restore screens' RestoreManager (AppServiceFactory 24). */
    public final restore.RestoreDependencies getRestoreManagerFactory() {
        return (restore.RestoreDependencies) this.restoreManagerFactory$delegate.getValue();
    }

    public final restore.RestoreErrorChecker getRestoreErrorChecker() {
        return (restore.RestoreErrorChecker) this.service11$delegate.getValue();
    }

    public final app.push3.NotificationComponents getNotificationComponents() {
        return (app.push3.NotificationComponents) this.notificationComponents$delegate.getValue();
    }

    public final AppModule getAppModule() {
        return (AppModule) this.appModule$delegate.getValue();
    }

    public final app.enrollment.NotificationPermissionRouter getNotificationPermissionRouter() {
        return (app.enrollment.NotificationPermissionRouter) this.notificationPermissionRouter$delegate.getValue();
    }

    public final ErrorMessageMapper getErrorMessageMapper() {
        return (ErrorMessageMapper) this.errorMessageMapper$delegate.getValue();
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.baseComponent.getCoroutineScope();
    }

    public final AppNavigator getAppNavigator() {
        return (AppNavigator) this.appNavigator$delegate.getValue();
    }

    public final UriColorCache getUriColorCache() {
        return this.baseComponent.getUserStore();
    }

    public final PushTokenStore getPushTokenStore() {
        return (PushTokenStore) this.pushTokenStore$delegate.getValue();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return this.baseComponent.getDeviceInfo();
    }

    public final NotificationSound getNotificationSound() {
        return (NotificationSound) this.notificationSound$delegate.getValue();
    }

    public final SettingsSyncer getSettingsSyncer() {
        return (SettingsSyncer) this.settingsSyncer$delegate.getValue();
    }

    /** Whether screenshots are allowed right now; the activity callbacks switch it. */
    public final Lazy getScreenshotSettings() {
        return this.screenshotSettings$delegate;
    }

    /** Draws account logos for notifications. */
    public final Lazy getNotificationLogoLoader() {
        return this.notificationLogoLoader$delegate;
    }

    public final AnalyticsManager getAnalyticsManager() {
        return (AnalyticsManager) this.analyticsManager$delegate.getValue();
    }

    public final SyncManager getSyncManager() {
        return (SyncManager) this.syncManager$delegate.getValue();
    }

    /** Picks the push and alert flows the main screen starts. */
    public final NavigationHelper getNavigationHelper() {
        return (NavigationHelper) this.navigationHelper$delegate.getValue();
    }

    public final AppState getAppState() {
        return (AppState) this.appState$delegate.getValue();
    }

    public final Lazy getLauncherRouterInteractor() {
        return this.launcherRouterInteractor$delegate;
    }

    public final LogoCreator getLogoCreator() {
        return this.baseComponent.getBrowserHelper();
    }

    public final PushRequestRetrier getPushRequestRetrier() {
        return this.baseComponent.getNetworkState();
    }

    public final AppInstallIdHolder getAppInstallIdHolder() {
        return this.baseComponent.getAnalytics();
    }

    public final AppConfigReader getAppConfigReader() {
        return this.baseComponent.getSyncHelper();
    }

    public final SignInUtils getSignInUtils() {
        return this.baseComponent.getKeyProvider();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
        return this.baseComponent.getSharedPreferences();
    }

    public final FeatureFlags getFeatures() {
        return this.baseComponent.getKeyStore();
    }

    @Override
    public final GoogleSignInOptions getSignInOptions() {
        return this.baseComponent.getSignInOptions();
    }

    public final TrustedEndpointPusher getTrustedEndpointPusher() {
        return this.baseComponent.getHashHelper();
    }

    @Override
    public final Gson getGson() {
        return this.baseComponent.getGson();
    }

    public final SafetyNetAttesterImpl getSafetyNetAttesterImpl() {
        return this.baseComponent.getPushRegistry();
    }

    public final SettingsStore getSettingsStore() {
        return this.baseComponent.getSecretStore();
    }
}
