package com.welsarix.duomobile.ui.dialog

import unnamed.DelayUtilsKt
import unnamed.IdPair

suspend fun emitLoadingItem(
    item: MultiStateLoadingDialogFragment.LoadingItem,
    viewModel: LoadingDialogViewModel,
) {
    // The wait comes before the post, so an item with delay 0 appears at once.
    DelayUtilsKt.delay(item.delay)
    // postValue hands the pair to the main thread, so this may run on any dispatcher.
    viewModel.loadingState.postValue(IdPair(item.titleId, item.bodyId))
}
