package app.cyraren

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.alerts.FetchAlertJob
import app.alerts.SendAlertJob
import app.nav.args.ActionToPushClientResponseError
import app.push2.ErrorResult
import app.push2.RegistrationResult
import app.push2.SuccessResult
import com.welsarix.duokit.model.ReplySecurityAlert
import com.welsarix.duokit.model.SecurityAlertInfo
import com.welsarix.duomobile.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the mapped error of a failed security-alert request; dismissing it ends the flow. */
internal fun CyraRenViewModel.showError(throwable: Throwable) {
    val error = errorMessageMapper.mapError(throwable)
    postEvent { navController: NavController ->
        navController.navigate(ActionToPushClientResponseError(error.title, error.message, error.linkLabel, error.link))
    }
}

/**
 * Loads an alert that was not yet refreshed from the server (up to three tries), then shows it.
 */
class LoadAlertCoroutine(
    private val viewModel: CyraRenViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.securityAlertRepository.fetchAlertWithRetry(viewModel.getDuoAccount(), viewModel.notificationId)
        if (result is SuccessResult<*>) {
            viewModel.loadAlert(result.data as SecurityAlertInfo)
        } else {
            viewModel.showError((result as ErrorResult<*>).throwable)
        }
    }
}

/**
 * Answers the alert as fraud; an alert that can quarantine also asks to pause the account's access
 * (self-lockout). The alert is dropped once answered.
 */
class ReportFraudCoroutine(
    private val viewModel: CyraRenViewModel,
    completion: Continuation<*>?,
) : suspend () -> RegistrationResult<*> {
    override suspend fun invoke(): RegistrationResult<*> {
        val repository = viewModel.securityAlertRepository
        val canQuarantine = viewModel.canQuarantine()
        return repository.executeReply(viewModel.notificationId) {
            FetchAlertJob(repository, viewModel.getDuoAccount(), viewModel.notificationId, canQuarantine)() as ReplySecurityAlert
        }
    }
}

/** Answers the alert as valid (the user made the change); the alert is dropped once answered. */
class ReportValidCoroutine(
    private val viewModel: CyraRenViewModel,
    completion: Continuation<*>?,
) : suspend () -> RegistrationResult<*> {
    override suspend fun invoke(): RegistrationResult<*> {
        val repository = viewModel.securityAlertRepository
        return repository.executeReply(viewModel.notificationId) {
            SendAlertJob(repository, viewModel.getDuoAccount(), viewModel.notificationId)() as ReplySecurityAlert
        }
    }
}

/**
 * Sends one answer to the alert under a loading dialog titled [progressTitle]; then [onAnswered]
 * runs, or the mapped error is shown.
 */
class ReportAlertCoroutine(
    private val viewModel: CyraRenViewModel,
    private val progressTitle: Int,
    private val request: suspend () -> RegistrationResult<*>,
    private val onAnswered: () -> Unit,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.postEvent { navController: NavController ->
            navController.navigate(R.id.push_loading_destination, bundleOf("title" to progressTitle))
        }
        val result = request()
        viewModel.postEvent { navController: NavController ->
            navController.popBackStack(R.id.push_loading_destination, true)
        }
        if (result is SuccessResult<*>) {
            onAnswered()
        } else {
            viewModel.showError((result as ErrorResult<*>).throwable)
        }
    }
}
