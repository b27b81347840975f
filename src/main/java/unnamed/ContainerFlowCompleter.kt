package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.welsarix.duomobile.R

/**
 * Ends the flow shown in the notification container (push, security alert): the container goes
 * back to its inactive destination, or, when that is not on the back stack, the task is closed.
 */
open class ContainerFlowCompleter {
    open fun complete(fragment: Fragment) {
        val activity = fragment.activity ?: return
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
    }
}
