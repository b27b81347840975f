/*
 * Hosts the QR-scan Compose screen for adding an account. The view model is scoped to this
 * fragment, and the same instance is returned as the screen's view model and as its UI event sink.
 * The Compose content is given the shared default composition strategy.
 */
package com.welsarix.duomobile.ui.add_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ActionData
import unnamed.AddAccountQrScanViewModel
import unnamed.BaseFragment
import unnamed.ComposeViewDefaults
import unnamed.EventSink
import unnamed.ScreenContract
import unnamed.setScreenContent

class AddAccountQrScanFragment : BaseFragment(0), ScreenContract {
    private val viewModel: AddAccountQrScanViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setScreenContent(this, ComposeViewDefaults.compositionStrategy) {
                // The route gets its view model through the screenViewModel property, which
                // returns the fragment-scoped instance.
                QrScanRoute(viewModel = screenViewModel)
            }
        }
    }

    override fun getScreenLabel(): ActionData {
        return ScreenLabel.SCAN_QR_CODE_ACTIVATION
    }

    /**
     * The same object as screenViewModel, exposed as the screen's event sink.
     */
    override val uiViewModel: EventSink
        get() = screenViewModel

    override val screenViewModel: AddAccountQrScanViewModel
        get() = viewModel
}
