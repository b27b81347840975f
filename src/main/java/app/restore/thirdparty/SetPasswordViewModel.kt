package app.restore.thirdparty

import analytics.events.ProvisioningOutcomeEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.labels.AnalyticsLabel
import app.nav.args.ActionShowSimpleErrorDialog
import app.push2.ErrorResult
import app.push2.SuccessResult
import app.restore.DisallowedListValidator
import app.restore.FieldValidator
import app.restore.Validator
import app.restore.ValidatorChain
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseUiLambda
import com.welsarix.duomobile.ui.base.BaseViewModel
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment
import io.StringIdMap
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelrozo.BackupSettings
import pelrozo.DuoRestoreRepository
import pelrozo.NormalizedText
import pelrozo.RecoveryKeyStore

/**
 * View model of the third-party restore set-password screen: checks the new recovery password
 * against its confirmation, derives and stores the recovery key from it, then backs the accounts
 * up. The three flags come from the screen's arguments and pick where it goes afterwards
 * (PasswordNavigationAction).
 */
class SetPasswordViewModel(
    application: Application,
    @JvmField val recoveryKeyStore: RecoveryKeyStore,
    @JvmField val duoRestoreRepository: DuoRestoreRepository,
    @JvmField val backupSettings: BackupSettings,
    @JvmField val enrollmentFlow: Boolean,
    @JvmField val backupAndAccountAlreadyExist: Boolean,
    @JvmField val didCreateAccount: Boolean,
) : BaseViewModel(), ScreenTracker {

    @JvmField
    val outcomeTracker = ScreenTrackerImpl()

    /** Length (result 0) and match with the confirmation (result 1). */
    internal val lengthAndMatch = ValidatorChain(arrayListOf<Validator>(FieldValidator(0), FieldValidator(1)))

    /** Not on the list of common passwords, and not the vendor's name. */
    internal val strength = ValidatorChain(arrayListOf<Validator>(DisallowedListValidator(application), FieldValidator(2)))

    private val passwordErrorRes = MutableLiveData<Int?>()

    /** The message under the password field (a string resource), or null; repeats are not sent. */
    val passwordError: LiveData<Int?> = passwordErrorRes.distinctUntilChanged()

    private val confirmErrorText = MutableLiveData<String?>()

    /** Blank but non-null marks the confirmation field; the wording shows under the password. */
    val confirmError: LiveData<String?> = confirmErrorText

    private val submitEnabledState = MutableLiveData(false)

    /** Submitting is possible once both fields are filled, valid or not. */
    val submitEnabled: LiveData<Boolean> = submitEnabledState

    /** Back records the cancelled outcome, then leaves the screen. */
    override fun getPendingAction(): Function1<Any?, Unit> = { viewModel ->
        PasswordNavigationAction(this, 0).invoke(viewModel)
        BaseUiLambda.popAction.invoke(viewModel)
    }

    /** Called on each edit of either field. */
    fun updatePasswords(password: String, confirmation: String) {
        submitEnabledState.value = password.isNotEmpty() && confirmation.isNotEmpty()
        validatePasswords(password, confirmation, false)
    }

    fun validatePasswords(password: String, confirmation: String, force: Boolean) {
        val results = lengthAndMatch.validate(NormalizedText(password), NormalizedText(confirmation))
        // Until an error is showing, unforced checks change nothing visible; errors first appear
        // through a forced check.
        if (!force && passwordErrorRes.value == null) {
            return
        }
        confirmErrorText.value = null
        var message: Int? = null
        // A length failure wins. A mismatch is reported only when forced and the confirmation is
        // non-empty, so a half-typed confirmation is not flagged while typing.
        if (!results[0]) {
            message = R.string.third_party_restore_set_password_error_length
        } else if (!results[1] && confirmation.isNotEmpty() && force) {
            confirmErrorText.value = " "
            message = R.string.third_party_restore_set_password_error_matching
        }
        passwordErrorRes.value = message
    }

    /** The submit button: see [restoreFlow]. */
    suspend fun setRecoveryPasswordAndRestoreTokens(password: String, confirmation: String) {
        restoreFlow(password, confirmation)
    }

    /** Checks off the main thread that the password is not a common one; if it is, says so. */
    internal suspend fun checkPasswordStrength(password: String, confirmation: String) {
        withContext(Dispatchers.IO) { delayThenStore(password, confirmation) }
        // Read after the IO block has finished, on the caller's context.
        if (!strength.allPassed) {
            confirmErrorText.value = " "
            passwordErrorRes.value = R.string.third_party_restore_set_password_error_common
        }
    }

    /**
     * Backs the accounts up with the new key. Success records the outcome and goes on; a failure
     * closes the loading dialog and shows a network or a generic error.
     */
    internal suspend fun finishSetup() {
        when (val result = duoRestoreRepository.restoreIfEnabled()) {
            is SuccessResult -> {
                outcomeTracker.trackEvent(this, ProvisioningOutcomeEvent(1))
                StringIdMap.record("3pr password set, backup done")
                withContext(Dispatchers.Main) { postEvent(PasswordNavigationAction(this@SetPasswordViewModel, 1)) }
            }
            is ErrorResult -> {
                val error = result.throwable
                StringIdMap.recordFailure("3pr backup after setting the password failed", error)
                withContext(Dispatchers.Main) {
                    if (error is UnknownHostException || error is TimeoutException || error is SocketTimeoutException) {
                        showFailureDialog(R.string.backup_restore_no_network_error_title, R.string.backup_restore_no_network_error_description)
                    } else {
                        showFailureDialog(R.string.backup_restore_generic_network_error_title, R.string.backup_restore_generic_network_error_description)
                    }
                }
            }
        }
    }

    /** Closes the loading dialog and shows an error dialog with these texts. */
    internal fun showFailureDialog(titleResId: Int, messageResId: Int) {
        postEvent { navController: NavController ->
            navController.popBackStack(R.id.multi_state_loading_dialog_destination, true)
            navController.navigate(ActionShowSimpleErrorDialog(titleResId, messageResId))
        }
    }

    override fun setScreen(screenName: AnalyticsLabel) {
        outcomeTracker.setScreen(screenName)
    }

    override fun onBackPressed() {
        outcomeTracker.onBackPressed()
    }

    override fun trackButtonClick(viewModel: ViewModel, buttonName: String, extraProperties: Map<String, String>) {
        outcomeTracker.trackButtonClick(viewModel, buttonName, extraProperties)
    }

    companion object {
        /** The loading dialog's texts while the password is set: a second text after 5 s. */
        @JvmField
        val LOADING_PAYLOAD = MultiStateLoadingDialogFragment.Payload(
            listOf(
                MultiStateLoadingDialogFragment.LoadingItem(
                    R.string.backup_restore_third_party_setting_password_dialog_title,
                    R.string.backup_restore_third_party_setting_password_dialog_text,
                    0L,
                ),
                MultiStateLoadingDialogFragment.LoadingItem(
                    R.string.backup_restore_third_party_dialog_title_still_working,
                    R.string.backup_restore_third_party_setting_password_dialog_text,
                    5000L,
                ),
            )
        )
    }
}
