package app.restore3

import analytics.Analytics

/**
 * Tracking happens first. The loading dialog is shown only after the refresh has returned.
 */
suspend fun refreshRestoreStates(viewModel: DriveFailureCallToAction) {
    Analytics.track()
    viewModel.restoreMonitor.refreshAllStates()
    viewModel.showLoadingDialog()
}
