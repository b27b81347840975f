package app.addaccount.scan

import androidx.lifecycle.MutableLiveData
import accounts.activation.AccountCreator
import activation.ActivationCode
import activation.ParseCodeFunction
import app.analytics2.ScreenTracker
import app.analytics2.ScreenTrackerImpl
import app.analytics2.UserPropertyLogger
import app.core.AccountSettings
import app.error.ErrorMessageMapper
import app.push2.ErrorResult
import app.push2.RegistrationResult
import accounts.activation.RefreshCoroutine
import com.welsarix.duomobile.ui.add_account.AddAccountListItem
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AddAccountViewModel(
    val addAccountListItem: AddAccountListItem,
    private val accountCreator: AccountCreator,
    private val analyticsEmitter: UserPropertyLogger,
    private val errorMessageMapper: ErrorMessageMapper,
    enrollmentSettings: AccountSettings,
) : BaseViewModel(), ScreenTracker by ScreenTrackerImpl() {

    private val requestHandler = ParseCodeFunction.instance

    override val screenKey = "accounts.add.code"

    /**
     * Read once at construction, so later changes to these settings do not update the flags; an
     * unset value counts as false.
     */
    val isEnrollmentEnabled = enrollmentSettings.hasAddedThirdPartyAccountSetting.value ?: false
    val isRestoreEnabled = enrollmentSettings.hasAddedDuoAccountSetting.value ?: false

    /**
     * Starts with the button enabled.
     */
    val uiState = MutableLiveData(
        ButtonState(disabled = false)
    )

    /**
     * Never throws: any failure, parsing the code included, comes back as an ErrorResult.
     */
    suspend fun createAccount(code: String, temporary: Boolean): RegistrationResult {
        return try {
            val request: ActivationCode = requestHandler(code)
            val registrationResult: RegistrationResult =
                withContext(accountCreator.ioDispatcher) {
                    RefreshCoroutine(accountCreator, request, temporary).invoke()
                }
            registrationResult
        } catch (exception: Throwable) {
            // Pause briefly before reporting the failure
            @Suppress("MagicNumber") delay(500)

            ErrorResult(exception)
        }
    }
}
