package com.welsarix.duomobile.ui.dialog

import unnamed.CollectorMode
import unnamed.FlowAdapter
import unnamed.GuardedStep

suspend fun collectLoadingItems(
    items: List<MultiStateLoadingDialogFragment.LoadingItem>,
    viewModel: LoadingDialogViewModel,
) {
    // Each item from the list is passed to emitLoadingItem, which waits for that item's delay and
    // then posts it.
    FlowAdapter(items, 2).collect(
        GuardedStep(CollectorMode.INSTANCE) { item: MultiStateLoadingDialogFragment.LoadingItem ->
            emitLoadingItem(item, viewModel)
        }
    )
}
