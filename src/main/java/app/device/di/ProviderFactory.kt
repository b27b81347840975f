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
import app.account.adapter.ClockTypeAdapter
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
import pg.o_2
import security.checkup.MitaLinRepository
import serialization.AccountSerializer

/**
 * Creates one of the [DuoKitComponent]'s dependencies on demand; [kind] selects which one.
 */
class ProviderFactory(
    @JvmField val component: DuoKitComponent,
    @JvmField val kind: Int,
) : Lambda<Any>(0), () -> Any {

    /**
     * Any kind not listed, including 16, falls through to the receipt file, so a new file-backed
     * kind needs its own branch here.
     */
    fun provideFile(): AtomicFile {
        return when (kind) {
            4 -> DuoKitComponent.createInternalFile(component, "accounts_backup.json")
            5 -> DuoKitComponent.createInternalFile(component, "accounts.json")
            // Kinds 11 and 13 resolve to the same file name, so the backup store (12) and the
            // restore handler (14) share one file on disk.
            11 -> DuoKitComponent.createInternalFile(component, "ir_private_key_backup.json")
            13 -> DuoKitComponent.createInternalFile(component, "ir_private_key_backup.json")
            else -> DuoKitComponent.createInternalFile(component, "backup_receipt.json")
        }
    }

    /**
     * Kind 1 puts "logos" under the component's storage dir; every other kind, which is 8 in
     * practice, gets "duokit" under the app's files dir.
     */
    fun provideDirectory(): File {
        return when (kind) {
            1 -> DuoKitComponent.createInternalDirectory(component, component.storageDir, "logos")
            else -> DuoKitComponent.createInternalDirectory(component, component.application.filesDir, "duokit")
        }
    }

    /**
     * Every call builds a fresh object and no result is cached here, so calling this twice for the
     * same kind yields two separate instances.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                AccountsBackupStore(component.accountsBackupFile, component.accountSerializer)
            }
            1 -> {
                provideDirectory()
            }
            2 -> {
                AccountSerializer(
                    component.gson,
                    component.backupGson,
                    component.accountSerializerSettings,
                    component.cryptoManager
                )
            }
            3 -> {
                AccountStore2(
                    component.accountsFile,
                    component.accountsBackupFile,
                    component.accountEvents,
                    component.platformInfo,
                    component.accountSerializer
                )
            }
            4 -> {
                provideFile()
            }
            5 -> {
                provideFile()
            }
            6 -> {
                AccountRepository(
                    component.accountStore,
                    component.platformInfo,
                    component.accountEvents,
                    component.platformServices,
                    component.sessionManager,
                    component.privateKeyStore,
                    component.requestClient,
                    component.sessionGuard,
                    SafetyNetStarter(component.application),
                    component.eventReporter,
                    component.restoreManager,
                    component.appComponents,
                    component.features.mitaLin,
                    component.pushRegistrar,
                    component.autoRestoreFeature,
                    component.autoRestoreKeyStore,
                    component.features.accounts
                )
            }
            7 -> {
                AppInstallIdHolder(component.settings.appInstallIdSetting)
            }
            8 -> {
                provideDirectory()
            }
            9 -> {
                AutoRestoreFeature(
                    component.features.autoRestore,
                    component.features.autoRestoreForProd,
                    component.features.autoRestoreForAllAkeys,
                    component.accountStore
                )
            }
            10 -> {
                AutoRestoreKeyStore(component.privateKeyStore, component.cryptoManager, component.accountStore)
            }
            11 -> {
                provideFile()
            }
            // The file is handed over as an uncalled factory of kind 11, so it is created only
            // when the store invokes it, not when the store is built.
            12 -> {
                PrivateKeyBackupStore(
                    component.autoRestoreFeature,
                    component.accountStore,
                    ProviderFactory(component, 11),
                    component.application.filesDir
                )
            }
            13 -> {
                provideFile()
            }
            // As with kind 12, the shared private-key file comes through a factory of kind 13 and
            // is created only on demand.
            14 -> {
                PrivateKeyRestoreHandler(
                    ProviderFactory(component, 13),
                    component.gson,
                    component.autoRestoreKeyStore
                )
            }
            // The adapter set is fixed when this kind is built. Each invocation builds a new
            // instance, which does not pick up later changes to the component's clock.
            15 -> {
                val builder = o_2()
                builder.n = true
                builder.c(OtpAccount::class.java, AccountAdapter(component.application))
                builder.c(OtpGenerator::class.java, ClockTypeAdapter(component.clock, 1))
                builder.b(ValueAdapter(0), ByteArray::class.java)
                builder.b(ValueAdapter(1), Uri::class.java)
                builder.b(ClockTypeAdapter(component.clock, 0), Clock::class.java)
                builder.a()
            }
            16 -> {
                provideFile()
            }
            // The receipt file is passed as a factory of kind 16 and so reaches the else branch of
            // provideFile.
            17 -> {
                ReceiptBackup(
                    component.application,
                    ProviderFactory(component, 16),
                    component.autoRestoreFeature,
                    component.clock,
                    component.deviceInfo,
                    component.accountProvider,
                    component.backupSettings,
                    component.application.filesDir,
                    component.gson
                )
            }
            18 -> {
                BluetoothPermissionState(component.application, component.settings.viewedSetting)
            }
            19 -> {
                MitaLinRepository(
                    component.deviceInfo,
                    component.preferences,
                    component.features.mitaLin
                )
            }
            // "device_policy" is the value of Context.DEVICE_POLICY_SERVICE. If the service lookup
            // returns null, the non-null cast throws a NullPointerException.
            20 -> {
                val devicePolicyManager =
                    component.application.getSystemService("device_policy") as DevicePolicyManager
                DeviceInfo(
                    component.application,
                    devicePolicyManager,
                    component.deviceProperties,
                    component.bluetoothPermissionState,
                    component.appInstallIdHolder,
                    component.systemBackupInfoSource,
                    component.settings.leaveAppSetting,
                    component.clock
                )
            }
            21 -> {
                DriveManager(component.googleSignIn, component.signInOptions, component.backupSettings)
            }
            22 -> {
                DriveBackupStore(component.driveManager)
            }
            23 -> {
                AccountEnroller(
                    component.sessionGuard,
                    component.sessionManager,
                    component.accountStore,
                    component.requestClient,
                    component.autoRestoreFeature,
                    component.autoRestoreKeyStore
                )
            }
            24 -> {
                AppComponents(
                    component.application,
                    component.mitaLinRepository,
                    component.platformInfo,
                    component.accountEvents,
                    component.platformServices
                )
            }
            25 -> {
                component.retrofit.d(DuoError::class.java, arrayOf<Annotation>())
            }
            // The manager must be set before this kind is first requested, or an
            // IllegalStateException is thrown instead of building the manager.
            26 -> {
                DriveBackupManager(
                    component.accountStore,
                    component.accountsBackupStore,
                    component.driveBackupStore,
                    component.backupPreferences,
                    component.accountSerializer,
                    component.driveUploader,
                    component.backupSettings,
                    component.driveClient,
                    ExceptionProvider.manager
                        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")
                )
            }
            27 -> {
                BackupSettings(
                    component.backupPreferences,
                    component.settings.backupSetting,
                    component.settings.otpSecretSetting,
                    component.settings.disconnectedSetting,
                    component.settings.accountNameSetting,
                    component.settings.backupPostRestSignInUsageSetting,
                    component.settings.silenceRestoreSetting,
                    component.settings.backupAndRestoreReceiptSetting,
                    component.settings.chunkUploadSizeSetting
                )
            }
            28 -> {
                FeatureRepository(component.appConfig, component.gson, component.settings.featureOverridesSetting)
            }
            else -> {
                FeatureFlags(component.featureRepository)
            }
        }
    }
}
