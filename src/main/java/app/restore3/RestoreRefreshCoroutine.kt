package app.restore3

import com.welsarix.duomobile.ui.base.BaseViewModel
import io.Analytics

/**
 * Tracking happens first. The loading dialog is taken down only after the refresh has returned.
 */
suspend fun refreshRestoreStates(viewModel: DriveFailureCallToAction) {
    Analytics.log()
    (viewModel.callToActionRepository as RestoreStateMonitor).refreshAllStates()
    BaseViewModel.hideLoadingDialog(viewModel)
}
