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

import app.wearable.HttpClient;

import com.welsarix.duokit.model.DeviceInfo;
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

import app.di.FeatureFlags;
import app.di.FeatureRepository;

import app.enrollment.EnrollmentNavigationFactory;

import app.accounts.OtpProvider;

import app.error.ErrorMessageMapper;

import q2.v0_2;

import app.integrity.IntegritySubmitter;

import rm.a0_2;
import rm.e0;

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

import app.prefs.SettingsRepository;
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
     * StaticServiceProvider constant. Many delegates have no getter in this class and are
     * reachable only through their public field.
     */
    public final pj.k_2 accountSettings$delegate;
    public final pj.k_2 staticServiceSixth$delegate;
    public final pj.k_2 appService4$delegate;
    public final pj.k_2 service7$delegate;
    public final pj.k_2 appService5$delegate;
    public final pj.k_2 service4$delegate;
    public final pj.k_2 appService22$delegate;
    public final pj.k_2 appService0$delegate;
    public final pj.k_2 pushNotificationHelper$delegate;
    public final pj.k_2 notificationSound$delegate;
    public final pj.k_2 appService27$delegate;
    public final pj.k_2 service20$delegate;
    public final pj.k_2 pushTokenStore$delegate;
    public final pj.k_2 service1$delegate;
    public final pj.k_2 appService18$delegate;
    public final pj.k_2 service17$delegate;
    public final pj.k_2 service18$delegate;
    public final pj.k_2 service19$delegate;
    public final pj.k_2 errorMessageMapper$delegate;
    public final pj.k_2 service26$delegate;
    public final pj.k_2 appNavigator$delegate;
    public final pj.k_2 service0$delegate;
    public final pj.k_2 appService6$delegate;
    public final pj.k_2 service11$delegate;
    public final pj.k_2 appService13$delegate;
    public final pj.k_2 appService14$delegate;
    public final pj.k_2 appService15$delegate;
    public final pj.k_2 appService1$delegate;
    public final pj.k_2 service10$delegate;
    public final pj.k_2 userPropertyLogger$delegate;
    public final pj.k_2 extraService1$delegate;
    public final pj.k_2 extraService0$delegate;
    public final pj.k_2 staticServiceThird$delegate;
    public final pj.k_2 appService24$delegate;
    public final pj.k_2 service13$delegate;
    public final pj.k_2 service8$delegate;
    public final pj.k_2 enrollmentNavigation$delegate;
    public final pj.k_2 service27$delegate;
    public final pj.k_2 appService29$delegate;
    public final pj.k_2 appService20$delegate;
    public final pj.k_2 appService7$delegate;
    public final pj.k_2 service24$delegate;
    public final pj.k_2 callToActionRepository$delegate;
    public final pj.k_2 appService19$delegate;
    public final pj.k_2 service2$delegate;
    public final pj.k_2 service21$delegate;
    public final pj.k_2 appService21$delegate;
    public final pj.k_2 staticServiceFirst$delegate;
    public final pj.k_2 appService25$delegate;
    public final pj.k_2 appService3$delegate;
    public final pj.k_2 staticServiceFourth$delegate;
    public final pj.k_2 service22$delegate;
    public final pj.k_2 appService16$delegate;
    public final pj.k_2 appService11$delegate;
    public final pj.k_2 staticServiceFifth$delegate;
    public final pj.k_2 staticServiceSecond$delegate;
    public final pj.k_2 appService10$delegate;
    public final pj.k_2 extraService2$delegate;
    public final pj.k_2 service23$delegate;
    public final pj.k_2 staticServiceSeventh$delegate;
    public final pj.k_2 appService26$delegate;
    public final pj.k_2 service14$delegate;
    public final pj.k_2 appService8$delegate;
    public final pj.k_2 service16$delegate;
    public final pj.k_2 service12$delegate;
    public final pj.k_2 appService17$delegate;
    public final pj.k_2 service9$delegate;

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
        this.pushNotificationHelper$delegate = new pj.k_2(new ServiceProvider(this, 25));
        // The integer, not the field name, is what reaches the provider. pushNotificationHelper
        // gets ServiceProvider 25 and accountSettings gets 28, while service24 does get 24.
        // Renaming a field changes nothing; changing a number does.
        this.accountSettings$delegate = new pj.k_2(new ServiceProvider(this, 28));
        this.callToActionRepository$delegate = new pj.k_2(new ServiceProvider(this, 15));
        // ServiceProvider and AppServiceProvider use overlapping numbers, so a number only means
        // something together with its provider class. appNavigator is AppServiceProvider 2, while
        // service2 is ServiceProvider 2. A new field that reuses a class and number pair already
        // used here gets exactly the same arguments as the existing field.
        this.appNavigator$delegate = new pj.k_2(new AppServiceProvider(this, 2));
        this.errorMessageMapper$delegate = new pj.k_2(new ServiceProvider(this, 29));
        this.notificationSound$delegate = new pj.k_2(new AppServiceProvider(this, 28));
        this.pushTokenStore$delegate = new pj.k_2(new AppServiceProvider(this, 23));
        this.service24$delegate = new pj.k_2(new ServiceProvider(this, 24));
        this.userPropertyLogger$delegate = new pj.k_2(new ServiceProvider(this, 6));
        this.enrollmentNavigation$delegate = new pj.k_2(new ServiceProvider(this, 5));
        this.service20$delegate = new pj.k_2(new ServiceProvider(this, 20));
        this.appService22$delegate = new pj.k_2(new AppServiceProvider(this, 22));
        this.appService4$delegate = new pj.k_2(new AppServiceProvider(this, 4));
        this.service1$delegate = new pj.k_2(new ServiceProvider(this, 1));
        this.appService5$delegate = new pj.k_2(new AppServiceProvider(this, 5));
        this.service19$delegate = new pj.k_2(new ServiceProvider(this, 19));
        this.appService11$delegate = new pj.k_2(new AppServiceProvider(this, 11));
        this.service27$delegate = new pj.k_2(new ServiceProvider(this, 27));
        this.service7$delegate = new pj.k_2(new ServiceProvider(this, 7));
        this.appService13$delegate = new pj.k_2(new AppServiceProvider(this, 13));
        this.service2$delegate = new pj.k_2(new ServiceProvider(this, 2));
        this.appService15$delegate = new pj.k_2(new AppServiceProvider(this, 15));
        this.service26$delegate = new pj.k_2(new ServiceProvider(this, 26));
        this.appService18$delegate = new pj.k_2(new AppServiceProvider(this, 18));
        this.appService3$delegate = new pj.k_2(new AppServiceProvider(this, 3));
        this.appService14$delegate = new pj.k_2(new AppServiceProvider(this, 14));
        this.service18$delegate = new pj.k_2(new ServiceProvider(this, 18));
        this.service13$delegate = new pj.k_2(new ServiceProvider(this, 13));
        this.service17$delegate = new pj.k_2(new ServiceProvider(this, 17));
        this.service22$delegate = new pj.k_2(new ServiceProvider(this, 22));
        this.appService17$delegate = new pj.k_2(new AppServiceProvider(this, 17));
        this.service16$delegate = new pj.k_2(new ServiceProvider(this, 16));
        this.appService24$delegate = new pj.k_2(new AppServiceProvider(this, 24));
        this.service4$delegate = new pj.k_2(new ServiceProvider(this, 4));
        this.service10$delegate = new pj.k_2(new ServiceProvider(this, 10));
        this.appService16$delegate = new pj.k_2(new AppServiceProvider(this, 16));
        this.service11$delegate = new pj.k_2(new ServiceProvider(this, 11));
        this.service23$delegate = new pj.k_2(new ServiceProvider(this, 23));
        this.appService21$delegate = new pj.k_2(new AppServiceProvider(this, 21));
        this.appService29$delegate = new pj.k_2(new AppServiceProvider(this, 29));
        this.appService0$delegate = new pj.k_2(new AppServiceProvider(this, 0));
        this.appService27$delegate = new pj.k_2(new AppServiceProvider(this, 27));
        this.appService6$delegate = new pj.k_2(new AppServiceProvider(this, 6));
        this.appService26$delegate = new pj.k_2(new AppServiceProvider(this, 26));
        this.service14$delegate = new pj.k_2(new ServiceProvider(this, 14));
        this.appService25$delegate = new pj.k_2(new AppServiceProvider(this, 25));
        this.appService8$delegate = new pj.k_2(new AppServiceProvider(this, 8));
        this.appService19$delegate = new pj.k_2(new AppServiceProvider(this, 19));
        this.service21$delegate = new pj.k_2(new ServiceProvider(this, 21));
        this.appService20$delegate = new pj.k_2(new AppServiceProvider(this, 20));
        this.service8$delegate = new pj.k_2(new ServiceProvider(this, 8));
        this.service12$delegate = new pj.k_2(new ServiceProvider(this, 12));
        this.service9$delegate = new pj.k_2(new ServiceProvider(this, 9));
        this.appService1$delegate = new pj.k_2(new AppServiceProvider(this, 1));
        this.service0$delegate = new pj.k_2(new ServiceProvider(this, 0));
        this.appService7$delegate = new pj.k_2(new AppServiceProvider(this, 7));
        this.appService10$delegate = new pj.k_2(new AppServiceProvider(this, 10));
        // ExtraServiceProvider has its own numbering, 0 to 2, separate from the two providers
        // above.
        this.extraService1$delegate = new pj.k_2(new ExtraServiceProvider(this, 1));
        this.extraService0$delegate = new pj.k_2(new ExtraServiceProvider(this, 0));
        this.extraService2$delegate = new pj.k_2(new ExtraServiceProvider(this, 2));
        // These delegates wrap shared constants instead of a provider given this, so nothing they
        // produce receives a reference to this component.
        this.staticServiceSixth$delegate = new pj.k_2(StaticServiceProvider.SIXTH);
        this.staticServiceThird$delegate = new pj.k_2(StaticServiceProvider.THIRD);
        this.staticServiceFirst$delegate = new pj.k_2(StaticServiceProvider.FIRST);
        this.staticServiceFourth$delegate = new pj.k_2(StaticServiceProvider.FOURTH);
        this.staticServiceFifth$delegate = new pj.k_2(StaticServiceProvider.FIFTH);
        this.staticServiceSecond$delegate = new pj.k_2(StaticServiceProvider.SECOND);
        this.staticServiceSeventh$delegate = new pj.k_2(StaticServiceProvider.SEVENTH);
    }

    @Override
    public final HttpClient getHttpClient() {
        // Forwarding getters like this one add no logic: whatever baseComponent returns, null
        // included, is passed back unchanged, and every call goes to baseComponent again.
        return this.baseComponent.getHttpClient();
    }

    @Override
    public final CacheStore getCacheStore() {
        return this.baseComponent.getCacheStore();
    }

    @Override
    public final e0 getIoDispatcher() {
        return this.baseComponent.getIoDispatcher();
    }

    @Override
    public final Scope[] getScopes() {
        // The array from baseComponent is returned without a copy, so a caller that writes into it
        // writes into the same array object baseComponent returned.
        return this.baseComponent.getScopes();
    }

    @Override
    public final SettingsBackupHandler getSettingsBackupHandler() {
        return this.baseComponent.getSettingsBackupHandler();
    }

    @Override
    public final EncryptedAccountStore getEncryptedAccountStore() {
        return this.baseComponent.getEncryptedAccountStore();
    }

    @Override
    public final ThirdPartySecretBackup getThirdPartySecretBackup() {
        return this.baseComponent.getThirdPartySecretBackup();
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
    public final SettingsRepository getSettingsRepository() {
        return this.baseComponent.getSettingsRepository();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        return this.baseComponent.getReceiptBackup();
    }

    @Override
    public final LogoStorage getLogoStorage() {
        return this.baseComponent.getLogoStorage();
    }

    @Override
    public final RecoveryKeyStore getRecoveryKeyStore() {
        return this.baseComponent.getRecoveryKeyStore();
    }

    @Override
    public final FeatureRepository getFeatureRepository() {
        return this.baseComponent.getFeatureRepository();
    }

    @Override
    public final GardeLiaCache getGardeLiaCache() {
        return this.baseComponent.getGardeLiaCache();
    }

    @Override
    public final RestoreTokenSubmitter getRestoreTokenSubmitter() {
        return this.baseComponent.getRestoreTokenSubmitter();
    }

    @Override
    public final v0_2 getRequestFactory() {
        return this.baseComponent.getRequestFactory();
    }

    @Override
    public final SecretBackupRestorer getSecretBackupRestorer() {
        return this.baseComponent.getSecretBackupRestorer();
    }

    @Override
    public final vh.l_2 getPresenter() {
        // This is the only member that reads sharedComponent; everything else taken from the
        // parents comes from baseComponent.
        return this.sharedComponent.getPresenter();
    }

    @Override
    public final RestoreDependencies getRestoreDependencies() {
        return this.baseComponent.getRestoreDependencies();
    }

    @Override
    public final AccountsBackupRepository getAccountsBackupRepository() {
        return this.baseComponent.getAccountsBackupRepository();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return this.baseComponent.getClockTracker();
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
    public final AccountStore getAccountStore() {
        return this.baseComponent.getAccountStore();
    }

    @Override
    public final BackupSettings getBackupSettings() {
        return this.baseComponent.getBackupSettings();
    }

    @Override
    public final PrivateKeyRestoreHandler getPrivateKeyRestoreHandler() {
        return this.baseComponent.getPrivateKeyRestoreHandler();
    }

    @Override
    public final IntegritySubmitter getIntegritySubmitter() {
        return this.baseComponent.getIntegritySubmitter();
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
    public final n4.i_2 getIdGenerator() {
        return this.baseComponent.getIdGenerator();
    }

    @Override
    public final DuoRestoreRepository getDuoRestoreRepository() {
        return this.baseComponent.getDuoRestoreRepository();
    }

    @Override
    public final MitaLinRepository getMitaLinRepository() {
        return this.baseComponent.getMitaLinRepository();
    }

    @Override
    public final InstantRestoreManager getInstantRestoreManager() {
        return this.baseComponent.getInstantRestoreManager();
    }

    @Override
    public final AccountsRepository getAccountsRepository() {
        return this.baseComponent.getAccountsRepository();
    }

    @Override
    public final PrivateKeyBackupStore getPrivateKeyBackupStore() {
        return this.baseComponent.getPrivateKeyBackupStore();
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

    @Override
    public final KeystoreCrypto getKeystoreCrypto() {
        return this.baseComponent.getKeystoreCrypto();
    }

    public final UserPropertyLogger getUserPropertyLogger() {
        return (UserPropertyLogger) this.userPropertyLogger$delegate.getValue();
    }

    @Override
    public final ConfigController getConfigController() {
        return this.baseComponent.getConfigController();
    }

    public final CallToActionRepository getCallToActionRepository() {
        return (CallToActionRepository) this.callToActionRepository$delegate.getValue();
    }

    @Override
    public final BluetoothPermissionState getBluetoothPermissionState() {
        return this.baseComponent.getBluetoothPermissionState();
    }

    public final PushNotificationHelper getPushNotificationHelper() {
        return (PushNotificationHelper) this.pushNotificationHelper$delegate.getValue();
    }

    @Override
    public final AutoRestoreKeyStore getAutoRestoreKeyStore() {
        return this.baseComponent.getAutoRestoreKeyStore();
    }

    public final AccountSettings getAccountSettings() {
        // The cast is the only check that the delegate built from ServiceProvider 28 yields an
        // AccountSettings.
        return (AccountSettings) this.accountSettings$delegate.getValue();
    }

    @Override
    public final OtpProvider getOtpProvider() {
        return this.baseComponent.getOtpProvider();
    }

    public final ErrorMessageMapper getErrorMessageMapper() {
        return (ErrorMessageMapper) this.errorMessageMapper$delegate.getValue();
    }

    @Override
    public final a0_2 getCoroutineScope() {
        return this.baseComponent.getCoroutineScope();
    }

    public final AppNavigator getAppNavigator() {
        return (AppNavigator) this.appNavigator$delegate.getValue();
    }

    @Override
    public final UriColorCache getUriColorCache() {
        return this.baseComponent.getUriColorCache();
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

    @Override
    public final LogoCreator getLogoCreator() {
        return this.baseComponent.getLogoCreator();
    }

    @Override
    public final PushRequestRetrier getPushRequestRetrier() {
        return this.baseComponent.getPushRequestRetrier();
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
    public final SharedPreferences getSharedPreferences() {
        return this.baseComponent.getSharedPreferences();
    }

    @Override
    public final FeatureFlags getFeatureFlags() {
        return this.baseComponent.getFeatureFlags();
    }

    @Override
    public final GoogleSignInOptions getSignInOptions() {
        return this.baseComponent.getSignInOptions();
    }

    @Override
    public final TrustedEndpointPusher getTrustedEndpointPusher() {
        return this.baseComponent.getTrustedEndpointPusher();
    }

    @Override
    public final pg.n_2 getGson() {
        return this.baseComponent.getGson();
    }

    @Override
    public final SafetyNetAttesterImpl getSafetyNetAttesterImpl() {
        return this.baseComponent.getSafetyNetAttesterImpl();
    }

    @Override
    public final SettingsStore getSettingsStore() {
        return this.baseComponent.getSettingsStore();
    }
}
