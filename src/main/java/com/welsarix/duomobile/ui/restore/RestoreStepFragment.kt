package com.welsarix.duomobile.ui.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.Illustration
import com.welsarix.duomobile.ui.enrollment.StepScreen
import com.welsarix.duomobile.ui.enrollment.composeView
import restore.RestoreStepFragmentArgs

/**
 * Base for restore steps drawn with Compose: the illustration, title, text and button come from
 * the step arguments. Subclasses provide the view model and updateContent, the button's action;
 * the tracked ones (declaring [ScreenTrackable], whose members are here) a [ScreenTracker] view
 * model and the analytics screen name.
 */
abstract class RestoreStepFragment : BackHandlingFragment() {

    private val navStepArgs: RestoreStepFragmentArgs by navArgs()

    /** The illustration, title, text and button label of the step. */
    open val stepArgs: RestoreStepFragmentArgs
        get() = navStepArgs

    /** Analytics (Firebase) name of this step, for the tracked ones. */
    open val screenId: String = ""

    /** The step's button. */
    abstract fun updateContent()

    /**
     * Final, so every step uses the same Compose content.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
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

    /**
     * The text under the title, from the arguments. getString needs the fragment to be attached.
     */
    open fun getTitle(): String {
        return getString(stepArgs.descriptionStringId)
    }

    fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    fun getScreenTracker(): ScreenTracker = presenter as ScreenTracker

    fun onDismiss2() {
        getScreenTracker().onBackPressed()
    }
}
