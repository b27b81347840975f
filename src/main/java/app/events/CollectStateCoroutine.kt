package app.events

import com.welsarix.duomobile.ui.base.BaseUiLambda
import kotlinx.coroutines.withContext

suspend fun collectState(viewModel: RevokeReactivationViewModel) {
    val repository = viewModel.revocableAccountsRepository
    // Deletion finishes on the IO dispatcher before the push host's graph is reset (its inactive
    // destination hides it).
    withContext(repository.ioDispatcher) {
        repository.deleteAccounts()
    }

    viewModel.eventChannel.postValue(BaseUiLambda.SET_NOTI_CONTAINER_GRAPH)
}
