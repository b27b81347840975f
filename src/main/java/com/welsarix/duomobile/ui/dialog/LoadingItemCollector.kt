package com.welsarix.duomobile.ui.dialog

suspend fun collectLoadingItems(
    items: List<MultiStateLoadingDialogFragment.LoadingItem>,
    viewModel: MultiStateLoadingViewModel,
) {
    // Each item from the list is passed to emitLoadingItem, which waits for that item's delay and
    // then posts it.
    for (item in items) {
        emitLoadingItem(item, viewModel)
    }
}
