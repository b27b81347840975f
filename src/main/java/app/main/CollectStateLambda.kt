/*
 * Feeds restoring state updates into the view model's collector, tagged 3.
 */
package app.main

internal suspend fun collectStateLambda(owner: MainViewModel) {
    owner.revocableAccountsRepository.restoringStateFlow
        .collect(AlertFlowCollector(owner, 3))
}
