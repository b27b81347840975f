/*
 * Refreshes restore state through the view model's revocable accounts repository.
 */
package app.main

internal suspend fun awaitNodeLambda(owner: MainViewModel) {
    owner.revocableAccountsRepository.refreshRestoreState()
}
