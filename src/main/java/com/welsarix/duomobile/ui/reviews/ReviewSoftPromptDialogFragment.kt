package com.welsarix.duomobile.ui.reviews

import com.welsarix.duomobile.R

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import app.analytics2.AlertBuilder
import app.analytics2.BaseDialogFragment
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.review.InAppReviewManager
import app.review.ReviewFlowCoroutine
import com.welsarix.duomobile.DuoMobileApplication
import app.review.ReviewViewModel as ReviewPromptViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReviewSoftPromptDialogFragment :
        BaseDialogFragment(
            "play_store_review_prompt",
            "play_store_review_prompt_yes",
            "play_store_review_prompt_no"
        ),
        ViewModelHost {
    private val viewModelContainer = ViewModelHolder(ReviewPromptViewModel::class.java)

    override fun bindViewModel(vm: ViewModel) {
        viewModelContainer.bindViewModel(vm)
    }

    override fun getViewModelClass(): Class<*> = viewModelContainer.viewModelClass

    /**
     * ViewModelFragmentCallbacks asks this factory for the view model before the dialog is
     * created: it wraps the app's review manager.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer {
                val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
                ReviewPromptViewModel(graph.`appService26$delegate`.value as InAppReviewManager)
            }
        }

    override fun createDialog(builder: AlertBuilder): AlertDialog {
        // The time is saved as soon as the dialog is built, before either button is pressed.
        // Showing the prompt is what counts, whatever the answer or a dismissal; "yes" first hands
        // over to the review flow.
        val viewModel = viewModelContainer.getViewModel() as ReviewPromptViewModel
        val promptTimer = viewModel.manager
        val previouslyPrompted = promptTimer.settings.lastPromptedForReviewTimestamp.value
        // Remember when the prompt was last shown
        val shownAt = promptTimer.clock.currentTimeMillis()
        promptTimer.settings.lastPromptedForReviewTimestamp.value = shownAt
        builder.setTitle(R.string.review_soft_prompt_title)
        builder.setPositiveButton(R.string.yes) { dialog, _ ->
            // The review flow checks the cool-down again, so it must see the time before this
            // prompt; once it has run, this prompt counts again, whatever the flow's result.
            promptTimer.settings.lastPromptedForReviewTimestamp.value = previouslyPrompted
            @Suppress("UNCHECKED_CAST")
            val reviewFlow = ReviewFlowCoroutine(viewModel, requireActivity(), null) as suspend CoroutineScope.() -> Unit
            // Launched in the activity's scope: dismissing this dialog clears its view model, whose
            // scope would cancel the flow before it starts.
            requireActivity().lifecycleScope.launch(viewModel.dispatcher) {
                reviewFlow()
                promptTimer.settings.lastPromptedForReviewTimestamp.value = shownAt
            }
            dialog.dismiss()
        }
        // "No" gets a handler built without this fragment. Only the "yes" handler receives the
        // fragment.
        builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        return builder.create()
    }
}
