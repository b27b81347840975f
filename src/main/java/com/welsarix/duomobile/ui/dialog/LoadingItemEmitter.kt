/*
 * Waits the item's delay in milliseconds, then posts its title and body ids as one pair.
 */
package com.welsarix.duomobile.ui.dialog

import kotlinx.coroutines.delay

suspend fun emitLoadingItem(
    item: MultiStateLoadingDialogFragment.LoadingItem,
    viewModel: LoadingDialogViewModel,
) {
    delay(item.delay)
    viewModel.loadingState.postValue(Pair(item.titleId, item.bodyId))
}
