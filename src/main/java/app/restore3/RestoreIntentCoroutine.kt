package app.restore3

import analytics.Analytics

suspend fun restoreIntentOrRefresh(viewModel: DriveFailureCallToAction) {
    // If there is no restore intent, this falls back to the same refresh as refreshRestoreStates.
    val intent = viewModel.restoreErrorChecker.getRestoreIntent()
    if (intent != null) {
        Analytics.track()
        // postValue may be called from any thread. The intent is delivered on the main thread.
        viewModel.intentEvent.postValue(intent)
    } else {
        Analytics.track()
        viewModel.restoreMonitor.refreshAllStates()
        viewModel.showLoadingDialog()
    }
}
