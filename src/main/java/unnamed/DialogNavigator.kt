package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Navigator for destinations that are shown as dialogs.
 */
@Navigator.Name("dialog")
class DialogNavigator : Navigator<DialogDestination>() {

    override fun createDestination() = DialogDestination(this)

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are pushed in list order, so the last one ends up on top.
        entries.forEach {
            state.push(it)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        // Every entry still in transition above the popped one is marked complete.
        val popIndex = state.transitionsInProgress.value.indexOf(popUpTo)
        state.transitionsInProgress.value.forEachIndexed { index, entry ->
            if (index > popIndex) {
                state.markTransitionComplete(entry)
            }
        }
    }
}
