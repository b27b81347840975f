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
 * Contract for the dependency component. Each getter's return type is fixed, but its name often
 * suggests something else: getKeyStore returns FeatureFlags and getHttpClient returns
 * PrivateKeyBackupStore. Callers should rely on the declared type.
 */
public interface DuoKitComponentApi {
    WearableMessageSender getAuthStore();

    CacheStore getApiClient();

    /**
     * The one member that DuoKitComponent does not serve from a stored field. There it is
     * assembled on each call.
     */
    CoroutineScope getCoroutineScope();

    Scope[] getScopes();

    RestoreTokenSubmitter getLogger();

    EncryptedAccountStore getEventTracker();

    DuoRestoreRepository getRetryPolicy();

    WearConnectionChecker getSignInHelper();

    TransactionStore getPrefsHelper();

    Settings2 getSecureStore();

    PrivateKeyRestoreHandler getLockState();

    AccountsRepository getClientCache();

    SecretBackupRestorer getTokenStore();

    FeatureFlags getKeyStore();

    GardeLiaCache getCryptoHelper();

    PushRequestRetrier getNetworkState();

    NotificationManagerCompat getRequestFactory();

    ReceiptBackup getReceiptBackup();

    RecoveryKeyStore getPolicyStore();

    AutoRestoreFeature getBackupHelper();

    DuoApiClient getSessionGuard();

    DuoAccountActivator getPolicyChecker();

    InstantRestoreHandler getAccountStore();

    LogoStorage getUserRepository();

    InstantRestoreManager getReportQueue();

    PrivateKeyBackupStore getHttpClient();

    IntegritySubmitter getMetricsClient();

    RestoreDependencies getAppSettings();

    KeystoreCrypto getCertStore();

    ViewUtils getIdGenerator();

    AutoRestoreKeyStore getDeviceFingerprint();

    ClockTracker getClockTracker();

    SettingsBackupHandler getNetworkConfig();

    /**
     * DuoKitComponent narrows this return type to AccountStore2.
     */
    AccountStore getRequestClient();

    AccountsBackupRepository getVaultStore();

    Clock getClock();

    MitaLinRepository getFeatureFlags();

    /**
     * DuoKitComponent returns the ConfigController it was constructed with.
     */
    ConfigController getAppConfig();

    BluetoothPermissionState getAuthConfig();

    BackupSettings getSessionStore();

    OtpProvider getQueueHelper();

    CoroutineDispatcher getRetryHelper();

    UriColorCache getUserStore();

    DeviceInfo getDeviceInfo();

    LogoCreator getBrowserHelper();

    ThirdPartySecretBackup getDeviceState();

    AppInstallIdHolder getAnalytics();

    AppConfigReader getSyncHelper();

    SignInUtils getKeyProvider();

    SharedPreferences getSharedPreferences();

    FeatureRepository getCredentialStore();

    GoogleSignInOptions getSignInOptions();

    TrustedEndpointPusher getHashHelper();

    Gson getGson();

    SafetyNetAttesterImpl getPushRegistry();

    SettingsStore getSecretStore();
}
