/*
 * Shows the screen telling the user that account access is paused, using the alert flow's shared
 * view model. The fragment returns a ComposeView whose only content wraps the messaging layout
 * through AndroidView, and that layout's buttons get click listeners built with this fragment.
 * After the view exists, onViewCreated hands the presenter to observeCyraRenExit. Back presses and
 * screen tracking both go to that same view model, which also serves as the ScreenTracker.
 */
package com.welsarix.duomobile.ui.auth_factor_change_details

import analytics.UiActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.cyraren.AccessPausedClickListener
import app.cyraren.CyraRenViewModel
import app.cyraren.MessagingLayoutInflater
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.ui.binding.MessagingBinding
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.base.BackHandlingFragment

class CyraRenAccessPausedFragment :
    BackHandlingFragment(),
    ScreenTrackable {
    /** Shared by all screens of the alert flow (see [cyraRenViewModels]); the click listener reads it. */
    @JvmField
    val viewModel: Lazy<CyraRenViewModel> = cyraRenViewModels()
    /**
     * Delegates to the Lazy above, so this property and viewModel resolve to one instance, created
     * on first read.
     */
    private val securityAlertViewModel: CyraRenViewModel by viewModel

    override val presenter: CyraRenViewModel
        get() = securityAlertViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so
            // the content ends with the fragment's view and not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AccessPausedScreen()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler is built from the code 9 and this fragment, and is passed together with the
        // presenter.
        observeCyraRenExit(presenter, UiActionHandler(9, this))
    }

    fun getViewModel() = securityAlertViewModel
    /**
     * The view model doubles as the screen tracker, so tracking reaches the same instance that
     * drives the screen.
     */
    override fun getScreenTracker(): ScreenTracker = securityAlertViewModel
    fun getAnalyticsName() =
        "security_alert.device_activity.access_paused"

    /** The analytics name above, as the screen's label. */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(getAnalyticsName())

    override fun handleBackPressed() {
        // The fragment does not decide what back does; the view model does.
        getViewModel().onBackPressed()
    }

    companion object {
        const val initialFlag: Int = 0
    }
}

/**
 * The screen's content: the messaging layout (MessagingLayoutInflater) telling that access is
 * paused, with AccessPausedClickListener's OK and learn-more buttons.
 */
@Composable
private fun CyraRenAccessPausedFragment.AccessPausedScreen() {
    // The factory runs once, when the view is created. With no update block, the texts and
    // listeners set here stay fixed for the life of the view.
    AndroidView(factory = { context ->
        val binding = MessagingLayoutInflater.INSTANCE.invoke(LayoutInflater.from(context), null, false) as MessagingBinding
        binding.titleView.setText(R.string.security_alert_access_paused_title)
        binding.descView.setText(R.string.security_alert_access_paused_body)
        binding.actionButton.setText(R.string.security_alert_okay)
        binding.actionButton.setOnClickListener(AccessPausedClickListener(this, 1))
        binding.learnMoreLink.setText(R.string.security_alert_learn_more)
        binding.learnMoreLink.setOnClickListener(AccessPausedClickListener(this, 0))
        binding.root
    })
}
