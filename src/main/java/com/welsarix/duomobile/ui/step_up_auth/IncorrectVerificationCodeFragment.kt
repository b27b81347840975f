/*
 * Shows the incorrect-code screen as Compose content and ends the push flow when the view model's
 * event sink emits. ViewModelLazy creates the view model on first use from this fragment's own
 * store, and that one object also acts as screen tracker and back handler. One fixed screen name
 * serves as both the plain name and the analytics label.
 */
package com.welsarix.duomobile.ui.step_up_auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.analytics2.NamedScreenSource
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import mellero.AnalyticsTracker as IncorrectCodeViewModel
import unnamed.ContainerFlowCompleter
import unnamed.IncorrectCodeContent

/**
 * Shown by verified push when the service rejected the typed code: the login was not approved. Its
 * OK button ends the push flow.
 */
class IncorrectVerificationCodeFragment : Fragment(), NamedScreenSource {
    /**
     * Its producers are lambdas, so the store, factory and extras are read only when value is
     * first used.
     */
    private val viewModelLazy: ViewModelLazy<IncorrectCodeViewModel>
    /**
     * Shared by getName and getScreenName, so both report the same string.
     */
    private val screenName: String

    init {
        // The owner is the fragment itself, so the view model lives in this fragment's store, not
        // the activity's.
        val ownerProducer = { this }
        val extrasProducer = { defaultViewModelCreationExtras }
        val viewModelClass = IncorrectCodeViewModel::class
        val storeProducer = { ownerProducer().viewModelStore }
        val factoryProducer = { defaultViewModelProviderFactory }
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        screenName = "transaction.verified.invalid_code"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // Ties disposal of the composition to the view's lifecycle owner rather than to the
        // fragment.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent { IncorrectCodeContent(this) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The OK button posts on the view model's events; the push flow then ends.
        getViewModel().eventSink.observe(viewLifecycleOwner) { finishContainer() }
    }

    /** Ends the push flow in the notification container. */
    fun finishContainer() = ContainerFlowCompleter().complete(this)

    /**
     * The first call creates the view model; later calls return the same instance.
     */
    fun getViewModel() = viewModelLazy.value as IncorrectCodeViewModel

    override fun getName(): String = screenName

    /**
     * The same name, wrapped in FirebaseOnlyLabel.
     */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenName)

    override fun getScreenTracker(): ScreenTracker = getViewModel()

    override fun handleBackPressed() = getViewModel().onBackPressed()
}
