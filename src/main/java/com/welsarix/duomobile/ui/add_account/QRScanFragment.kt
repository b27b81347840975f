package com.welsarix.duomobile.ui.add_account

import addaccount.BarcodeScanner
import addaccount.QRScanArgs
import addaccount.QRScanEventHandler
import addaccount.QRScanResultHandler
import addaccount.QRScanViewModel

import analytics.AnalyticsViewModel
import analytics.LabeledScreen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs

import base.BaseFragment
import base.NavResultListener
import base.NavResultProvider

import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.BarcodeView

import databinding.FragmentQrScanBinding

import events.CameraPermissionDeniedEvent
import events.CameraPermissionGrantedEvent

import kotlinx.coroutines.launch

import labels.Label

import launcher.LauncherCallback
import launcher.LauncherContract

import listeners.FragmentClickListener

import navigation.observeNavResult

import navresult.NavResultProviderImpl

import observers.LambdaObserver

import util.Registrar

/**
 * Collaborators are constructor parameters with defaults, so they can be replaced without changing
 * the fragment's logic.
 */
open class QRScanFragment(
    val navResultProvider: NavResultProvider = NavResultProviderImpl(5),
    val barcodeScanner: BarcodeScanner = BarcodeScanner(),
    registrar: Registrar = Registrar(),
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null,
) : BaseFragment(0), LabeledScreen {
    /**
     * Empty creation extras mean the fragment's arguments are not passed to the view model at
     * creation; onViewCreated copies what it needs from args.
     */
    val viewModelLazy = createViewModelLazy(
        QRScanViewModel::class,
        { viewModelStore },
        { CreationExtras.Empty },
        viewModelFactoryProducer ?: { defaultViewModelProviderFactory }
    )
    val args by navArgs<QRScanArgs>()
    /**
     * Read once and cached; reading it before arguments are set throws.
     */
    val scanMode: ScanMode by lazy { args.scanMode }
    val resultLauncher = Z(LauncherCallback(4, this), LauncherContract(1))
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * that.
     */
    var binding: FragmentQrScanBinding? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_qr_scan, container, false)

        // Each required view is looked up explicitly, and a missing one throws immediately with
        // its resource name, so a layout mismatch fails at inflation.
        val barcodeScanner = ViewBindings.findChildViewById<android.view.View>(view, R.id.add_account_barcode_scanner) as BarcodeView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.add_account_barcode_scanner)
                }"
            )
        val cameraDisabledDescription = ViewBindings.findChildViewById<android.view.View>(
            view, R.id.add_account_camera_disabled_description
        ) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.add_account_camera_disabled_description)
                }"
            )
        val cameraDisabledTitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.add_account_camera_disabled_title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.add_account_camera_disabled_title)
                }"
            )
        val cameraInstructions = ViewBindings.findChildViewById<android.view.View>(view, R.id.add_account_instructions) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.add_account_instructions)
                }"
            )
        val cameraUpdatePermissionsButton = ViewBindings.findChildViewById<android.view.View>(
            view, R.id.add_account_update_permissions_button
        ) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.add_account_update_permissions_button)
                }"
            )
        val cameraDisabledGroup = ViewBindings.findChildViewById<android.view.View>(view, R.id.camera_disabled) as Group?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.camera_disabled)
                }"
            )
        val cameraIndicatorGroup = ViewBindings.findChildViewById<android.view.View>(view, R.id.camera_indicator) as Group?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.camera_indicator)
                }"
            )
        // The corner indicators and guideline are checked for presence but are not kept in the
        // binding.
        ViewBindings.findChildViewById<android.view.View>(view, R.id.camera_indicator_bottom_left) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.camera_indicator_bottom_left)
                }"
            )
        ViewBindings.findChildViewById<android.view.View>(view, R.id.camera_indicator_bottom_right) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.camera_indicator_bottom_right)
                }"
            )
        ViewBindings.findChildViewById<android.view.View>(view, R.id.camera_indicator_top_left) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.camera_indicator_top_left)
                }"
            )
        ViewBindings.findChildViewById<android.view.View>(view, R.id.camera_indicator_top_right) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.camera_indicator_top_right)
                }"
            )
        ViewBindings.findChildViewById<android.view.View>(view, R.id.guideline) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    view.resources.getResourceName(R.id.guideline)
                }"
            )
        // The layout root must be a ConstraintLayout, otherwise this cast throws.
        val constraintLayout = view as ConstraintLayout
        binding = FragmentQrScanBinding(
            constraintLayout,
            barcodeScanner,
            cameraInstructions,
            cameraUpdatePermissionsButton,
            cameraDisabledGroup,
            cameraIndicatorGroup
        )
        return constraintLayout
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // The scanner drops its view reference after the view is destroyed, so it does not keep
        // the old view past this point.
        barcodeScanner.barcodeView = null
        binding = null
    }

    final override fun onPause() {
        // Does nothing when onDestroyView has already cleared the view.
        barcodeScanner.barcodeView?.h()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val s0 = viewModel()
        val cameraPermissioned = ContextCompat.checkSelfPermission(a0(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        // With an activation code pending, the camera is never started; the activation event fires
        // instead.
        if (s0.activationCode == null) {
            // The granted or denied state is tracked only when no permission request is
            // outstanding.
            if (!s0.permissionRequested) {
                s0.trackEvent(
                    s0,
                    if (cameraPermissioned) CameraPermissionGrantedEvent else CameraPermissionDeniedEvent
                )
            }
            if (cameraPermissioned) {
                s0.startCameraEvent.m(null)
            } else if (s0.permissionRequested) {
                // Returning from a permission request that was not granted
                s0.permissionDeniedEvent.m(null)
                // Resetting the flag makes the denial event fire once per request; later resumes
                // track the state again.
                s0.permissionRequested = false
            }
        } else {
            s0.activationCodeEvent.m(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val s0 = viewModel()

        val scanMode = args.scanMode
        s0.scanMode = scanMode
        s0.instructions.m(
            when (scanMode) {
                ScanMode.ADD_ACCOUNT -> QRScanViewModel.ADD_ACCOUNT_INSTRUCTIONS
                ScanMode.INSTANT_RESTORE -> QRScanViewModel.INSTANT_RESTORE_INSTRUCTIONS
                ScanMode.MANUAL_RESTORE -> QRScanViewModel.MANUAL_RESTORE_INSTRUCTIONS
            }
        )

        val s0Again = viewModel()
        val scannedIConId = args.accountId
        // The account name is filled in only when the id is present and matches a stored account;
        // accountId itself is always overwritten, even with null.
        if (scannedIConId != null) {
            val icon = s0Again.accounts.getAccount(scannedIConId)
            if (icon != null) {
                s0Again.accountName = icon.name
            }
        }
        s0Again.accountId = scannedIConId

        val s0Yoohoo = viewModel()
        args.activationCode?.let { hostOrUrl ->
            if (s0Yoohoo.activationCode == null) {
                s0Yoohoo.activationCode = hostOrUrl
                // Activation runs in viewModelScope, so it continues if the view is destroyed
                // meanwhile.
                s0Yoohoo.viewModelScope.launch { s0Yoohoo.activate(hostOrUrl) }
            }
        }

        // Initialize barcode scanner
        val barcodeView = binding!!.addAccountBarcodeScanner
        val decoderFactory = viewModel().decoderFactory
        // The scanner gets the view here and loses it in onDestroyView, so it never holds a view
        // from an earlier creation.
        barcodeScanner.barcodeView = barcodeView
        barcodeView.setDecoderFactory(decoderFactory)

        viewModel().scanResultEvent.f(B(), LambdaObserver(QRScanEventHandler(this, 0), 19))
        viewModel().errorEvent.f(B(), LambdaObserver(QRScanEventHandler(this, 1), 19))
        viewModel().navigateEvent.f(B(), LambdaObserver(QRScanEventHandler(this, 2), 19))
        viewModel().requestPermissionEvent.f(B(), LambdaObserver(QRScanEventHandler(this, 3), 19))
        viewModel().cameraState.f(B(), LambdaObserver(QRScanResultHandler(this, 0), 19))
        viewModel().finishEvent.f(B(), LambdaObserver(QRScanEventHandler(this, 4), 19))

        binding!!.addAccountUpdatePermissionsButton.setOnClickListener(FragmentClickListener(27, this))

        // Results are matched on the scan mode's destination plus these string keys, which must
        // equal the keys the sender uses.
        val destination = this.scanMode.destination
        observeNavResult(this, destination, "error_dismissed", NavResultListener(QRScanResultHandler(this, 1), 1))
        observeNavResult(
            this,
            destination,
            "error_skip_instant_restore_scan",
            NavResultListener(QRScanResultHandler(this, 2), 1)
        )
        observeNavResult(
            this,
            destination,
            "error_try_instant_restore_scan_again",
            NavResultListener(QRScanResultHandler(this, 3), 1)
        )
    }

    /**
     * Adding a ScanMode requires a branch here and in the instructions choice in onViewCreated,
     * since both are exhaustive.
     */
    final override val screenLabel: Label
        get() = when (scanMode) {
            ScanMode.ADD_ACCOUNT -> ScreenLabel.SCAN_QR_CODE_ACTIVATION
            ScanMode.INSTANT_RESTORE -> ScreenLabel.SCAN_QR_CODE_IR
            ScanMode.MANUAL_RESTORE -> ScreenLabel.SCAN_QR_CODE_MANUAL_RECONNECT
        }

    final override val analyticsViewModel: AnalyticsViewModel get() = viewModel()

    final override fun viewModel(): QRScanViewModel = viewModelLazy.value
}
