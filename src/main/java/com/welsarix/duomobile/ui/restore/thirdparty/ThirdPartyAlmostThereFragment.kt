package com.welsarix.duomobile.ui.restore.thirdparty

import android.os.Build
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.nav.args.Start3pr
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.restore.RestoreStepFragment
import unnamed.DelegatingTracker

/**
 * Fragment for the third party restore Almost There screen: the Duo accounts are back, and its
 * button starts restoring the third-party accounts.
 */
class ThirdPartyAlmostThereFragment : RestoreStepFragment(), ScreenTrackable {

    private val almostThereViewModel by viewModels<DelegatingTracker>()

    val screenId: String = "restore.ir.success.to3pr"

    override val presenter: DelegatingTracker
        get() = almostThereViewModel

    override fun getScreenTracker(): ScreenTracker = almostThereViewModel

    /**
     * requireContext throws if the fragment is not attached when the title is built. The text
     * names this phone.
     */
    override fun getTitle(): String =
        getString(
            stepArgs.descriptionStringId.takeIf { it != 0 } ?: R.string.body_third_party_almost_there,
            Build.MODEL
        )

    override fun updateContent() {
        val model = almostThereViewModel
        // The click is tracked before the navigation.
        model.trackButtonClick(model, "connect", emptyMap<String, String>())
        // Duo restore has succeeded; third-party restore starts with its password.
        findNavController().navigate(Start3pr(true, false, false))
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(screenId)

    override fun handleBackPressed() {
        almostThereViewModel.onBackPressed()
    }
}
