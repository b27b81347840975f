package com.welsarix.duomobile.ui.enrollment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AnalyticsLabel
import unnamed.ComposableContent
import unnamed.ComposeViewDefaults
import unnamed.ComposeViewSetup
import unnamed.IndexedAction
import unnamed.ItemsSourceImpl
import unnamed.TrackedScreen
import unnamed.ViewModelFragment
import unnamed.WelcomeContent
import unnamed.WelcomeViewModel

class EnrollmentWelcomeFragment :
    ViewModelFragment(WelcomeViewModel::class.java), TrackedScreen {

    override fun screenLabel(): AnalyticsLabel =
        ScreenLabel.APP_WELCOME

    /**
     * This runs on every resume. If the items source already holds items, the fragment navigates
     * on; otherwise it starts the task.
     */
    override fun onResume() {
        super.onResume()
        val viewModel = getViewModel() as WelcomeViewModel
        // The snapshot is cast to Collection. A state of any other type throws here.
        if (!((viewModel.itemsSource as ItemsSourceImpl).state.snapshot() as Collection<*>).isEmpty()) {
            viewModel.navigation.emit(IndexedAction(14))
        } else {
            viewModel.startTask.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        ComposeViewSetup.setContent(
            view,
            ComposeViewDefaults.STRATEGY,
            ComposableContent(WelcomeContent(this, 0), true, -1519581424)
        )
        return view
    }
}
