/*
 * Runs the add-account flow on the presenter by calling navigateToId with the adding-account
 * title, waiting 500 ms, and trying activation. It then hides the loading dialog and posts a
 * navigate event on success or an error event on failure; any other result posts nothing.
 */
package app.accountadd

import activation.ActivationException
import app.addaccount.scan.NavigationLambda
import app.asset.ViewUtils
import app.error.ErrorContent
import app.push2.ErrorResult
import app.push2.SuccessResult
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BaseViewModel
import io.Analytics
import kotlinx.coroutines.delay

internal suspend fun AddAccountPresenter.runAddAccount(accountName: String) {
    this.navigateToId(R.string.adding_account_dialog_title)
    delay(500L)
    val result = this@runAddAccount.addAccount(accountName)
    BaseViewModel.hideLoadingDialog(this@runAddAccount)
    if (result is SuccessResult<*>) {
        this@runAddAccount.eventChannel.setValue(NavigateLambda.INSTANCE)
    } else if (result is ErrorResult<*>) {
        val errorContent: ErrorContent
        val throwable = result.throwable
        // Activation failures get fixed error content and are not logged. Other throwables are
        // logged by message and mapped through the presenter's errorMessageMapper.
        if (throwable is ActivationException) {
            errorContent = ViewUtils(0)
        } else {
            Analytics.d(throwable.message)
            errorContent = this@runAddAccount.errorMessageMapper.mapError(throwable)
        }
        this@runAddAccount.eventChannel.setValue(NavigationLambda(errorContent, 1))
    }
}
