package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.BaseFragment
import unnamed.EventSink
import unnamed.LabeledAction
import unnamed.PushDenialViewModel
import unnamed.ScreenEventSource
import unnamed.ScreenStyle
import unnamed.TransactionDeclinedMessage
import unnamed.setScreenContent

class PushDenialFragment(
        pushDenialViewModelInTests: Lazy<PushDenialViewModel>? = null
) : BaseFragment(0), ScreenEventSource {

    /**
     * Empty extras mean the view model is built without the fragment's arguments or saved-state
     * keys.
     */
    private val denialViewModel: Lazy<PushDenialViewModel> = pushDenialViewModelInTests
        ?: viewModels(
            extrasProducer = { CreationExtras.Empty },
            factoryProducer = { defaultViewModelProviderFactory }
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setScreenContent(ScreenStyle.DEFAULT) {
                TransactionDeclinedMessage()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModelOrNull().handleDismiss.observe(viewLifecycleOwner) {
            // A dismiss only pops the back stack; finishContainerFlow below closes the whole
            // activity.
            parentFragmentManager.popBackStack()
        }
        getViewModelOrNull().finishContainerFlow.observe(viewLifecycleOwner) {
            // If the fragment is already detached, activity is null and nothing is finished.
            activity?.finish()
        }
    }

    override fun getScreenState(): EventSink = getViewModelOrNull()

    override fun getScreenLabel(): LabeledAction {
        // Resolving the view model creates it if it does not exist yet
        getViewModelOrNull()
        return ScreenLabel.TRANSACTION_DENIED
    }

    override fun getViewModelOrNull(): PushDenialViewModel = denialViewModel.value
}
