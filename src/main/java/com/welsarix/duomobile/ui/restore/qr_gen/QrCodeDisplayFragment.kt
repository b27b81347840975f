/*
 * Shows the instant-restore QR code in an image view and keeps it current from a bitmap flow on
 * the view model. onCreateView inflates the layout, checks both required child views, builds the
 * binding and seeds the image with the flow's current value. onViewCreated then collects the flow
 * for the view's lifetime and asks the view model to load the bitmap. The binding exists from
 * onCreateView to onDestroyView, and the same view model serves as presenter, screen tracker and
 * back handler.
 */
package com.welsarix.duomobile.ui.restore.qr_gen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.databinding.ConnectNewPhoneFragmentBinding
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import kotlinx.coroutines.launch

/**
 * Shows the QR code bitmap held by the activity-scoped QrCodeViewModel, which the new phone scans
 * for instant restore.
 */
class QrCodeDisplayFragment : BackHandlingFragment(), ScreenTrackable {
    var binding: ConnectNewPhoneFragmentBinding? = null

    private val qrCodeViewModel by qrCodeViewModel()

    override val presenter: QrCodeViewModel
        get() = qrCodeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.connect_new_phone_fragment, container, false)
        // every required child view must be present before the binding is created
        var id = R.id.duo_restore_ir_qr_code_desc
        // id holds the view being looked up, so the exception below names the first one missing;
        // the description text view is only checked and is not kept in the binding.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.duo_restore_ir_qr_code_desc) != null) {
            id = R.id.duo_restore_ir_qr_code_image_view
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.duo_restore_ir_qr_code_image_view)
            if (imageView != null) {
                // The root is cast to ConstraintLayout, and the binding keeps only the root and
                // the image view.
                binding = ConnectNewPhoneFragmentBinding(view as ConstraintLayout, imageView)
                // show loaded QR code bitmap
                imageView.setImageBitmap(qrCodeViewModel.qrCodeBitmapFlow.value)
                return binding!!.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The code appears once made; it is made only once per view model.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collecting in the view lifecycle's scope stops when the view is destroyed, and the
            // safe calls on binding cover an emission after onDestroyView has cleared it.
            qrCodeViewModel.qrCodeBitmapFlow.collect { binding?.duoRestoreIrQrCodeImageView?.setImageBitmap(it) }
        }
        qrCodeViewModel.loadQrCodeBitmap()
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.IR_QRCODE

    override fun getScreenTracker(): ScreenTracker = qrCodeViewModel

    override fun handleBackPressed() {
        qrCodeViewModel.onBackPressed()
    }
}
