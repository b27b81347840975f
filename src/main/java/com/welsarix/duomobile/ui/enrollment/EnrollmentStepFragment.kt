/*
 * Wraps a Compose enrollment step whose title, description, animation and up to two buttons all
 * come from EnrollmentStepFragmentArgs. The EnrollmentStepViewModel arrives through bindViewModel
 * into a ViewModelHolder. onViewCreated stores the arguments on it as pendingArgs, and the
 * composed buttons call its onButton1Click and onButton2Click. The file also holds
 * stepScreenLabel, which turns the arguments' screenName into an analytics label, and the
 * EnrollmentStep composable, which the deny success screen also uses.
 */
package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.enrollment.EnrollmentStepFragmentArgs
import app.enrollment.EnrollmentStepViewModel
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import timber.log.Timber

/**
 * Can be used for any fragment that is just a wrapper around a
 * ComposeView. The content is set from the step arguments.
 */
open class EnrollmentStepFragment : BackHandlingFragment(), ViewModelHost, ScreenTrackable {
    /**
     * getViewModelClass reports this class unless a subclass overrides it, as the router and
     * third-party subclasses do.
     */
    val viewModelDelegate = ViewModelHolder(EnrollmentStepViewModel::class.java)
    val parentArgs: EnrollmentStepFragmentArgs by navArgs()

    /**
     * The binding, view and label overrides are final. Subclasses may change only the view model
     * class (and the factory that builds it) and onViewCreated.
     */
    override val presenter: EnrollmentStepViewModel
        get() = viewModelDelegate.getViewModel() as EnrollmentStepViewModel

    final override fun bindViewModel(vm: ViewModel) {
        viewModelDelegate.bindViewModel(vm)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // presenter is evaluated when the content first composes, so the view model must
            // already be bound at that point.
            EnrollmentStep(parentArgs, presenter::onButton1Click, presenter::onButton2Click)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = presenter
        val flexViewData = parentArgs

        // Stored before the checks below, so the view model has the arguments even when a check
        // fails.
        viewModel.pendingArgs = flexViewData
        // A label without an action is only logged, and the screen still shows. Example: a
        // non-zero button1LabelStringId with a button1ActionId of 0 logs the error and returns, so
        // a matching problem on button 2 is not logged as well.
        if (flexViewData.button1LabelStringId != 0 && flexViewData.button1ActionId == 0) {
            Timber.e(IllegalStateException("Button 1 action must be set when the label is set"))
            return
        }
        // Reached only when button 1 passed its check, and nothing follows after the log.
        if (flexViewData.button2LabelStringId != 0 && flexViewData.button2ActionId == 0) {
            Timber.e(IllegalStateException("Button 2 action must be set when the label is set"))
        }
    }

    final override fun getScreenName(): AnalyticsLabel = stepScreenLabel(parentArgs)

    final override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }

    override fun getViewModelClass(): Class<*> = viewModelDelegate.viewModelClass

    companion object {
        const val ZERO = 0
    }
}

/** The label a step's arguments name: a known screen label, else a Firebase-only one. */
fun stepScreenLabel(args: EnrollmentStepFragmentArgs): AnalyticsLabel =
    ScreenLabel.entries.firstOrNull { it.firebaseName == args.screenName }
        ?: FirebaseOnlyLabel(args.screenName)

/** An enrollment step: its animation, title, description and one or two buttons. */
@Composable
fun EnrollmentStep(args: EnrollmentStepFragmentArgs, onButton1Click: () -> Unit, onButton2Click: () -> Unit) {
    StepScreen(
        title = stringResource(args.titleStringId),
        description = stringResource(args.descriptionStringId),
        image = { LottieAnimation(args.animationResId) },
    ) {
        // A zero label id leaves that button out, whatever its action id. Example: a non-zero
        // button 1 label and a button 2 label of 0 show a single primary button.
        if (args.button1LabelStringId != 0) {
            EnrollmentButton(stringResource(args.button1LabelStringId), onButton1Click)
        }
        if (args.button2LabelStringId != 0) {
            // The second button always uses the non-primary style.
            EnrollmentButton(stringResource(args.button2LabelStringId), onButton2Click, primary = false)
        }
    }
}
