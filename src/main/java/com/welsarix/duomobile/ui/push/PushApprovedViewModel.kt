package com.welsarix.duomobile.ui.push

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay

/**
 * State of the screen shown after a push was approved: it takes the screen's title, holds it for
 * a moment, then asks the screen to end the push flow.
 */
class PushApprovedViewModel : ViewModel() {
    val title = MutableLiveData<String>()
    val dismissEvent = MutableLiveData<Unit>()

    suspend fun showTitle(title: String) {
        this.title.value = title
        delay(DISPLAY_MILLIS)
        dismissEvent.value = Unit
    }

    companion object {
        const val DISPLAY_MILLIS = 1300L
    }
}
