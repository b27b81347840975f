/*
 * Steps through the loading items in list order, collecting each one only after the previous
 * item's delay and post have finished.
 */
package com.welsarix.duomobile.ui.dialog

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow

suspend fun collectLoadingItems(
    items: List<MultiStateLoadingDialogFragment.LoadingItem>,
    viewModel: LoadingDialogViewModel,
) {
    items.asFlow().collect(
        FlowCollector { item: MultiStateLoadingDialogFragment.LoadingItem ->
            emitLoadingItem(item, viewModel)
        }
    )
}
