/*
 * Asks the Drive-failure view model for a restore intent and posts a non-null one to its events
 * for the card to launch; with none, all card states are refreshed.
 */
package app.restore3

import androidx.lifecycle.viewModelScope
import com.welsarix.duomobile.ui.base.BaseViewModel
import io.Analytics
import kotlinx.coroutines.launch

suspend fun restoreIntentOrRefresh(viewModel: DriveFailureCallToAction) {
    val intent = viewModel.backupConnectionManager.getRestoreIntent()
    if (intent != null) {
        Analytics.log()
        viewModel.events.postValue(intent)
    } else {
        Analytics.log()
        (viewModel.callToActionRepository as RestoreStateMonitor).refreshAllStates()
        // Hidden only after refreshAllStates returns; the intent branch does not hide the dialog
        // here.
        BaseViewModel.hideLoadingDialog(viewModel)
    }
}

/** Runs [restoreIntentOrRefresh] in the view model's scope. */
fun launchRestoreIntentOrRefresh(viewModel: DriveFailureCallToAction) {
    viewModel.viewModelScope.launch { restoreIntentOrRefresh(viewModel) }
}
