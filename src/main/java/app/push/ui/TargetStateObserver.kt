/*
 * Waits for the transaction view model's state to complete, then hands it to a hosting
 * V4MainActivity for navigation. For the inline-auth return-to-app outcome it also posts a
 * return-to-app message event.
 */
package app.push.ui

import app.main.ShowReturnToAppMessage
import com.welsarix.duomobile.ui.main.V4MainActivity
import com.welsarix.duomobile.ui.push.NotiContainerInactiveFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Awaits the completed state and hands it to the hosting [V4MainActivity].
 */
class TargetStateObserver(private val fragment: NotiContainerInactiveFragment) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val completedState = fragment.transactionViewModel.state.await()
        // The activity is read after the await, so a detached fragment or another activity type
        // drops the state.
        when (val activity = fragment.activity) {
            is V4MainActivity -> {
                activity.navigatePush(completedState)
                if (completedState == PushDenialOutcome.INLINE_AUTH_RETURN_TO_APP_MESSAGE) {
                    activity.viewModel().navigationEventsFlow.value = ShowReturnToAppMessage
                }
            }
        }
    }

}
