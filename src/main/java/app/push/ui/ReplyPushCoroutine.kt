package app.push.ui

import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duomobile.R
import app.nav.args.ActionToPushRemediation
import io.Logger
import kotlinx.coroutines.CoroutineScope
import app.push2.DuoResult
import app.push2.ErrorResult
import app.push2.SuccessResult
import q4.NavigationCommand
import app.push3.RemediationMessage

class ReplyPushCoroutine(
    @JvmField val presenter: ApprovalHost,
    @JvmField val requestId: Int,
    @JvmField val request: suspend () -> DuoResult<*>,
    @JvmField val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.startLoading(requestId)

        val result = request()
        // Sent before the result is inspected, so the loading screen is updated on success and
        // failure alike.
        presenter.sendCommand(NavigationCommand(R.id.push_loading_destination, 1))

        if (result is SuccessResult<*>) {
            val reply = result.value as ReplyPushTransaction
            val response = reply.response
            // Remediation is shown only when both title and message are present. Otherwise the
            // reply counts as a plain success.
            val remediation = if (response != null && response.remediation_msg != null && response.remediation_title != null) {
                RemediationMessage(response.remediation_title!!, response.remediation_msg!!)
            } else {
                null
            }

            if (remediation != null) {
                val title = remediation.title
                val message = remediation.message
                Logger.e(title, message)
                presenter.navigate(ActionToPushRemediation(title, message))
            } else {
                onSuccess.invoke()
            }
        } else {
            // Any result that is not a SuccessResult is assumed to be an ErrorResult; another
            // subtype would throw ClassCastException.
            presenter.showError((result as ErrorResult<*>).throwable)
        }
    }
}
