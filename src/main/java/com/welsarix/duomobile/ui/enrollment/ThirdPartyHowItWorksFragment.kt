/*
 * Shows a Compose "how it works" page for third-party enrollment, with the texts, illustration and
 * button label all taken from ThirdPartyHowItWorksArgs. The view model, of type
 * ThirdPartyEnrollmentFragment, is built through viewModels from the pairing key and account type
 * in those same arguments. It serves as presenter and screen tracker. The single button records a
 * "next" click and then passes the view model and the nav controller to UiActionHandler with 27.
 */
package com.welsarix.duomobile.ui.enrollment

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.ThirdPartyEnrollmentFragment
import app.enrollment.ThirdPartyHowItWorksArgs
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment

/**
 * Composes the Third-Party How It Works screen.
 */
class ThirdPartyHowItWorksFragment : BackHandlingFragment(), ScreenTrackable {
    val parentArgs: ThirdPartyHowItWorksArgs by navArgs()
    val viewModelLazy = viewModels<ThirdPartyEnrollmentFragment> {
        viewModelFactory {
            // Both values are read only once, when the fragment's store first creates the view
            // model, so a recreated view reuses it without reading them again.
            initializer { ThirdPartyEnrollmentFragment(getHowItWorksArgs().pairingKey, getHowItWorksArgs().accountType) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // Read inside the composition, so the arguments must be attached before the content
            // first composes.
            val args = getHowItWorksArgs()
            StepScreen(
                title = stringResource(args.titleStringId),
                description = stringResource(args.descriptionStringId),
                image = { Illustration(args.illustrationDrawableId) },
            ) {
                EnrollmentButton(stringResource(args.buttonLabelStringId), ::onNextClick)
            }
        }
        return view
    }

    /** Goes on to naming the new account. */
    private fun onNextClick() {
        val viewModel = presenter
        // The click is tracked before any navigation happens.
        viewModel.trackButtonClick(viewModel, "next", emptyMap<String, String>())
        // The handler is built from 27 and the view model and then run against this fragment's nav
        // controller.
        UiActionHandler(27, viewModel).invoke(findNavController())
    }

    override fun getScreenTracker(): ScreenTracker =
        viewModelLazy.value

    override val presenter: ThirdPartyEnrollmentFragment
        get() = viewModelLazy.value

    /**
     * This throws if the attached arguments are missing.
     */
    fun getHowItWorksArgs(): ThirdPartyHowItWorksArgs =
        parentArgs

    override fun getScreenName(): AnalyticsLabel =
        ScreenLabel.HOW_IT_WORKS_3P

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
