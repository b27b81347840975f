package com.welsarix.duomobile.ui.inline_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.BaseVmFragment
import unnamed.BaseViewModel2
import unnamed.ComposableLambda3
import unnamed.ComposeBuilder
import unnamed.ComposeViewBinder
import unnamed.CompositionStrategies
import unnamed.DispatchingAction
import unnamed.FailureProvider
import unnamed.HandlerProvider
import unnamed.GardeLiaFailedViewModel
import unnamed.GardeLiaViewModel
import unnamed.LazyValue
import unnamed.LazyValueSupplier
import unnamed.LazyViewModel
import unnamed.ObserverAdapter
import unnamed.ViewModelDelegate

/**
 * Failure screen for inline auth. It observes the GardeLiaViewModel state and also has its own
 * failure view model.
 */
class GardeLiaFailedFragment: BaseVmFragment(0) {
    val viewModel by run {
        // All producers share one lazily resolved owner.
        val ownerLazy = LazyValue(FailureProvider(this, 1))
        val storeProducer = LazyValueSupplier(ownerLazy, 18)
        val extrasProducer = LazyValueSupplier(ownerLazy, 19)
        val factoryProducer = LazyValueSupplier(ownerLazy, 20)
        // ViewModelDelegate takes the factory before the extras, unlike the declaration order
        // above.
        ViewModelDelegate(GardeLiaViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }
    /**
     * A separate view model from viewModel, supplied by FailureProvider index 0 rather than the
     * shared owner.
     */
    val failureViewModel by LazyViewModel(GardeLiaFailedViewModel::class, FailureProvider(this, 0), 1)

    /**
     * Both handlers are created on first use and then reused.
     */
    val retryHandler by LazyValue(HandlerProvider(this, 0))
    val dismissHandler by LazyValue(HandlerProvider(this, 1))

    override fun createViewModel(): BaseViewModel2 = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        val content = ComposableLambda3(ComposeBuilder(this, 0), true, -761169198)
        ComposeViewBinder.setContent(view, CompositionStrategies.lifecycleBound, content)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle rather than the fragment's, so a recreated view does not add
        // a second observer.
        viewModel.state.observe(viewLifecycleOwner, ObserverAdapter(3, DispatchingAction(this, 8)))
    }
}
