package com.welsarix.duomobile.ui.inline_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import unnamed.ComposeViewBinder
import unnamed.CompositionStrategies
import unnamed.DefaultFactory
import unnamed.DismissableFragment
import unnamed.DispatchingAction
import unnamed.DispatchingSupplier
import unnamed.IndexedCallback
import unnamed.GardeLiaViewModel
import unnamed.InquiryCallback
import unnamed.LazyValue
import unnamed.LazyValueSupplier
import unnamed.ListenerAdapter
import unnamed.LoadingContent
import unnamed.Telemetry
import unnamed.ViewModelDelegate
import unnamed.ViewModelSourceProvider

/**
 * Dialog that shows a loading indicator while the inline auth view model works.
 */
class GardeLiaLoadingDialogFragment(
    viewModelProviderFactory: (Any?) -> Any? = DefaultFactory(10)
) : DismissableFragment() {
    /**
     * The store and the extras both draw on the same ownerLazy, so the owner is resolved once.
     */
    val viewModel by run {
        val ownerProducer = DispatchingSupplier(this, 6)
        // The factory comes from the constructor, defaulting to DefaultFactory(10), so callers can
        // replace it.
        val factoryProducer = IndexedCallback(viewModelProviderFactory, 5, this)
        val ownerLazy = LazyValue(ViewModelSourceProvider(this, 0))
        val storeProducer = LazyValueSupplier(ownerLazy, 21)
        ViewModelDelegate(
            GardeLiaViewModel::class,
            storeProducer,
            factoryProducer,
            ViewModelSourceProvider(ownerProducer, ownerLazy)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Content is fixed and holds no state of its own. Progress is driven by the observers
        // below.
        ComposeViewBinder.setContent(view, CompositionStrategies.lifecycleBound, LoadingContent.content)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Telemetry is bound before the observers are registered.
        Telemetry.bind(this, viewModel)
        viewModel.state.observe(viewLifecycleOwner, ListenerAdapter(8, DispatchingAction(this, 9)))
        // State and events are both observed on the view lifecycle, so they stop when the view is
        // destroyed.
        viewModel.events.observe(viewLifecycleOwner, ListenerAdapter(8, InquiryCallback(this, 27)))
    }

}
