package com.welsarix.duomobile.ui.reviews

import com.welsarix.duomobile.R

import unnamed.AlertDialogBuilder
import unnamed.BaseViewModelContainer
import unnamed.ContainsBaseViewModel
import unnamed.DialogClickHandler
import unnamed.DialogHandle
import unnamed.RestoreDialogFragment
import unnamed.ReviewPromptViewModel
import unnamed.StatelessClickHandler
import unnamed.ViewModelFactory

class ReviewSoftPromptDialogFragment :
        RestoreDialogFragment(
            "play_store_review_prompt",
            "play_store_review_prompt_yes",
            "play_store_review_prompt_no"
        ),
        ContainsBaseViewModel {
    private val viewModelContainer = BaseViewModelContainer(ReviewPromptViewModel::class.java)

    override fun injectViewModel(factory: ViewModelFactory) {
        viewModelContainer.injectViewModel(factory)
    }

    override fun getViewModelClass(): Class<*> = viewModelContainer.viewModelClass

    override fun onCreateDialog(builder: AlertDialogBuilder): DialogHandle {
        // The time is saved as soon as the dialog is built, before either button is pressed.
        // Showing the prompt is what counts, whatever the answer or a dismissal.
        val promptTimer = (viewModelContainer.getViewModel() as ReviewPromptViewModel).promptTimer
        // Remember when the prompt was last shown
        promptTimer.settings.lastPromptTime.value = promptTimer.clock.currentTimeMillis()
        builder.setTitle(R.string.review_soft_prompt_title)
        builder.setPositiveButton(R.string.yes, DialogClickHandler(this, 10))
        // "No" gets a handler built without this fragment. Only the "yes" handler receives the
        // fragment.
        builder.setNegativeButton(R.string.no, StatelessClickHandler(11))
        return builder.create()
    }
}
