package k5

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Navigation steps shared by the step-up screens. */
object NavigationHelper {
    /** Back to the screen before this one in the fragment's navigation host. */
    fun navigateBack(fragment: Fragment) {
        NavHostFragment.findNavController(fragment).popBackStack()
    }
}
