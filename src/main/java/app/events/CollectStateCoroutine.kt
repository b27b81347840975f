package app.events

import kotlinx.coroutines.withContext

suspend fun collectState(viewModel: RevokeReactivationViewModel) {
    val repository = viewModel.revocableAccountsRepository
    // Deletion finishes on the IO dispatcher before default navigation is posted.
    withContext(repository.ioDispatcher) {
        repository.deleteAccounts()
    }

    viewModel.eventChannel.postValue(NavigationLambda.navigateDefault)
}
