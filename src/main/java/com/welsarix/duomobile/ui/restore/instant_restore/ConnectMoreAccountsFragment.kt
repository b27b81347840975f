package com.welsarix.duomobile.ui.restore.instant_restore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.nav.args.Start3pr
import app.restore2.AnalyticsViewModel
import com.welsarix.duomobile.ui.restore.RestoreStepFragment

/**
 * Restore step offering to connect more accounts: the third-party ones, by third-party restore.
 * The flags of the instant restore now running are copied into the view model, and the text
 * names the third-party accounts still to restore.
 */
class ConnectMoreAccountsFragment : RestoreStepFragment(), ScreenTrackable {
    override val presenter: AnalyticsViewModel by viewModels()

    /** The state of the instant restore this step belongs to. */
    val activationStateLazy = instantRestoreState()

    override val screenId: String = "restore.ir.phone_no.3pr"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These flags are copied once per view creation.
        presenter.isShowing = activationStateLazy.value.canSkip
        presenter.isTracking = activationStateLazy.value.isRestoring
    }

    /** Names the third-party accounts still to restore. */
    override fun getTitle(): String = activationStateLazy.value.retryAction.invoke(requireContext())

    override fun updateContent() {
        val viewModel = presenter
        // "continue" is tracked before navigating, so it is recorded whatever the navigation does.
        viewModel.trackButtonClick(viewModel, "continue", emptyMap<String, String>())
        findNavController().navigate(Start3pr(false, viewModel.isShowing, viewModel.isTracking))
    }
}
