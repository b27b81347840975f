/*
 * Runs one push reply request as a coroutine step behind a loading screen and routes its result.
 * The loading destination is posted before the request and popped after it whatever the outcome,
 * so both navigation events reach the presenter in that order. A success whose response carries a
 * remediation title and body is logged and sent to the remediation screen. Any other success calls
 * onSuccess, and a non-success result passes its throwable to the presenter's error handling.
 */
package app.push.ui

import com.welsarix.duokit.model.ReplyPushTransaction
import com.welsarix.duomobile.R
import app.nav.args.ActionToPushRemediation
import io.Logger
import kotlinx.coroutines.CoroutineScope
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.push2.RegistrationResult
import app.push2.ErrorResult
import app.push2.SuccessResult
import app.push3.RemediationMessage

class ReplyPushCoroutine(
    @JvmField val presenter: PushViewModelBase,
    @JvmField val requestId: Int,
    @JvmField val request: suspend () -> RegistrationResult<*>,
    @JvmField val onSuccess: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loading dialog shows the request's message while the request runs.
        presenter.postEvent { navController: NavController ->
            navController.navigate(R.id.push_loading_destination, bundleOf("title" to requestId))
        }

        val result = request()
        presenter.postEvent { navController: NavController ->
            navController.popBackStack(R.id.push_loading_destination, true)
        }

        if (result is SuccessResult<*>) {
            val reply = result.data as ReplyPushTransaction
            val response = reply.response
            // Both title and body must be present; a response with only one of them is treated as
            // a plain success.
            val remediation = if (response != null && response.remediationBody != null && response.remediationTitle != null) {
                RemediationMessage(response.remediationTitle!!, response.remediationBody!!)
            } else {
                null
            }

            if (remediation != null) {
                val title = remediation.title
                val message = remediation.message
                Logger.e(title, message)
                presenter.navigateTo(ActionToPushRemediation(title, message))
            } else {
                onSuccess.invoke()
            }
        } else {
            presenter.handleError((result as ErrorResult<*>).throwable)
        }
    }
}
