package results

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Hands a result back to the screen below on the navigation back stack: it lands in the saved
 * state of the previous back stack entry, where that screen's navigation result observer reads it.
 */
object FragmentResults {
    @JvmStatic
    fun setResult(fragment: Fragment, key: String, value: Any?) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
}
