/*
 * Waits on the repository's IO dispatcher for its first token lookup, then posts the reactivation
 * navigation event.
 */
package app.events

import kotlinx.coroutines.withContext

suspend fun collectEvents(viewModel: RevokeReactivationViewModel) {
    val repository = viewModel.revocableAccountsRepository
    withContext(repository.ioDispatcher) {
        repository.findFirstTokenResult()
    }
    viewModel.eventChannel.postValue(NavigationLambda.navigateReactivation)
}
