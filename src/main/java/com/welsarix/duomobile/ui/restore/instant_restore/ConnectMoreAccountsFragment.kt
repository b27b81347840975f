package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.Start3pr
import app.restore2.AnalyticsViewModel
import com.welsarix.duomobile.ui.restore.RestoreStepFragment

/**
 * Restore step that copies the flags of the instant restore now running into its view model and
 * continues on the primary action to the third-party accounts, by third-party restore; the text
 * names the third-party accounts still to restore.
 */
class ConnectMoreAccountsFragment : RestoreStepFragment(), ScreenTrackable {
    /** The state of the instant restore this step belongs to. */
    val activationStateLazy = instantRestoreState()
    val phoneNumberViewModelLazy = viewModels<AnalyticsViewModel>()
    val screenId: String = "restore.ir.phone_no.3pr"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = phoneNumberViewModelLazy.value
        // These flags are copied once per view creation. Later changes in the restore's state are
        // not carried over until the view is created again.
        viewModel.isShowing = activationStateLazy.value.canSkip
        phoneNumberViewModelLazy.value.isTracking = activationStateLazy.value.isRestoring
    }

    override fun getScreenTracker(): ScreenTracker = phoneNumberViewModelLazy.value

    override val presenter: AnalyticsViewModel
        get() = phoneNumberViewModelLazy.value

    /** Names the third-party accounts still to restore. */
    override fun getTitle(): String {
        return activationStateLazy.value.retryAction.invoke(requireContext())
    }

    override fun updateContent() {
        val viewModel = phoneNumberViewModelLazy.value
        // "continue" is tracked before navigating, so it is recorded whatever the navigation does.
        viewModel.trackButtonClick(viewModel, "continue", emptyMap<String, String>())
        findNavController().navigate(Start3pr(false, viewModel.isShowing, viewModel.isTracking))
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    override fun handleBackPressed() {
        presenter.onBackPressed()
    }
}
