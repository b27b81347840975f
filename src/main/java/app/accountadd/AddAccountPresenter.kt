package app.accountadd

import activation.ActivationCode
import activation.DuoAccountActivator
import activation.ParseCodeFunction
import app.error.ErrorMessageMapper
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push3.PushTokenStore
import androidx.lifecycle.viewModelScope
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Adds the Duo account that the legacy restore web page hands over as a duo:// activation link.
 */
class AddAccountPresenter(
    private val accountActivator: DuoAccountActivator,
    private val pushRegistration: PushTokenStore,
    val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel() {
    @Suppress("UNCHECKED_CAST")
    private val nameFormatter: (String) -> ActivationCode = ParseCodeFunction.instance as (String) -> ActivationCode

    suspend fun addAccount(codeString: String): RegistrationResult<*> {
        // Every failure, including a parse error on the code string, comes back as an ErrorResult
        // instead of being thrown.
        return try {
            val code = this.nameFormatter.invoke(codeString)
            accountActivator.activateAccountSafely(code, pushRegistration.storedToken ?: "")
        } catch (throwable: Throwable) {
            ErrorResult<Any>(throwable)
        }
    }

    /** Adds the account of [url] in the view model's scope, so it outlives the web page. */
    fun addAccountFromUrl(url: String) {
        viewModelScope.launch { runAddAccount(url) }
    }
}
