package com.welsarix.duomobile.ui.ca_pinning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import unnamed.ComposableLambda3
import unnamed.ComposeDefaults
import unnamed.ComposeLambdaDispatcher
import unnamed.ComposeSetter
import unnamed.ConstantSupplier
import unnamed.NoArgSupplier
import unnamed.OwnerFactory
import unnamed.ToggleStateHolder
import unnamed.ViewModelDelegate

/**
 * The UI is built with Compose inside a ComposeView, not from an inflated layout.
 */
class CaPinningFragment : Fragment() {
    val viewmodel: ToggleStateHolder by ViewModelDelegate(
        ToggleStateHolder::class,
        NoArgSupplier(OwnerFactory(0, this), 23),
        OwnerFactory(1, this),
        ConstantSupplier.DEFAULT
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached to a context.
        val view = ComposeView(requireContext())
        ComposeSetter.setContent(
            view,
            ComposeDefaults.DEFAULT,
            ComposableLambda3(ComposeLambdaDispatcher(this, 10), true, 1321263636)
        )
        return view
    }
}
