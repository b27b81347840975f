package app.accountadd

import accounts.activation.AccountCreator
import accounts.activation.RefreshCoroutine
import activation.ActivationCode
import activation.ParseCodeFunction
import app.error.ErrorMessageMapper
import app.push2.ErrorResult
import app.push2.RegistrationResult
import com.welsarix.duomobile.ui.base.BaseViewModel
import kotlinx.coroutines.withContext

internal class AddAccountPresenter(
    private val accountCreator: AccountCreator,
    val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel() {
    private val nameFormatter: (String) -> ActivationCode = ParseCodeFunction.instance
    internal suspend fun addAccount(codeString: String): RegistrationResult {
        // Every failure, including a parse error on the code string, comes back as an ErrorResult
        // instead of being thrown.
        return try {
            val code = this.nameFormatter.invoke(codeString)
            // The refresh runs on the creator's dispatcher. If its result is not a
            // RegistrationResult, the failed cast is caught and returned as an ErrorResult.
            withContext(
                this.accountCreator.dispatcher,
                RefreshCoroutine(this.accountCreator, code, false, 3, null)
            ) as RegistrationResult
        } catch (throwable: Throwable) {
            ErrorResult(throwable)
        }
    }
}
