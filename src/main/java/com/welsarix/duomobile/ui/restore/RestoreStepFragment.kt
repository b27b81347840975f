package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import restore.RestoreStepFragmentArgs

/**
 * Base for restore steps drawn with Compose. Subclasses provide updateContent.
 */
abstract class RestoreStepFragment : BackHandlingFragment() {

    abstract fun updateContent()

    val stepViewModelDelegate = navArgs<RestoreStepFragmentArgs>()

    /**
     * The illustration, title, text and button label of the step; the steps with arguments of
     * their own give theirs here.
     */
    open val stepArgs: RestoreStepFragmentArgs
        get() = stepViewModelDelegate.value

    /**
     * Final, so every step uses the same Compose content.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            val args = stepArgs
            StepScreen(
                title = stringResource(args.titleStringId),
                description = getTitle(),
                // An illustration id of 0 means no image.
                image = { if (args.illustrationDrawableId != 0) Illustration(args.illustrationDrawableId) },
            ) {
                EnrollmentButton(stringResource(args.buttonLabelStringId), ::updateContent)
            }
        }
        return composeView
    }

    /**
     * The text under the title comes from the arguments. getString needs the fragment to be
     * attached.
     */
    open fun getTitle(): String {
        return getString(stepArgs.descriptionStringId)
    }
}
