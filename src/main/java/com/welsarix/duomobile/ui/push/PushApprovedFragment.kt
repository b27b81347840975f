/*
 * An approval confirmation screen: it inflates a layout, fades in the approved text, asks the view
 * model to show a title and completes the container flow when the view model's dismiss event
 * fires. The view model can be supplied by a test; otherwise it is fragment-scoped through
 * viewModels().
 */
package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.ContainerFlowCompleter

class PushApprovedFragment(
    viewModelInTest: Lazy<PushApprovedViewModel>? = null,
    private val containerFlowCompleter: ContainerFlowCompleter = ContainerFlowCompleter()
) : BaseFragment(0) {

    private val viewModel: Lazy<PushApprovedViewModel> = viewModelInTest ?: viewModels()

    /**
     * This never returns null; reading value creates the view model on the first call.
     */
    fun getViewModelOrNull(): PushApprovedViewModel {
        return viewModel.value
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_push_approved, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.value.apply {
            // The string is resolved here, while the fragment is attached, because the coroutine
            // below runs in viewModelScope, which is not tied to the fragment.
            val title = getString(R.string.push_approved_title)
            viewModelScope.launch {
                showTitle(title)
            }
            // Observed with viewLifecycleOwner, so the observer is removed when the view is
            // destroyed and a later view registers a new one.
            dismissEvent.observe(viewLifecycleOwner) {
                containerFlowCompleter.complete(this@PushApprovedFragment)
            }
            view.findViewById<View>(R.id.approved_text)!!.apply {
                // The text starts invisible and fades to fully opaque over 300 ms.
                alpha = 0f
                animate().alpha(1f).setDuration(300).start()
            }
        }
    }
}
