/*
 * Supplies lazily computed values for a fragment, with invoke choosing by id. It returns a
 * MoveAccountsViewModel, creation extras carrying a screen flag, or the fragment's arguments
 * bundle.
 */
package app.elnemex

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavArgsLazy
import app.screen.ScreenFragmentArgs
import app.screen.ScreenViewModel
import app.viewmodel.viewModelFactory
import kotlin.jvm.internal.Lambda

// One provider for several fragment lambdas, selected by id.
class FragmentArgumentsProvider(
    val id: Int,
    val fragment: Fragment
) : Lambda<Any>(0), () -> Any {

    /**
     * Throws instead of returning null when the fragment has no arguments.
     */
    fun arguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (id) {
        1 -> ViewModelProvider(fragment, viewModelFactory(fragment)).get(MoveAccountsViewModel::class.java)
        // Reads ScreenFragmentArgs through a nested provider with id 23, which falls to the else
        // branch and hands over the arguments bundle.
        24 -> {
            val extras = MutableCreationExtras()
            val args = NavArgsLazy(
                ScreenFragmentArgs::class,
                FragmentArgumentsProvider(23, fragment) as () -> Bundle
            ).value
            extras[ScreenViewModel.FLAG_KEY] = args.flag
            extras
        }
        else -> arguments()
    }
}
