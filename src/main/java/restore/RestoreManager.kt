/*
 * Runs the cloud-backup restore flow, mapping every outcome to a pelrozo.BackupBase step or error
 * cause. Most public steps post a loading dialog, query DuoRestoreRepository, then pop the dialog
 * and turn the result into a RestoreSteps success or an error cause. UI work is never done here
 * directly: it is posted as functions of a NavController to actionQueue, and an observer runs
 * them. startRestore first checks the last signed-in account and its scopes, then
 * checkBackedUpAccounts hands a successful status to applyBackup. applyBackup writes accounts
 * locally, applies analytics and restore settings, caches the backup in DriveBackupProvider and
 * may queue navigation for choosing secrets.
 */
package restore

import android.app.Application
import android.content.Intent
import androidx.annotation.StringRes
import app.push2.ErrorResult
import app.push2.SuccessResult
import app.account.store.AccountsRepository
import app.analytics.AnalyticsManager
import app.analytics2.UserPropertyLogger
import app.core.AccountSettings
import app.restore.BackupRestoreErrorState
import app.ui.support.OwnerScopedLiveData
import pelrozo.BackupRestoreState
import pelrozo.BackupClientStub
import pelrozo.BackupSettings
import pelrozo.DuoRestoreRepository
import pelrozo.DuoSignInRequirement
import pelrozo.NeedsReauth
import pelrozo.NoAccountSignInRequirement
import pelrozo.OtherCause
import pelrozo.RequiresPermissionDuringSignIn
import pelrozo.RestoreDependencies
import pelrozo.RestoreException
import pelrozo.SimpleRestoreStep
import pelrozo.RestoreSteps
import pelrozo.SignInUtils
import pelrozo.AccountKindPredicate
import pelrozo.UnableToUpdateBackup
import analytics.errors.DevAnalyticsException
import analytics.events.AccountsFoundEvent
import analytics.events.NoAccountsFoundEvent
import analytics.events.ThirdPartySecretsFoundEvent
import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue
import com.welsarix.duomobile.R
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import exceptions.ExceptionProvider
import io.Analytics
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.TimeoutException
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.welsarix.duomobile.ui.base.LoadingDialogFragmentArgs
import pelrozo.DriveBackupProvider
import accounts.OtpAccount
import timber.log.Timber

/**
 * Sign into Drive/data source
 * Check backups for 3rd party secrets
 * Save settings
 * Show prompt to restore third party secrets
 */
class RestoreManager internal constructor(
    internal val application: Application,
    internal val googleSignIn: SignInUtils,
    internal val scopes: Array<Scope>,
    private val restoreRemoteOperationsClient: DuoRestoreRepository,
    private val restoreLocalOperationsClient: RestoreDependencies,
    private val duoRestoreSettings: BackupSettings,
    private val driveBackupProvider: DriveBackupProvider,
    private val signInOptions: GoogleSignInOptions,
    private val analyticsEmitter: UserPropertyLogger,
    private val analyticsManager: AnalyticsManager,
    private val accountsRepository: AccountsRepository,
    private val enrollmentSettings: AccountSettings
) {

    /**
     * This is read once, at construction, so building a RestoreManager throws
     * IllegalStateException if ExceptionProvider.manager is still null.
     */
    private val exceptionManager = ExceptionProvider.manager
        ?: throw IllegalStateException("ExceptionProvider's manager accessed before initializing.  If testing, please call `ExceptionProvider.setExceptionManager(mock())` first.")
    /**
     * UI work is queued as functions of a NavController so the manager never holds one; whoever observes
     * the queue runs them.
     */
    private val actionQueue: OwnerScopedLiveData =
        OwnerScopedLiveData()
    /**
     * Both names refer to the same object, so observers of this property receive every action
     * posted through sendAction.
     */
    val actionQueueAlias: OwnerScopedLiveData =
        actionQueue


    var isBusy = false

    /**
     * When set, applying a backup stops after offering the found secrets.
     */
    var isCancelled = false

    /**
     * On error the dialog is popped here before the failure is converted. On success applyBackup
     * takes over, and it pops the dialog itself in both of its branches.
     */
    suspend fun checkBackedUpAccounts(chooseAccountsDuringRestore: Boolean): pelrozo.BackupBase {
        Analytics.log()
        showProgress(R.string.checking_for_backed_up_accounts_message)
        return when (val status = restoreRemoteOperationsClient.requestStatusFromServer()) {
            is ErrorResult<*> -> {
                Analytics.logFailure()
                resetUi()
                exceptionToResult(status.throwable)
            }
            is SuccessResult<BackupRestoreState> -> applyBackup(status.data, chooseAccountsDuringRestore)
        }
    }

    /**
     * The dialog is popped before the status is inspected, so it closes on both paths. Only
     * success turns backup off and returns secondStep.
     */
    suspend fun disableThirdPartyRestore(): pelrozo.BackupBase {
        showProgress(R.string.disabling_third_party_restore_text)
        val status = restoreRemoteOperationsClient.loadStatusAndCache()
        resetUi()
        return when (status) {
            is ErrorResult<*> -> {
                Analytics.logFailure()
                exceptionToResult(status.throwable)
            }
            is SuccessResult<*> -> {
                duoRestoreSettings.setBackupEnabled(false)
                pelrozo.SuccessResult(RestoreSteps.secondStep)
            }
        }
    }

    /**
     * resetUi runs in also after either branch, so on success the dialog closes only after
     * enableRestoreSettings has rewritten the settings and started sign-out.
     */
    suspend fun disableDuoRestore(): pelrozo.BackupBase {
        showProgress(R.string.disabling_duo_restore_text)
        return when (val status = restoreRemoteOperationsClient.fetchStatusWithTimeout()) {
            is ErrorResult<*> -> {
                Analytics.logFailure()
                exceptionToResult(status.throwable)
            }
            is SuccessResult<*> -> {
                enableRestoreSettings()
            }
        }.also {
            resetUi()
        }
    }


    /**
     * The dialog is popped before branching. The event code is 3 on error, 1 when the backup has
     * secrets and 2 when it does not.
     */
    suspend fun checkThirdPartyBackup(): pelrozo.BackupBase {
        Analytics.log()
        showProgress(R.string.checking_for_third_party_backup_message)
        val status = restoreRemoteOperationsClient.requestStatusFromServer()
        resetUi()
        return when (status) {
            is ErrorResult<*> -> {
                analyticsEmitter.logEvent(ThirdPartySecretsFoundEvent(3))
                Analytics.logFailure()
                exceptionToResult(status.throwable)
            }
            is SuccessResult<BackupRestoreState> -> {
                analyticsEmitter.logEvent(
                    ThirdPartySecretsFoundEvent(
                        if (status.data.hasSecrets()) {
                            1
                        } else 2
                    )
                )
                // RESTORE_3PR needs all four conditions: a generic account locally, plus accounts,
                // secrets and non-null sodiumParams in the backup. For example, a backup with
                // secrets but null sodiumParams goes to RESTORE_FLOW. Both routes return
                // thirdStep.
                when {
                    (accountsRepository.hasGenericAccount()
                            && status.data.hasAccounts()
                            && status.data.hasSecrets() && status.data.sodiumParams != null) -> {
                        // Writes to the shared static cache take the DriveBackupProvider class
                        // lock, the same lock applyBackup uses for its write.
                        synchronized(DriveBackupProvider::class.java) {
                            DriveBackupProvider.cachedBackup = status.data
                        }
                        sendAction(RestoreNavigationAction.RESTORE_3PR)
                    }
                    else -> sendAction(RestoreNavigationAction.RESTORE_FLOW)
                }
                pelrozo.SuccessResult(RestoreSteps.thirdStep)
            }
        }
    }

    /**
     * A resolution intent takes priority over the exception type: if extractResolutionIntent
     * returns one, the result is NeedsReauth carrying it. Otherwise UnknownHostException and both
     * timeout types map to the no-network title and description, and any other throwable maps to
     * the generic network error.
     */
    private fun exceptionToResult(e: Throwable) = extractResolutionIntent(e)?.let {
        pelrozo.ErrorResult(NeedsReauth(it))
    } ?: kotlin.run {
        val error = when (e) {
            is UnknownHostException, is TimeoutException, is SocketTimeoutException ->
                BackupRestoreErrorState.noNetworkError
            else -> BackupRestoreErrorState.genericNetworkError
        }
        pelrozo.ErrorResult(error.let {
            OtherCause(
                it.titleResId,
                it.descriptionResId
            )
        })
    }


    /**
     * Launches a network request.
     */
    suspend fun startRestore(chooseAccountsDuringRestore: Boolean): pelrozo.BackupBase {
        // The last signed-in account, as the sign-in storage holds it.
        val account = googleSignIn.getLastSignedInAccount(application)
        // If the account holds every scope in scopes, the backup check runs. Otherwise the account
        // is returned inside RequiresPermissionDuringSignIn.
        account?.let {
            Analytics.log(it.email)
            return if (SignInUtils.hasAllScopes(
                    it,
                    *scopes
                )
            ) checkBackedUpAccounts(
                chooseAccountsDuringRestore
            )
            else {
                Analytics.log()
                pelrozo.ErrorResult(
                    RequiresPermissionDuringSignIn(
                        it
                    )
                )
            }
        }
        // This is reached only when there is no signed-in account, because both branches inside
        // let return.
        Analytics.logNoAccount()
        return pelrozo.ErrorResult(
            NoAccountSignInRequirement.INSTANCE
        )
    }

    /**
     * The Status is read from the googleSignInStatus extra, and a null intent or a missing or
     * mistyped extra all give a null status code. The result is always an ErrorResult. A status
     * code of 7 maps to DuoSignInRequirement, and every other case, including null, maps to
     * BackupClientStub.
     */
    fun handleSignInResult(data: Intent?): pelrozo.ErrorResult {
        val status = data?.extras?.get("googleSignInStatus") as? Status
        val statusCode = status?.statusCode

        // Logging
        val exception = if (statusCode != null) {
            DevAnalyticsException(
                DevAnalyticsIssue.DRIVE_SIGN_IN_STATUS_ERROR,
                null,
                mapOf("status_code" to statusCode.toString())
            )
        } else {
            DevAnalyticsException(DevAnalyticsIssue.DRIVE_SIGN_IN_UNKNOWN_ERROR)
        }
        // A dev issue is logged on every call, with the status code attached when one exists.
        exceptionManager.logIssue(exception)

        // This pops the loading dialog that getSignInIntent posted.
        resetUi()

        return if (statusCode != null && statusCode == 7) {
            pelrozo.ErrorResult(DuoSignInRequirement.INSTANCE)
        } else {
            pelrozo.ErrorResult(BackupClientStub.INSTANCE)
        }
    }

    /**
     * Restores the backed up accounts and settings, turns on the restore setting, then enables restore.
     *
     * It can also trigger a navigation to ask if the found secrets should be restored.
     */
    suspend fun applyBackup(
        backup: BackupRestoreState,
        chooseAccountsDuringRestore: Boolean
    ): pelrozo.BackupBase {
        Analytics.log()
        when {
            backup.hasAccounts() -> {
                @Suppress("UNCHECKED_CAST")
                val accounts = Collections.unmodifiableList(backup.accounts!! as List<OtpAccount>)
                val accountRestorer = restoreLocalOperationsClient.accountRestorer
                Analytics.log()
                // An IOException while storing accounts is logged and swallowed. Restoring
                // settings and the remote step still go ahead even if no account was written.
                try {
                    accountRestorer.accountStorage.addAccounts(accounts)
                } catch (e: IOException) {
                    Analytics.logFailure()
                    accountRestorer.exceptionReporter.logIssue(
                        DevAnalyticsException(DevAnalyticsIssue.TPR_UNABLE_TO_RESTORE_ACCOUNTS, e)
                    )
                }

                // This checks the repository after the write, so the flag also becomes true when
                // accounts already existed locally but the write failed.
                if (accountsRepository.hasAccounts()) {
                    enrollmentSettings.hasSuccessfullyApprovedPushSetting.value = true
                }

                // The two anyMatch calls test the backup's accounts with AccountKindPredicate for
                // kinds 1 and 0. A null list counts as false.
                analyticsEmitter.logEvent(
                    AccountsFoundEvent(
                        backup.hasAccounts(),
                        backup.accounts?.stream()
                            ?.anyMatch(AccountKindPredicate(1)) ?: false,
                        backup.accounts?.stream()
                            ?.anyMatch(AccountKindPredicate(0)) ?: false,
                        backup.hasSecrets(),
                        backup.hasIrEnabledDuoAccount()
                    )
                )
            }
            else -> {
                analyticsEmitter.logEvent(NoAccountsFoundEvent.EMPTY)
            }
        }

        // Analytics preferences change only when the backup includes backupData; otherwise the
        // current ones stay.
        val settingsBackup = backup.backupData
        settingsBackup?.let {
            Analytics.logBackupData()
            analyticsManager.setAnalyticsEnabled(
                it.analyticsTrackingEnabled,
                it.analyticsDisclosureAcknowledged
            )
        }
        // The setting is turned on before restoreIfEnabled is called. The error branch turns it
        // back off.
        duoRestoreSettings.backupAndRestoreSetting.value = true

        when (val result = restoreRemoteOperationsClient.restoreIfEnabled()) {
            is SuccessResult<*> -> {
                Analytics.log()

                duoRestoreSettings.silenceDuoRestoreSetting.value = true

                // The backup is cached under the class lock only after a successful
                // restoreIfEnabled.
                synchronized(DriveBackupProvider::class.java) {
                    DriveBackupProvider.cachedBackup = backup
                }

                resetUi()

                // thirdPartySecrets needs an IR-enabled Duo account. duoSecrets needs secrets plus
                // non-null sodiumParams. For example, a backup with accounts and secrets but no
                // sodiumParams and no IR account makes both false and posts
                // BACKUP_FOUND_NO_IR_NO_3PR.
                val thirdPartySecrets = backup.hasAccounts() && backup.hasIrEnabledDuoAccount()
                val duoSecrets = backup.hasAccounts() && backup.hasSecrets()
                && backup.sodiumParams != null
                when {
                    // Navigation is posted only when chooseAccountsDuringRestore is true and the
                    // backup has accounts. Otherwise nothing is queued and SimpleRestoreStep.step
                    // is returned.
                    chooseAccountsDuringRestore && backup.hasAccounts() -> {
                        when {
                            thirdPartySecrets || duoSecrets -> BackupFoundNavigation(
                                this,
                                thirdPartySecrets,
                                duoSecrets
                            )
                            else -> null
                        }?.let {
                            sendAction(it)
                            // isCancelled is read only after the secrets prompt has been posted. A
                            // cancelled run returns fourthStep instead of SimpleRestoreStep.step.
                            if (isCancelled) {
                                return pelrozo.SuccessResult(RestoreSteps.fourthStep)
                            }
                        } ?: sendAction(RestoreNavigationAction.BACKUP_FOUND_NO_IR_NO_3PR)
                    }
                }
                return pelrozo.SuccessResult(SimpleRestoreStep.step)
            }
            is ErrorResult<*> -> {
                // On failure both backup settings are switched off. A RestoreException maps to the
                // storage-exceeded description, network and timeout errors to the no-network
                // texts, and anything else to the generic description.
                Analytics.logFailure()
                duoRestoreSettings.backupAndRestoreSetting.value = false
                duoRestoreSettings.setBackupEnabled(false)
                resetUi()
                val error = result.throwable
                return pelrozo.ErrorResult(
                    when (error) {
                        is UnknownHostException,
                        is SocketTimeoutException,
                        is TimeoutException -> {
                            UnableToUpdateBackup(
                                R.string.backup_restore_no_network_error_title,
                                R.string.backup_restore_no_network_error_description
                            )
                        }
                        is RestoreException -> UnableToUpdateBackup(
                            R.string.backup_generic_network_error_title,
                            R.string.backup_restore_storage_exceeded_description
                        )
                        else ->
                            UnableToUpdateBackup(
                                R.string.backup_generic_network_error_title,
                                R.string.backup_restore_generic_network_error_description
                            )
                    }
                )
            }
        }
    }

    /**
     * An open loading dialog is popped first, then navigation to the loading dialog is queued with
     * mesId as its message.
     */
    private fun showProgress(@StringRes mesId: Int) {
        Analytics.log(mesId)
        resetUi()
        sendAction { navController: NavController ->
            navController.navigate(R.id.nav_main_networking_loading_dialog, LoadingDialogFragmentArgs(mesId).toBundle(), null)
        }
    }

    /**
     * Signs out of Google and resets the restore settings.
     */
    fun enableRestoreSettings(): pelrozo.SuccessResult {
        // Sign-out is asynchronous, and its listeners run on the main executor. The settings below
        // are written immediately without waiting for it. On success, ANALYTICS_FLUSH is invoked
        // with a null NavController.
        SignInUtils.getSignInClient(application, signInOptions).signOut().apply {
            addOnSuccessListener(ContextCompat.getMainExecutor(application)) { RestoreNavigationAction.ANALYTICS_FLUSH.invoke(null) }
            addOnFailureListener(ContextCompat.getMainExecutor(application)) { Timber.w(it, "Google sign-out failed") }
        }

        //set some settings
        duoRestoreSettings.silenceDuoRestoreSetting.value = true
        // The receipt and the backup account name are cleared, and restore prompts are silenced.
        duoRestoreSettings.backupAndRestoreReceiptSetting.value = null
        Analytics.log()

        duoRestoreSettings.backupAccountNameSetting.value = null
        duoRestoreSettings.setBackupEnabled(false)

        duoRestoreSettings.backupAndRestoreSetting.value = false

        duoRestoreSettings.setBackupEnabled(false)

        // Clearing this flag makes RestoreErrorChecker.hasError report false until
        // updateErrorState finds a new error.
        duoRestoreSettings.backupDisconnectedSetting.value = false
        return pelrozo.SuccessResult(RestoreSteps.firstStep)
    }

    fun getSignInIntent(): Intent {
        // The loading dialog is queued before the intent is returned. handleSignInResult pops it
        // once the sign-in result arrives.
        showProgress(R.string.connecting_to_google_drive_message)
        return SignInUtils.getSignInClient(application, signInOptions).signInIntent
    }

    /**
     * This queues POP_LOADING_DIALOG. Most public steps call it on both their success and error
     * paths.
     */
    internal fun resetUi() {
        Analytics.log()
        sendAction(RestoreNavigationAction.POP_LOADING_DIALOG)
    }

    /**
     * Every UI effect passes through here as a function of a NavController.
     * RestoreNavigationAction values, BackupFoundNavigation and the showProgress lambda are all
     * posted the same way.
     */
    private fun sendAction(action: Function1<*, *>) {
        actionQueue.setValue(action)
    }
}
