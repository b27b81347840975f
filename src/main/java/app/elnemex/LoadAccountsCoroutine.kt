package app.elnemex

class LoadAccountsCoroutine(
    val viewModel: MoveAccountsViewModel,
    val accounts: List<ElneMexCardViewModel>
) {
    suspend fun invoke() {
        viewModel.accountsRepository.saveAll(accounts)
        // SAVED is set only after saveAll returns without throwing.
        viewModel.loadState.value = MoveAccountsState.SAVED
    }
}
