/*
 * Wraps the app-wide dependency component for backup and restore, and adds five values of its own:
 * a backup participant list, a restore participant list, a BackupStatus, a Settings2 and a Gson.
 * Each value sits in a Kotlin Lazy whose initializer is a ListSupplier tagged with an id. Nothing
 * is built until a value is first read, and after the first successful read the result is kept.
 * The suppliers take their inputs from the delegate, except that BackupStatus reads its settings
 * through getSettings and so shares this component's own Settings2.
 */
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
 * Forwards every getter to delegate except getSettings and getGson, which return objects built
 * here by ListSupplier.
 */
public final class BackupComponent implements DependencyGraph, DuoKitComponentApi {
    /**
     * Stored as the interface type. Every ListSupplier reads its raw inputs from this field rather
     * than through this class's forwarding getters.
     */
    public final DuoKitComponentApi delegate;
    /**
     * Built by ListSupplier id 0 as a fixed five-element list of the delegate's backup stores. No
     * getter here returns it, so callers read the public field directly.
     */
    public final Lazy backupParticipants;
    /**
     * Built by ListSupplier id 2 as the delegate's secret backup restorer followed by its private
     * key restore handler.
     */
    public final Lazy restoreParticipants;
    /**
     * Built by ListSupplier id 4. Building it also forces settings to be built, because the
     * BackupStatus takes three of its settings from there.
     */
    public final Lazy backupStatus;
    /**
     * Built by ListSupplier id 3 as a Settings2 over the delegate's shared preferences, with the
     * flag set to true.
     */
    public final Lazy settings;
    /**
     * Built by ListSupplier id 1 by extending the delegate's Gson with a RestorableSettingState
     * type adapter.
     */
    public final Lazy gson;

    @Override
    public final SafetyNetAttesterImpl getSafetyNetAttesterImpl() {
        // Like most of the getters that follow, this returns whatever the delegate returns on each
        // call and caches nothing here.
        return this.delegate.getSafetyNetAttesterImpl();
    }

    @Override
    public final Settings2 getSettings() {
        // Returns the same Settings2 on every call after the first. BackupStatus relies on this,
        // because it reads its settings through this method.
        return (Settings2) this.settings.getValue();
    }

    @Override
    public final GardeLiaCache getGardeLiaCache() {
        return this.delegate.getGardeLiaCache();
    }

    @Override
    public final FeatureRepository getFeatureRepository() {
        return this.delegate.getFeatureRepository();
    }

    @Override
    public final Gson getGson() {
        // The lazy initializer starts from delegate.getGson, not from this method, so reading the
        // value does not recurse.
        Object value = this.gson.getValue();
        // Throws if the lazy value is null, which enforces the non-null Gson return type.
        Intrinsics.checkNotNullExpressionValue(value, "<get-gson>(...)");
        return (Gson) value;
    }

    @Override
    public final NotificationManagerCompat getNotificationManagerCompat() {
        return this.delegate.getNotificationManagerCompat();
    }

    @Override
    public final AppInstallIdHolder getAppInstallIdHolder() {
        return this.delegate.getAppInstallIdHolder();
    }

    @Override
    public final PushRequestRetrier getPushRequestRetrier() {
        return this.delegate.getPushRequestRetrier();
    }

    @Override
    public final PrivateKeyRestoreHandler getPrivateKeyRestoreHandler() {
        // The restore list takes this object straight from the delegate, so changing this
        // forwarder leaves restoreParticipants unchanged.
        return this.delegate.getPrivateKeyRestoreHandler();
    }

    @Override
    public final DuoRestoreRepository getDuoRestoreRepository() {
        return this.delegate.getDuoRestoreRepository();
    }

    @Override
    public final AutoRestoreFeature getAutoRestoreFeature() {
        // BackupStatus gets its AutoRestoreFeature by calling the delegate directly, not through
        // this method.
        return this.delegate.getAutoRestoreFeature();
    }

    @Override
    public final AccountStore getRequestClient() {
        return this.delegate.getRequestClient();
    }

    @Override
    public final OtpProvider getOtpProvider() {
        return this.delegate.getOtpProvider();
    }

    @Override
    public final PrivateKeyBackupStore getPrivateKeyBackupStore() {
        // This is the second entry of backupParticipants, which is taken from the delegate
        // directly and not through this forwarder.
        return this.delegate.getPrivateKeyBackupStore();
    }

    @Override
    public final AutoRestoreKeyStore getAutoRestoreKeyStore() {
        return this.delegate.getAutoRestoreKeyStore();
    }

    @Override
    public final ClockTracker getClockTracker() {
        return this.delegate.getClockTracker();
    }

    @Override
    public final SettingsBackupHandler getSettingsBackupHandler() {
        // This is the fourth entry of backupParticipants, which is also fetched from the delegate
        // directly.
        return this.delegate.getSettingsBackupHandler();
    }

    @Override
    public final LogoCreator getLogoCreator() {
        return this.delegate.getLogoCreator();
    }

    @Override
    public final TransactionStore getTransactionStore() {
        return this.delegate.getTransactionStore();
    }

    @Override
    public final DuoApiClient getDuoApiClient() {
        return this.delegate.getDuoApiClient();
    }

    @Override
    public final WearConnectionChecker getWearConnectionChecker() {
        return this.delegate.getWearConnectionChecker();
    }

    @Override
    public final SharedPreferences getSharedPreferences() {
        // Backs the Settings2 returned by getSettings.
        return this.delegate.getSharedPreferences();
    }

    @Override
    public final AccountsRepository getAccountsRepository() {
        return this.delegate.getAccountsRepository();
    }

    @Override
    public final KeystoreCrypto getKeystoreCrypto() {
        return this.delegate.getKeystoreCrypto();
    }

    @Override
    public final RecoveryKeyStore getPolicyStore() {
        return this.delegate.getPolicyStore();
    }

    @Override
    public final WearableMessageSender getWearableMessageSender() {
        return this.delegate.getWearableMessageSender();
    }

    @Override
    public final AccountsBackupRepository getAccountsBackupRepository() {
        // This is the first entry of backupParticipants. That list is built from the delegate, so
        // overriding this getter would not change it.
        return this.delegate.getAccountsBackupRepository();
    }

    @Override
    public final RestoreTokenSubmitter getRestoreTokenSubmitter() {
        return this.delegate.getRestoreTokenSubmitter();
    }

    @Override
    public final UriColorCache getUriColorCache() {
        return this.delegate.getUriColorCache();
    }

    @Override
    public final InstantRestoreHandler getInstantRestoreHandler() {
        return this.delegate.getInstantRestoreHandler();
    }

    @Override
    public final SignInUtils getSignInUtils() {
        return this.delegate.getSignInUtils();
    }

    @Override
    public final InstantRestoreManager getInstantRestoreManager() {
        return this.delegate.getInstantRestoreManager();
    }

    @Override
    public final DuoAccountActivator getDuoAccountActivator() {
        return this.delegate.getDuoAccountActivator();
    }

    @Override
    public final RestoreDependencies getAppSettings() {
        return this.delegate.getAppSettings();
    }

    @Override
    public final LogoStorage getLogoStorage() {
        return this.delegate.getLogoStorage();
    }

    @Override
    public final IntegritySubmitter getIntegritySubmitter() {
        return this.delegate.getIntegritySubmitter();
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
    public final EncryptedAccountStore getEncryptedAccountStore() {
        return this.delegate.getEncryptedAccountStore();
    }

    @Override
    public final DeviceInfo getDeviceInfo() {
        return this.delegate.getDeviceInfo();
    }

    @Override
    public final SecretBackupRestorer getSecretBackupRestorer() {
        // This is the first entry of restoreParticipants, taken from the delegate when that list
        // is built.
        return this.delegate.getSecretBackupRestorer();
    }

    @Override
    public final SettingsStore getSettingsStore() {
        return this.delegate.getSettingsStore();
    }

    @Override
    public final ViewUtils getViewUtils() {
        return this.delegate.getViewUtils();
    }

    @Override
    public final FeatureFlags getKeyStore() {
        return this.delegate.getKeyStore();
    }

    @Override
    public final Clock getClock() {
        // BackupStatus receives its Clock from a direct call to the delegate, made when the status
        // is first built.
        return this.delegate.getClock();
    }

    @Override
    public final MitaLinRepository getMitaLinRepository() {
        return this.delegate.getMitaLinRepository();
    }

    @Override
    public final BackupSettings getBackupSettings() {
        return this.delegate.getBackupSettings();
    }

    @Override
    public final BluetoothPermissionState getBluetoothPermissionState() {
        return this.delegate.getBluetoothPermissionState();
    }

    @Override
    public final CacheStore getCacheStore() {
        return this.delegate.getCacheStore();
    }

    @Override
    public final AppConfigReader getAppConfigReader() {
        return this.delegate.getAppConfigReader();
    }

    @Override
    public final CoroutineDispatcher getIoDispatcher() {
        return this.delegate.getIoDispatcher();
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.delegate.getCoroutineScope();
    }

    @Override
    public final ReceiptBackup getReceiptBackup() {
        // This is the last of the five backupParticipants entries.
        return this.delegate.getReceiptBackup();
    }

    @Override
    public final Scope[] getScopes() {
        return this.delegate.getScopes();
    }

    @Override
    public final ThirdPartySecretBackup getThirdPartySecretBackup() {
        // This is the third entry of backupParticipants.
        return this.delegate.getThirdPartySecretBackup();
    }

    @Override
    public final TrustedEndpointPusher getTrustedEndpointPusher() {
        return this.delegate.getTrustedEndpointPusher();
    }

    /**
     * Each ListSupplier receives this instance before the constructor returns, but none of them
     * runs here. They run only on the first read of their Lazy, by which time delegate and
     * settings are already assigned.
     */
    public BackupComponent(DuoKitComponent appComponent) {
        this.delegate = appComponent;
        // The ids choose the branch in ListSupplier.invoke, so each must match its field: 0 for
        // the backup list, 2 for the restore list, 4 for BackupStatus, 3 for Settings2 and 1 for
        // Gson. The order of these assignments does not matter, because backupStatus reaches
        // settings only when it is read.
        this.backupParticipants = LazyKt.lazy(new ListSupplier(this, 0));
        this.restoreParticipants = LazyKt.lazy(new ListSupplier(this, 2));
        this.backupStatus = LazyKt.lazy(new ListSupplier(this, 4));
        this.settings = LazyKt.lazy(new ListSupplier(this, 3));
        this.gson = LazyKt.lazy(new ListSupplier(this, 1));
    }
}
