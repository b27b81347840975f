/*
 * Declares every accessor a dependency component exposes, one getter per service, with no default
 * methods and no state. DuoKitComponent implements it and backs most getters with lazily created
 * values, so a call through this interface can trigger the first construction of that service. The
 * interface fixes only return types. Whether a call hands out a shared or a new object, and
 * whether null can come back, is up to the implementation.
 */
package app.device.di;

import app.account.store.AccountStore;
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
import app.push4.GardeLiaCache;
import app.push4.TransactionStore;
import androidx.core.app.NotificationManagerCompat;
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
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import security.checkup.MitaLinRepository;

import com.welsarix.duokit.model.DeviceInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import android.content.SharedPreferences;

/**
 * Contract for the dependency component. Each getter is named for the type it returns
 * (getPrivateKeyBackupStore returns PrivateKeyBackupStore), except getKeyStore (FeatureFlags),
 * getRequestClient (AccountStore), getPolicyStore (RecoveryKeyStore) and getAppSettings
 * (RestoreDependencies), which code outside the project calls by those names.
 */
public interface DuoKitComponentApi {
    WearableMessageSender getWearableMessageSender();

    CacheStore getCacheStore();

    CoroutineScope getCoroutineScope();

    /**
     * An array, so an implementation that caches it hands every caller the same mutable array.
     */
    Scope[] getScopes();

    RestoreTokenSubmitter getRestoreTokenSubmitter();

    EncryptedAccountStore getEncryptedAccountStore();

    DuoRestoreRepository getDuoRestoreRepository();

    WearConnectionChecker getWearConnectionChecker();

    TransactionStore getTransactionStore();

    /**
     * Returns Settings2; getSettingsStore at the end returns the separate SettingsStore type.
     */
    Settings2 getSettings();

    PrivateKeyRestoreHandler getPrivateKeyRestoreHandler();

    AccountsRepository getAccountsRepository();

    SecretBackupRestorer getSecretBackupRestorer();

    FeatureFlags getKeyStore();

    GardeLiaCache getGardeLiaCache();

    PushRequestRetrier getPushRequestRetrier();

    NotificationManagerCompat getNotificationManagerCompat();

    ReceiptBackup getReceiptBackup();

    RecoveryKeyStore getPolicyStore();

    AutoRestoreFeature getAutoRestoreFeature();

    DuoApiClient getDuoApiClient();

    DuoAccountActivator getDuoAccountActivator();

    InstantRestoreHandler getInstantRestoreHandler();

    LogoStorage getLogoStorage();

    InstantRestoreManager getInstantRestoreManager();

    PrivateKeyBackupStore getPrivateKeyBackupStore();

    IntegritySubmitter getIntegritySubmitter();

    RestoreDependencies getAppSettings();

    KeystoreCrypto getKeystoreCrypto();

    ViewUtils getViewUtils();

    AutoRestoreKeyStore getAutoRestoreKeyStore();

    ClockTracker getClockTracker();

    SettingsBackupHandler getSettingsBackupHandler();

    /**
     * DuoKitComponent overrides this with the narrower return type AccountStore2.
     */
    AccountStore getRequestClient();

    AccountsBackupRepository getAccountsBackupRepository();

    Clock getClock();

    MitaLinRepository getMitaLinRepository();

    /**
     * DuoKitComponent returns its constructor argument here, not a lazily built value.
     */
    ConfigController getAppConfig();

    BluetoothPermissionState getBluetoothPermissionState();

    BackupSettings getBackupSettings();

    OtpProvider getOtpProvider();

    /**
     * Only the background dispatcher is exposed. DuoKitComponent's main-dispatcher entry has no
     * getter in this interface.
     */
    CoroutineDispatcher getIoDispatcher();

    UriColorCache getUriColorCache();

    DeviceInfo getDeviceInfo();

    LogoCreator getLogoCreator();

    ThirdPartySecretBackup getThirdPartySecretBackup();

    AppInstallIdHolder getAppInstallIdHolder();

    AppConfigReader getAppConfigReader();

    SignInUtils getSignInUtils();

    /**
     * DuoKitComponent throws here instead of returning null, as it also does for getGson.
     */
    SharedPreferences getSharedPreferences();

    FeatureRepository getFeatureRepository();

    GoogleSignInOptions getSignInOptions();

    TrustedEndpointPusher getTrustedEndpointPusher();

    Gson getGson();

    SafetyNetAttesterImpl getSafetyNetAttesterImpl();

    SettingsStore getSettingsStore();
}
