package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Slide
import app.flow3.CompletedStateViewModel
import app.push.ui.DelayedSubmitJob
import app.push.ui.PushDenialOutcome
import app.push.ui.completedStateViewModels
import app.ui2.TransitionCallback
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Ends the flow shown in the notification container (push, security alert). The flow's completion
 * state decides how: the app finishes, or the container slides back to its inactive destination and
 * the state is completed with the flow's outcome, on which the inactive screen resets the container.
 * Outside such a flow the container only goes back to its inactive destination, or, when that is not
 * on the back stack, the task is closed.
 */
open class ContainerFlowCompleter {
    open fun complete(fragment: Fragment) {
        val activity = fragment.activity ?: return
        val controller = try {
            fragment.completedStateViewModels().value
        } catch (e: IllegalStateException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
        if (controller == null) {
            if (activity.isFinishing) {
                return
            }
            val navController = NavHostFragment.findNavController(fragment)
            // Already back at the inactive destination: nothing left to end.
            if (navController.currentDestination?.id == R.id.noti_container_inactive_destination) {
                return
            }
            if (!navController.popBackStack(R.id.noti_container_inactive_destination, false)) {
                activity.finishAndRemoveTask()
            }
            return
        }
        try {
            completeNotiContainer(fragment, controller)
        } catch (e: IllegalStateException) {
            // Navigating back failed; the flow is left as it is.
            Timber.w(e, "Could not complete the notification container's flow")
        }
    }

    private fun completeNotiContainer(fragment: Fragment, controller: CompletedStateViewModel) {
        // completed is set before finishing or navigating, so a second call during completion
        // does nothing.
        if (controller.completed || fragment.requireActivity().isFinishing) {
            return
        }
        val navController = NavHostFragment.findNavController(fragment)
        // If the inactive destination is already current, nothing more is done.
        if (navController.currentDestination?.id == R.id.noti_container_inactive_destination) {
            return
        }
        if (controller.completedStateProvider.completionAction() == PushDenialOutcome.FINISH_APP) {
            controller.completed = true
            fragment.requireActivity().finishAndRemoveTask()
            return
        }
        controller.completed = true
        // One duration drives both the slide transition and the submit job's delay, so the
        // submit waits for the slide to end.
        val duration = fragment.resources.getInteger(R.integer.transaction_slide_duration_ms).toLong()
        val transition = Slide()
        transition.duration = duration
        transition.addListener(TransitionCallback(1, controller))
        fragment.exitTransition = transition
        // A false result throws with completed already set to true.
        check(navController.popBackStack(R.id.noti_container_inactive_destination, false))
        controller.viewModelScope.launch { DelayedSubmitJob(duration, controller).run() }
    }
}
