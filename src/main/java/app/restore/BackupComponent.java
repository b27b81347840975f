package app.restore;

import app.asset.ViewUtils;

import pelrozo.AccountsBackupRepository;
import pelrozo.AutoRestoreFeature;
import pelrozo.AutoRestoreKeyStore;
import pelrozo.BackupSettings;
import pelrozo.InstantRestoreHandler;
import pelrozo.InstantRestoreManager;
import pelrozo.PrivateKeyBackupStore;
import pelrozo.PrivateKeyRestoreHandler;
import pelrozo.PushRequestRetrier;
import pelrozo.ReceiptBackup;
import pelrozo.RecoveryKeyStore;
import pelrozo.RestoreDependencies;
import pelrozo.DuoRestoreRepository;
import pelrozo.RestoreTokenSubmitter;
import pelrozo.SecretBackupRestorer;
import pelrozo.SettingsBackupHandler;
import pelrozo.SignInUtils;
import pelrozo.ThirdPartySecretBackup;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import app.account.store.AccountStore;
import app.account.store.AccountsRepository;
import app.account.store.LogoStorage;
import app.accountstore.EncryptedAccountStore;
import app.accounts.OtpProvider;
import app.alerts.ClockTracker;
import app.analytics.AppInstallIdHolder;
import app.config.ConfigController;
import app.consent.BluetoothPermissionState;
import app.device.di.DuoKitComponent;
import app.device.di.DuoKitComponentApi;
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
import app.tasks.SafetyNetAttesterImpl;
import app.wearable.WearableMessageSender;
import activation.DuoAccountActivator;
import clock.Clock;
import androidx.core.app.NotificationManagerCompat;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import duo.reactivation.DuoApiClient;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import security.checkup.MitaLinRepository;

import com.welsarix.duokit.model.DeviceInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

/**
 * Forwards every getter to delegate except getSecureStore and getGson, which return objects built
 * here by ListSupplier.
 */
public final class BackupComponent implements DependencyGraph, DuoKitComponentApi {
    public final DuoKitComponentApi delegate;
    public final Lazy backupParticipants;
    public final Lazy restoreParticipants;
    public final Lazy backupStatus;
    public final Lazy settings;
    public final Lazy gson;

    @Override
    public final SafetyNetAttesterImpl getPushRegistry() {
        return this.delegate.getPushRegistry();
    }

    @Override
    public final Settings2 getSecureStore() {
        // Returns the Settings2 from ListSupplier id 3, over the delegate's shared preferences,
        // not the delegate's own store. BackupStatus reads three settings from it.
        return (Settings2) this.settings.getValue();
    }

    @Override
    public final GardeLiaCache getCryptoHelper() {
        return this.delegate.getCryptoHelper();
    }

    @Override
    public final FeatureRepository getCredentialStore() {
        return this.delegate.getCredentialStore();
    }

    @Override
    public final Gson getGson() {
        // Built by ListSupplier id 1 from the delegate's Gson plus the RestorableSettingState
        // adapter.
        Object value = this.gson.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return (Gson) value;
    }

    @Override
    public final NotificationManagerCompat getRequestFactory() {
        return this.delegate.getRequestFactory();
    }

    @Override
    public final AppInstallIdHolder getAnalytics() {
        return this.delegate.getAnalytics();
    }

    @Override
    public final PushRequestRetrier getNetworkState() {
        return this.delegate.getNetworkState();
    }

    @Override
    public final PrivateKeyRestoreHandler getLockState() {
        // Restore participant, second in the restore list.
        return this.delegate.getLockState();
    }

    @Override
    public final DuoRestoreRepository getRetryPolicy() {
        return this.delegate.getRetryPolicy();
    }

    @Override
    public final AutoRestoreFeature getBackupHelper() {
        // Becomes BackupStatus's autoRestoreFeature.
        return this.delegate.getBackupHelper();
    }

    @Override
    public final AccountStore getRequestClient() {
        return this.delegate.getRequestClient();
    }

    @Override
    public final OtpProvider getQueueHelper() {
        return this.delegate.getQueueHelper();
    }

    @Override
    public final PrivateKeyBackupStore getHttpClient() {
        // Backup participant, second in the backup list.
        return this.delegate.getHttpClient();
    }

    @Override
    public final AutoRestoreKeyStore getDeviceFingerprint() {
        return this.delegate.getDeviceFingerprint();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return this.delegate.getClockTracker();
    }

    @Override
    public final SettingsBackupHandler getNetworkConfig() {
        // Backup participant, fourth in the backup list.
        return this.delegate.getNetworkConfig();
    }

    @Override
    public final LogoCreator getBrowserHelper() {
        return this.delegate.getBrowserHelper();
    }

    @Override
    public final TransactionStore getPrefsHelper() {
        return this.delegate.getPrefsHelper();
    }

    @Override
    public final DuoApiClient getSessionGuard() {
        return this.delegate.getSessionGuard();
    }

    @Override
    public final WearConnectionChecker getSignInHelper() {
        return this.delegate.getSignInHelper();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
        // Backs the Settings2 returned by getSecureStore.
        return this.delegate.getSharedPreferences();
    }

    @Override
    public final AccountsRepository getClientCache() {
        return this.delegate.getClientCache();
    }

    @Override
    public final KeystoreCrypto getCertStore() {
        return this.delegate.getCertStore();
    }

    @Override
    public final RecoveryKeyStore getPolicyStore() {
        return this.delegate.getPolicyStore();
    }

    @Override
    public final WearableMessageSender getAuthStore() {
        return this.delegate.getAuthStore();
    }

    @Override
    public final AccountsBackupRepository getVaultStore() {
        // Backup participant, first in the backup list.
        return this.delegate.getVaultStore();
    }

    @Override
    public final RestoreTokenSubmitter getLogger() {
        return this.delegate.getLogger();
    }

    @Override
    public final UriColorCache getUserStore() {
        return this.delegate.getUserStore();
    }

    @Override
    public final InstantRestoreHandler getAccountStore() {
        return this.delegate.getAccountStore();
    }

    @Override
    public final SignInUtils getKeyProvider() {
        return this.delegate.getKeyProvider();
    }

    @Override
    public final InstantRestoreManager getReportQueue() {
        return this.delegate.getReportQueue();
    }

    @Override
    public final DuoAccountActivator getPolicyChecker() {
        return this.delegate.getPolicyChecker();
    }

    @Override
    public final RestoreDependencies getAppSettings() {
        return this.delegate.getAppSettings();
    }

    @Override
    public final LogoStorage getUserRepository() {
        return this.delegate.getUserRepository();
    }

    @Override
    public final IntegritySubmitter getMetricsClient() {
        return this.delegate.getMetricsClient();
    }

    @Override
    public final ConfigController getAppConfig() {
        return this.delegate.getAppConfig();
    }

    @Override
    public final GoogleSignInOptions getSignInOptions() {
        return this.delegate.getSignInOptions();
    }

    @Override
    public final EncryptedAccountStore getEventTracker() {
        return this.delegate.getEventTracker();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return this.delegate.getDeviceInfo();
    }

    @Override
    public final SecretBackupRestorer getTokenStore() {
        // Restore participant, first in the restore list.
        return this.delegate.getTokenStore();
    }

    @Override
    public final SettingsStore getSecretStore() {
        return this.delegate.getSecretStore();
    }

    @Override
    public final ViewUtils getIdGenerator() {
        return this.delegate.getIdGenerator();
    }

    @Override
    public final FeatureFlags getKeyStore() {
        return this.delegate.getKeyStore();
    }

    @Override
    public final Clock getClock() {
        // BackupStatus receives this Clock as its clock.
        return this.delegate.getClock();
    }

    @Override
    public final MitaLinRepository getFeatureFlags() {
        return this.delegate.getFeatureFlags();
    }

    @Override
    public final BackupSettings getSessionStore() {
        return this.delegate.getSessionStore();
    }

    @Override
    public final BluetoothPermissionState getAuthConfig() {
        return this.delegate.getAuthConfig();
    }

    @Override
    public final CacheStore getApiClient() {
        return this.delegate.getApiClient();
    }

    @Override
    public final AppConfigReader getSyncHelper() {
        return this.delegate.getSyncHelper();
    }

    @Override
    public final CoroutineDispatcher getRetryHelper() {
        return this.delegate.getRetryHelper();
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.delegate.getCoroutineScope();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        // Backup participant, last in the backup list.
        return this.delegate.getReceiptBackup();
    }

    @Override
    public final Scope[] getScopes() {
        return this.delegate.getScopes();
    }

    @Override
    public final ThirdPartySecretBackup getDeviceState() {
        // Backup participant, third in the backup list.
        return this.delegate.getDeviceState();
    }

    @Override
    public final TrustedEndpointPusher getHashHelper() {
        return this.delegate.getHashHelper();
    }

    /**
     * delegate is assigned first because every ListSupplier reads it. The ids here must match the
     * switch in ListSupplier.invoke.
     */
    public BackupComponent(DuoKitComponent appComponent) {
        this.delegate = appComponent;
        this.backupParticipants = LazyKt.lazy(new ListSupplier(this, 0));
        this.restoreParticipants = LazyKt.lazy(new ListSupplier(this, 2));
        this.backupStatus = LazyKt.lazy(new ListSupplier(this, 4));
        this.settings = LazyKt.lazy(new ListSupplier(this, 3));
        this.gson = LazyKt.lazy(new ListSupplier(this, 1));
    }
}
