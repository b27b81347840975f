package app.restore3

import app.accountlist2.NavigationAction
import io.Analytics

/**
 * Tracking happens first. The loading dialog is taken down only after the refresh has returned.
 */
suspend fun refreshRestoreStates(viewModel: DriveFailureCallToAction) {
    Analytics.log()
    (viewModel.callToActionRepository as RestoreStateMonitor).refreshAllStates()
    viewModel.postEvent(NavigationAction.DISMISS_LOADING_DIALOG)
}
