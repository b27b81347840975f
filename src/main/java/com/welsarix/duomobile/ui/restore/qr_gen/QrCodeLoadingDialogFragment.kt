package com.welsarix.duomobile.ui.restore.qr_gen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import unnamed.ComposeDialogFragmentBase
import unnamed.ComposeViewStrategy
import unnamed.ComposeViews
import unnamed.FragmentHelpers
import unnamed.QrCodeLoadingContent
import unnamed.QrCodeViewModel

class QrCodeLoadingDialogFragment : ComposeDialogFragmentBase() {
    /**
     * Activity-scoped like the other QR code screens; the factory is set explicitly to this
     * fragment's default factory.
     */
    private val qrCodeViewModel by viewModels<QrCodeViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The content is built with Compose, so there is no layout inflation or binding to check
        // or clear here.
        val view = ComposeView(requireContext())
        ComposeViews.setContent(view, ComposeViewStrategy.DEFAULT, QrCodeLoadingContent.content)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentHelpers.withCreatedLifecycleScope(this, qrCodeViewModel)
    }
}
