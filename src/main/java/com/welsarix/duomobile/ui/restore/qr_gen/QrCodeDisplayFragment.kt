package com.welsarix.duomobile.ui.restore.qr_gen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.ConnectNewPhoneFragmentBinding
import unnamed.ExceptionHelper
import unnamed.FragmentHelpers
import unnamed.LabeledScreen
import unnamed.QrCodeViewModel
import unnamed.ScreenLabelType
import unnamed.ScreenViewModel
import unnamed.ViewLookup

/**
 * Shows the QR code bitmap held by the activity-scoped QrCodeViewModel.
 */
class QrCodeDisplayFragment : Fragment(), LabeledScreen {
    var binding: ConnectNewPhoneFragmentBinding? = null

    /**
     * Scoped to the activity, so this fragment and the loading and failure dialogs share one
     * QrCodeViewModel instance.
     */
    private val qrCodeViewModel by viewModels<QrCodeViewModel>(
        ownerProducer = { requireActivity() }
    )

    override val viewModel: ScreenViewModel
        get() = qrCodeViewModel

    override val screenLabel: ScreenLabelType
        get() = ScreenLabel.IR_QRCODE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.connect_new_phone_fragment, container, false)
        // every required child view must be present before the binding is created
        var id = R.id.duo_restore_ir_qr_code_desc
        if (ViewLookup.find<TextView>(view, R.id.duo_restore_ir_qr_code_desc) != null) {
            id = R.id.duo_restore_ir_qr_code_image_view
            val imageView = ViewLookup.find<ImageView>(view, R.id.duo_restore_ir_qr_code_image_view)
            if (imageView != null) {
                binding = ConnectNewPhoneFragmentBinding(view as ConstraintLayout, imageView)
                // show loaded QR code bitmap
                imageView.setImageBitmap(qrCodeViewModel.qrCodeBitmapFlow.value)
                return binding!!.root
            }
        }
        // Reached only when one of the lookups above returned null.
        ExceptionHelper.throwNullPointer(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is null between onDestroyView and the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentHelpers.withCreatedLifecycleScope(this, qrCodeViewModel)
    }
}
