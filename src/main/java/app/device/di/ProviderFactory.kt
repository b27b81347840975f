/*
 * Builds one dependency of the shared DuoKitComponent on each call to invoke, chosen by the
 * integer kind fixed at construction. Every branch takes its inputs back out of that same
 * component, through its getters or by reading and casting its stored values, so this class
 * assembles objects but does not own them. Kinds backed by a file or directory go through
 * provideFile and provideDirectory. Some consumers receive a fresh ProviderFactory for a file kind
 * instead of the file itself, so the file is created only when they call it. Because the class is
 * also a zero-argument function, an instance can be passed anywhere a () -> Any provider is
 * expected.
 */
package app.device.di

import pelrozo.AutoRestoreFeature
import pelrozo.AutoRestoreKeyStore
import pelrozo.BackupSettings
import pelrozo.DriveBackupManager
import pelrozo.DriveBackupStore
import pelrozo.DriveManager
import pelrozo.PrivateKeyBackupStore
import pelrozo.PrivateKeyRestoreHandler
import pelrozo.ReceiptBackup
import accounts.OtpAccount
import activation.AccountEnroller
import android.app.admin.DevicePolicyManager
import android.net.Uri
import android.util.AtomicFile
import app.account.adapter.AccountAdapter
import app.account.adapter.LogoAccountAdapter
import app.account.adapter.ValueAdapter
import app.account.store.AccountRepository
import app.account.store.AccountStore2
import app.account.store.AccountsBackupStore
import app.account.store.AppComponents
import app.accounts.OtpGenerator
import app.analytics.AppInstallIdHolder
import app.consent.BluetoothPermissionState
import app.di.FeatureFlags
import app.di.FeatureRepository
import app.http2.SafetyNetStarter
import clock.Clock
import com.welsarix.duokit.model.DeviceInfo
import com.welsarix.duokit.model.DuoError
import exceptions.ExceptionProvider
import java.io.File
import java.lang.annotation.Annotation
import kotlin.jvm.internal.Lambda
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import security.checkup.MitaLinRepository
import serialization.AccountSerializer
import app.integrity.ApplicationProvider
import app.keystore.KeyEncryptionManager
import app.keystore.SymmetricUtils
import app.settingsbackup.AnalyticsSettingsPair
import app.settingsbackup.SettingsBackupParser
import com.welsarix.duokit.model.SystemBackupInfoSource
import retrofit2.Retrofit
import app.analytics2.AnalyticsStateStore
import kotlin.time.Duration
import unnamed.BiometricManagerHolder
import unnamed.DeviceInfoFormatter
import unnamed.LocationStatusReporter
import unnamed.PlatformAuthenticatorReporter
import unnamed.WearableStatusUpdater

/**
 * Creates one of the [DuoKitComponent]'s dependencies on demand; [kind] selects which one.
 */
class ProviderFactory(
    @JvmField val component: DuoKitComponent,
    @JvmField val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Maps a file kind to the name of the AtomicFile created through the component. Kinds 11 and
     * 13 resolve to the same name, so their two consumers share one file on disk. The else branch
     * is what kind 16 reaches, and any unlisted kind also lands there rather than failing, so
     * calling this from a non-file kind quietly yields the receipt file.
     */
    fun provideFile(): AtomicFile {
        return when (kind) {
            4 -> DuoKitComponent.createInternalFile(component, "accounts_backup.json")
            5 -> DuoKitComponent.createInternalFile(component, "accounts.json")
            11 -> DuoKitComponent.createInternalFile(component, "ir_private_key_backup.json")
            13 -> DuoKitComponent.createInternalFile(component, "ir_private_key_backup.json")
            else -> DuoKitComponent.createInternalFile(component, "backup_receipt.json")
        }
    }

    /**
     * Kind 1 nests a logos directory inside whatever component.storageDir holds, and the cast
     * fails if that value is not a File. Every other kind, which invoke uses for 8, gets a duokit
     * directory under the application's files directory.
     */
    fun provideDirectory(): File {
        return when (kind) {
            1 -> DuoKitComponent.createInternalDirectory(component, component.storageDir.value as File, "logos")
            else -> DuoKitComponent.createInternalDirectory(component, component.application.filesDir, "duokit")
        }
    }

    /**
     * Each call constructs a new object and nothing is cached here, so any sharing of a result
     * depends on how the component stores it. An unknown kind does not throw: it falls through to
     * the FeatureFlags branch at the end.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Reads the same accountsBackupFile and accountSerializer entries that
                // AccountStore2 receives in kind 3, so both stores see one backup file through one
                // serialization.
                AccountsBackupStore(component.accountsBackupFile.value as AtomicFile, component.accountSerializer.value as AccountSerializer)
            }
            1 -> {
                provideDirectory()
            }
            2 -> {
                // Two distinct Gson instances are passed: the component's general one from getGson
                // and the separate accountGson entry.
                AccountSerializer(
                    component.getGson(),
                    component.accountGson.value as Gson,
                    component.getClock(),
                    component.symmetricUtils.value as SymmetricUtils
                )
            }
            3 -> {
                // Gets both the main accounts file and the backup file along with the serializer,
                // so its reads and writes use the same format as AccountsBackupStore.
                AccountStore2(
                    component.accountsFile.value as AtomicFile,
                    component.accountsBackupFile.value as AtomicFile,
                    component.getLogoStorage(),
                    component.getLogoCreator(),
                    component.accountSerializer.value as AccountSerializer
                )
            }
            4 -> {
                provideFile()
            }
            5 -> {
                provideFile()
            }
            6 -> {
                // A new SafetyNetStarter is constructed for every repository built here.
                // playIntegrityCheck and proactivePushTokenRefresh are read from getKeyStore() at
                // that moment rather than later.
                AccountRepository(
                    component.getRequestClient(),
                    component.getLogoCreator(),
                    component.getLogoStorage(),
                    component.getUriColorCache(),
                    component.getPushRegistrar(),
                    component.getKeystoreCrypto(),
                    component.getViewUtils(),
                    component.getDuoApiClient(),
                    SafetyNetStarter(component.application),
                    component.applicationProvider.value as ApplicationProvider,
                    component.getDuoRestoreRepository(),
                    component.appComponents.value as AppComponents,
                    component.getKeyStore().playIntegrityCheck,
                    component.getEncryptedAccountStore(),
                    component.getAutoRestoreFeature(),
                    component.getAutoRestoreKeyStore(),
                    component.getKeyStore().proactivePushTokenRefresh
                )
            }
            7 -> {
                AppInstallIdHolder(component.getSettings().appInstallId)
            }
            8 -> {
                provideDirectory()
            }
            9 -> {
                // All three autoRestore values come from getKeyStore() at construction time, next
                // to the request client.
                AutoRestoreFeature(
                    component.getKeyStore().autoRestore,
                    component.getKeyStore().autoRestoreForVendorProd,
                    component.getKeyStore().autoRestoreForAllAkeys,
                    component.getRequestClient()
                )
            }
            10 -> {
                AutoRestoreKeyStore(component.getKeystoreCrypto(), component.keyEncryptionManager.value as KeyEncryptionManager, component.getRequestClient())
            }
            11 -> {
                provideFile()
            }
            12 -> {
                // Receives a new ProviderFactory of kind 11 rather than an opened file, so
                // ir_private_key_backup.json is only created when the store invokes that provider.
                PrivateKeyBackupStore(
                    component.getAutoRestoreFeature(),
                    component.getRequestClient(),
                    ProviderFactory(component, 11),
                    component.application.filesDir
                )
            }
            13 -> {
                provideFile()
            }
            14 -> {
                // Its kind 13 provider resolves to the same file name as the backup store's kind
                // 11 provider, so the handler reads what PrivateKeyBackupStore writes.
                PrivateKeyRestoreHandler(
                    ProviderFactory(component, 13),
                    component.getGson(),
                    component.getAutoRestoreKeyStore()
                )
            }
            15 -> {
                // Hierarchy adapters also match subclasses of OtpAccount and OtpGenerator, while
                // registerTypeAdapter for ByteArray, Uri and Clock matches only those exact types.
                // Pretty printing makes the produced JSON indented.
                val builder = GsonBuilder()
                builder.setPrettyPrinting()
                builder.registerTypeHierarchyAdapter(OtpAccount::class.java, LogoAccountAdapter(component.application))
                builder.registerTypeHierarchyAdapter(OtpGenerator::class.java, AccountAdapter(component.getClock(), 1))
                builder.registerTypeAdapter(ByteArray::class.java, ValueAdapter(0))
                builder.registerTypeAdapter(Uri::class.java, ValueAdapter(1))
                builder.registerTypeAdapter(Clock::class.java, AccountAdapter(component.getClock(), 0))
                builder.create()
            }
            16 -> {
                provideFile()
            }
            17 -> {
                // The kind 16 provider reaches provideFile's else branch, so receipts go to
                // backup_receipt.json, created only when ReceiptBackup calls the provider.
                ReceiptBackup(
                    component.application,
                    ProviderFactory(component, 16),
                    component.getAutoRestoreFeature(),
                    component.getClock(),
                    component.getDeviceInfo(),
                    component.getAccountsRepository(),
                    component.getBackupSettings(),
                    component.application.filesDir,
                    component.getGson()
                )
            }
            18 -> {
                // Wraps the settings entry that records whether the BLE permission prompt was
                // viewed.
                BluetoothPermissionState(component.application, component.getSettings().viewedBlePermissionPrompt)
            }
            19 -> {
                // Takes playIntegrityCheck from getKeyStore() once, when the repository is built.
                MitaLinRepository(
                    component.getDeviceInfo(),
                    component.getSharedPreferences(),
                    component.getKeyStore().playIntegrityCheck
                )
            }
            20 -> {
                // The cast is to a non-null type, so this throws if getSystemService returns null
                // for the device policy service.
                val devicePolicyManager =
                    component.application.getSystemService("device_policy") as DevicePolicyManager
                // analyticsStateStore is wrapped in lazy, so its !! check and cast run only on
                // first use inside WearableStatusUpdater, not while DeviceInfo is built. A null
                // store therefore fails later, at that first use.
                DeviceInfo(
                    component.application,
                    devicePolicyManager,
                    component.getWearConnectionChecker(),
                    component.getBluetoothPermissionState(),
                    component.getAppInstallIdHolder(),
                    component.systemBackupInfoSource.value as SystemBackupInfoSource,
                    component.getSettings().fcmTokenCreationTime,
                    component.getClock(),
                    // No remote Bluetooth attempt timeout is configured; it is reported as Infinity.
                    { Duration.INFINITE },
                    WearableStatusUpdater(
                        DeviceInfoFormatter(component.getGson()),
                        component.getSettings().wearableDeviceInfo,
                        lazy { component.analyticsStateStore!!.value as AnalyticsStateStore }
                    ),
                    component.getSettings().bleBondState,
                    BiometricManagerHolder(component.application),
                    component.getAppConfigReader(),
                    platformAuthenticatorReporter = PlatformAuthenticatorReporter(),
                    locationStatusReporter = LocationStatusReporter(component.application)
                )
            }
            21 -> {
                // Builds the sign-in based Drive manager from the sign-in helpers and the backup
                // settings.
                DriveManager(component.getSignInUtils(), component.getSignInOptions(), component.getBackupSettings())
            }
            22 -> {
                // Uses the component's stored driveManager entry rather than constructing a new
                // DriveManager, so it shares whatever instance that entry holds.
                DriveBackupStore(component.driveManager.value as DriveManager)
            }
            23 -> {
                // Shares the auto-restore feature and key store getters with AccountRepository, so
                // enrollment and the repository use the same auto-restore configuration.
                AccountEnroller(
                    component.getDuoApiClient(),
                    component.getPushRegistrar(),
                    component.getRequestClient(),
                    component.getViewUtils(),
                    component.getAutoRestoreFeature(),
                    component.getAutoRestoreKeyStore()
                )
            }
            24 -> {
                // Bundles the application, the MitaLin repository and the logo and colour helpers
                // into one object, which AccountRepository reads back from the component in kind
                // 6.
                AppComponents(
                    component.application,
                    component.getMitaLinRepository(),
                    component.getLogoCreator(),
                    component.getLogoStorage(),
                    component.getUriColorCache()
                )
            }
            // Asks Retrofit for a converter from a response body to DuoError, with no annotations.
            // Retrofit throws IllegalArgumentException if none of its converter factories can
            // handle that type.
            25 -> {
                (component.retrofit.value as Retrofit).responseBodyConverter<Any>(DuoError::class.java, arrayOf<kotlin.Annotation>())
            }
            26 -> {
                // ExceptionProvider.manager is read while this object is built, so it must be set
                // before this kind is first invoked, or construction aborts.
                DriveBackupManager(
                    component.getRequestClient(),
                    component.accountsBackupStore.value as AccountsBackupStore,
                    component.driveBackupStore.value as DriveBackupStore,
                    component.getPolicyStore(),
                    component.accountSerializer.value as AccountSerializer,
                    component.settingsBackupParser.value as SettingsBackupParser,
                    component.getBackupSettings(),
                    component.analyticsSettingsPair.value as AnalyticsSettingsPair,
                    ExceptionProvider.manager
                        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")
                )
            }
            27 -> {
                // Combines the policy store with eight settings entries, each taken from
                // getSettings() as the object is built.
                BackupSettings(
                    component.getPolicyStore(),
                    component.getSettings().backupAndRestore,
                    component.getSettings().otpSecretBackup,
                    component.getSettings().backupDisconnected,
                    component.getSettings().backupAccountName,
                    component.getSettings().backupPostrestSigninUsage,
                    component.getSettings().silenceDuoRestore,
                    component.getSettings().silenceThirdPartyRestore,
                    component.getSettings().backupAndRestoreReceipt
                )
            }
            28 -> {
                // Local feature overrides from settings are passed alongside the app config and
                // Gson.
                FeatureRepository(component.getAppConfig(), component.getGson(), component.getSettings().localFeatureOverrides)
            }
            else -> {
                // Reached by any kind above 28 or below 0, not just the next number in sequence.
                FeatureFlags(component.getFeatureRepository())
            }
        }
    }
}
