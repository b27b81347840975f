/*
 * Runs a backup-and-restore settings flow: it fetches a cloud backup through PageRepository, saves
 * its accounts, updates uiState flags and turns each outcome into a BackupResult. UI side effects
 * are UiCommand objects posted to mutableEvents and read by observers through events.
 * enableDuoRestore and enableBackupRestore check the granted scopes, then call
 * checkBackedUpAccounts, which passes a fetched backup to restoreBackup. Most failures are mapped
 * by toErrorResult; restoreBackup maps a completeRestore failure itself. A successful restore or
 * third-party check stores the backup in SharedInstanceHolder.sharedInstance under a lock on that
 * class.
 */
package unnamed

import android.app.Application
import android.content.Intent

import androidx.activity.result.IntentSenderRequest

import com.welsarix.duomobile.R
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.TimeoutException

class BackupRestoreController(
    val application: Application,
    val scopes: Array<Scope>,
    val repository: PageRepository,
    val backupStore: BackupHolder,
    val uiState: ClassicRestoreSettings,
    val eventsBus: SharedInstanceHolder,
    val syncGateway: EventLogger,
    val accountStrategy: AccountManager,
    val routingHost: AccountSource,
    val navActions: ViewStateFactory,
    val identityHolder: SessionGuard,
    val googleSignInScreen: DriveAccountManager,
) {
    /**
     * Only emit posts here; events is the same stream under its read-only type, for observers.
     */
    val mutableEvents = ReadStream()
    val events: ReadStream = mutableEvents

    /**
     * Posts the dismiss command before the status command, so a new status message follows any
     * progress already showing rather than stacking on it.
     */
    fun showStatus(messageRes: Int) {
        CiStaticFacade.resume()
        dismissProgress()
        emit(StatusUpdateFunction(messageRes, 5))
    }

    /**
     * Calls checkBackedUpAccounts with showPrompt fixed to true. If any scope in scopes is missing
     * it returns DuoAuthFailureState and touches no backup.
     */
    suspend fun enableDuoRestore(): BackupResult {
        dismissProgress()
        if (!googleSignInScreen.hasScopes(application, *scopes)) {
            return ErrorResult(DuoAuthFailureState)
        }
        return checkBackedUpAccounts(true)
    }

    /**
     * Same scope gate as enableDuoRestore, but it returns BackupAuthFailureState, does not dismiss
     * progress first and lets the caller decide on the prompt.
     */
    suspend fun enableBackupRestore(showPrompt: Boolean): BackupResult {
        if (!googleSignInScreen.hasScopes(application, *scopes)) {
            CiStaticFacade.resume()
            return ErrorResult(BackupAuthFailureState)
        }
        return checkBackedUpAccounts(showPrompt)
    }

    /**
     * fetchAndCache must succeed before disableBackup revokes access; on failure the uiState flags
     * stay unchanged. Progress is dismissed on both branches.
     */
    suspend fun disableDuoRestore(): BackupResult {
        showStatus(R.string.disabling_duo_restore_text)
        val fetchResult = repository.fetchAndCache()
        val result = when (fetchResult) {
            is PageResultSuccess -> disableBackup()
            is Failure -> {
                val e = fetchResult.throwable
                CiStaticFacade.stop()
                toErrorResult(e)
            }
        }
        dismissProgress()
        return result
    }

    /**
     * Always returns an ErrorResult. A null intent or a missing status extra counts as a cancel,
     * as does any code other than 7, for example 8.
     */
    fun handleSignInResult(intent: Intent?): ErrorResult {
        val status: Status? = if (intent != null) {
            IntentExtras.get(intent, "googleSignInStatus", Status::class.java)
        } else {
            null
        }
        val statusCode: Int? = status?.statusCode
        dismissProgress()
        // Status code 7 signals a network error
        if (statusCode == null || statusCode != 7) {
            return ErrorResult(SignInCancelState)
        }
        return ErrorResult(SignInErrorState)
    }

    /**
     * The fetched value is cast to BaseAccountBackupProto2, so a success holding any other type
     * throws ClassCastException here.
     */
    suspend fun checkBackedUpAccounts(showPrompt: Boolean): BackupResult {
        CiStaticFacade.resume()
        showStatus(R.string.checking_for_backed_up_accounts_message)
        return when (val result = repository.fetchBackup()) {
            is PageResultSuccess -> restoreBackup(result.value as BaseAccountBackupProto2, showPrompt)
            is Failure -> {
                val e = result.throwable
                CiStaticFacade.stop()
                dismissProgress()
                toErrorResult(e)
            }
        }
    }

    suspend fun restoreBackup(
        baseAccountBackupProto: BaseAccountBackupProto2,
        showPrompt: Boolean,
    ): BackupResult {
        CiStaticFacade.resume()
        if (baseAccountBackupProto.hasAccounts()) {
            // The !! throws if accountsList is null even though hasAccounts() returned true.
            val accounts = baseAccountBackupProto.accountsList?.let { Collections.unmodifiableList(it) }!!
            val backupManager = backupStore.backupManager
            CiStaticFacade.resume()
            try {
                // An IOException from saving is swallowed, so logging, settings and
                // completeRestore still run. Other exceptions propagate out of this suspend call.
                backupManager.accountRepo.saveAccounts(accounts)
            } catch (iOException: IOException) {
                CiStaticFacade.stop()
            }
            // The cast throws ClassCastException if routingHost is any other AccountSource
            // implementation.
            if ((routingHost as AccountSourceImpl).isAccountListEnabled()) {
                navActions.accountsRestored.value = true
            }
            val firstAccounts = baseAccountBackupProto.accountsList
            val secondAccounts = baseAccountBackupProto.accountsList
            // A null accounts list logs false for both type checks; otherwise each flag is true if
            // at least one account matches AccountTypePredicate 1 or 0 respectively.
            syncGateway.log(
                DriveBackupFetchEvent(
                    baseAccountBackupProto.hasAccounts(),
                    firstAccounts != null && firstAccounts.stream().anyMatch(AccountTypePredicate(1)),
                    secondAccounts != null && secondAccounts.stream().anyMatch(AccountTypePredicate(0)),
                    baseAccountBackupProto.hasSecrets(),
                    baseAccountBackupProto.hasRestorableAccounts(),
                )
            )
        } else {
            syncGateway.log(DriveBackupFetchFailure)
        }
        // Settings are applied before completeRestore, so they stay applied even if that call
        // fails.
        val settings = baseAccountBackupProto.settings
        if (settings != null) {
            settings.toString()
            CiStaticFacade.reset()
            accountStrategy.setSettings(settings.analyticsTrackingEnabled, settings.analyticsDisclosureTypeAcknowledged)
        }
        // enabled is set before completeRestore and reset to false in the failure branch below.
        uiState.enabled.value = true
        // A signed-in session with no current account switches restore off, though completeRestore
        // still runs.
        if (identityHolder.authState.isSignedIn() && identityHolder.accountStore.currentAccount() == null) {
            uiState.setRestoreEnabled(false)
        }
        return when (val result = repository.completeRestore()) {
            is PageResultSuccess -> {
                CiStaticFacade.resume()
                uiState.loading.value = true
                synchronized(SharedInstanceHolder::class.java) {
                    SharedInstanceHolder.sharedInstance = baseAccountBackupProto
                }
                dismissProgress()
                // For example, accounts present, not restorable, secrets present and
                // thirdPartyInfo non-null give the prompt (false, true); both false give command
                // 6. With showPrompt false nothing is posted, yet the result is still
                // RestoreCompleted.
                val hasRestorableAccounts = baseAccountBackupProto.hasAccounts() &&
                    baseAccountBackupProto.hasRestorableAccounts()
                val hasThirdPartyBackup = baseAccountBackupProto.hasAccounts() &&
                    baseAccountBackupProto.hasSecrets() &&
                    baseAccountBackupProto.thirdPartyInfo != null
                if (showPrompt && baseAccountBackupProto.hasAccounts()) {
                    if (!hasRestorableAccounts && !hasThirdPartyBackup) {
                        emit(MultiStepFunction(6))
                    } else {
                        emit(RestorePromptFunction(1, this, hasRestorableAccounts, hasThirdPartyBackup))
                    }
                }
                BackupSuccess(RestoreCompleted)
            }
            is Failure -> {
                val e = result.throwable
                CiStaticFacade.stop()
                uiState.enabled.value = false
                uiState.setRestoreEnabled(false)
                dismissProgress()
                // Maps errors on its own rather than through toErrorResult, so no
                // IntentSenderRequest resolution is tried here. UnknownHostException and the
                // timeouts give the no-network text. StorageExceededException gives the
                // storage text. Anything else gives the generic text.
                ErrorResult(
                    if (e !is UnknownHostException && e !is TimeoutException && e !is SocketTimeoutException) {
                        if (e is StorageExceededException) {
                            MessageErrorState(
                                R.string.backup_generic_network_error_title,
                                R.string.backup_restore_storage_exceeded_description,
                            )
                        } else {
                            MessageErrorState(
                                R.string.backup_generic_network_error_title,
                                R.string.backup_restore_generic_network_error_description,
                            )
                        }
                    } else {
                        MessageErrorState(
                            R.string.backup_restore_no_network_error_title,
                            R.string.backup_restore_no_network_error_description,
                        )
                    }
                )
            }
        }
    }

    /**
     * Access is revoked first; if revokeAccess throws, no flags are cleared. Otherwise it always
     * returns DUO_RESTORE_DISABLED after clearing pendingAccount and errorMessage and switching
     * every restore flag off.
     */
    suspend fun disableBackup(): BackupResult {
        googleSignInScreen.revokeAccess(application)
        uiState.loading.value = true
        uiState.pendingAccount.value = null
        CiStaticFacade.resume()
        uiState.errorMessage.value = null
        uiState.setRestoreEnabled(false)
        uiState.enabled.value = false
        uiState.setRestoreEnabled(false)
        uiState.thirdPartyEnabled.value = false
        return BackupSuccess(BackupState.DUO_RESTORE_DISABLED)
    }

    /**
     * Checks in a fixed order: a resolvable IntentSenderRequest wins, even for an
     * UnknownBackupException, so the caller can launch that resolution. Next comes
     * UnknownErrorState, then network versus generic text. A SocketTimeoutException with no
     * resolution yields the NO_NETWORK title and description.
     */
    fun toErrorResult(throwable: Throwable): ErrorResult {
        val intentSenderRequest: IntentSenderRequest? =
            AuthIntentFactory.toIntentSenderRequest(throwable, application)
        if (intentSenderRequest != null) {
            return ErrorResult(ResolvedErrorState(intentSenderRequest))
        } else {
            if (throwable is UnknownBackupException) {
                return ErrorResult(UnknownErrorState())
            } else {
                val networkError = if (throwable is UnknownHostException || throwable is TimeoutException || throwable is SocketTimeoutException) {
                    ErrorDescriptors.NO_NETWORK
                } else {
                    ErrorDescriptors.GENERIC
                }
                return ErrorResult(NetworkErrorState(networkError.titleRes, networkError.descriptionRes))
            }
        }
    }

    /**
     * Each call posts its own command 9. Several paths call this more than once, for example via
     * showStatus and again after the work ends.
     */
    fun dismissProgress() {
        CiStaticFacade.resume()
        emit(MultiStepFunction(9))
    }

    fun emit(command: UiCommand) {
        this.mutableEvents.post(command)
    }

    /**
     * The YES or NO event depends only on hasSecrets(). The backup is shared and command 7 posted
     * only when the local source has accounts and the backup has accounts, secrets and
     * thirdPartyInfo; every other success posts command 8.
     */
    suspend fun checkThirdPartyBackup(): BackupResult {
        CiStaticFacade.resume()
        showStatus(R.string.checking_for_third_party_backup_message)
        val result = repository.fetchBackup()
        dismissProgress()
        return when (result) {
            is PageResultSuccess -> {
                val backup = result.value as BaseAccountBackupProto2
                syncGateway.log(BackupStatusEvent(if (backup.hasSecrets()) BackupStatus.YES else BackupStatus.NO))
                if ((routingHost as AccountSourceImpl).hasAccounts() &&
                    backup.hasAccounts() &&
                    backup.hasSecrets() &&
                    backup.thirdPartyInfo != null
                ) {
                    synchronized(SharedInstanceHolder::class.java) {
                        SharedInstanceHolder.sharedInstance = backup
                    }
                    emit(MultiStepFunction(7))
                } else {
                    emit(MultiStepFunction(8))
                }
                BackupSuccess(BackupState.THIRD_PARTY_BACKUP_CHECKED)
            }
            is Failure -> {
                // The read-error event is logged before the throwable is mapped, so it is recorded
                // even when a resolution request is returned.
                syncGateway.log(BackupStatusEvent(BackupStatus.BACKUP_READ_ERROR))
                val e = result.throwable
                CiStaticFacade.stop()
                toErrorResult(e)
            }
        }
    }

    /**
     * refresh must succeed before third-party restore is switched off; on failure the flag keeps
     * its value and the error goes through toErrorResult.
     */
    suspend fun disableThirdPartyRestore(): BackupResult {
        showStatus(R.string.disabling_third_party_restore_text)
        val result = repository.refresh()
        dismissProgress()
        return when (result) {
            is PageResultSuccess -> {
                uiState.setRestoreEnabled(false)
                BackupSuccess(BackupState.THIRD_PARTY_RESTORE_DISABLED)
            }
            is Failure -> {
                val e = result.throwable
                CiStaticFacade.stop()
                toErrorResult(e)
            }
        }
    }
}
