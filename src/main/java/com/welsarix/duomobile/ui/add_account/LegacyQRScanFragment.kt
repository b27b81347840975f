/*
 * Hosts a barcode camera view and a QrScanViewModel that scans for adding an account, instant
 * restore or manual restore, chosen by the ScanMode navigation argument. onViewCreated copies the
 * arguments into the view model, attaches the camera view to the scanner helper and observes the
 * view model for toasts, navigation, camera state, instructions and dialogs. onPause pauses the
 * camera view, and onResume checks camera permission again and updates the view model's state.
 * Results from error screens at the mode's destination come back through the nav result provider.
 */
package com.welsarix.duomobile.ui.add_account

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import kotlinx.coroutines.launch
import unnamed.AnalyticsLabel
import unnamed.BarcodeScannerHelper
import unnamed.BaseFragment
import unnamed.CameraPermissionDenied
import unnamed.CameraPermissionGranted
import unnamed.EventSink
import unnamed.NavRegistrar
import unnamed.NavResultProvider
import unnamed.PrivateKeyEncoder
import unnamed.QrScanViewModel
import unnamed.ScanBinding
import unnamed.ScanModeArgs
import unnamed.ScreenLabelProvider

/**
 * Collaborators come in as constructor parameters with defaults; a null viewModelFactoryProducer
 * leaves viewModels to use the fragment's default factory.
 */
open class LegacyQRScanFragment(
    private val navResultProvider: NavResultProvider = PrivateKeyEncoder(),
    private val barcodeScanner: BarcodeScannerHelper = BarcodeScannerHelper(),
    registrar: NavRegistrar = NavRegistrar(),
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null,
) : BaseFragment(0), ScreenLabelProvider {
    final override val viewModel: QrScanViewModel by viewModels(factoryProducer = viewModelFactoryProducer)
    private val scanModeArgs: ScanModeArgs by navArgs()
    /**
     * scanMode reads the arguments on first use, so screenLabel and the destination lookup need
     * the arguments to be present at that point.
     */
    private val scanMode: ScanMode by lazy { scanModeArgs.scanMode }

    // camera permission launcher
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.onCameraPermissionResult(granted)
        }

    private var binding: ScanBinding? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ScanBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references releases the destroyed view; the barcodeView?. calls elsewhere
        // then do nothing.
        barcodeScanner.barcodeView = null
        binding = null
    }

    final override fun onPause() {
        barcodeScanner.barcodeView?.pause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

        viewModel.apply {
            // While a push token from a URL is pending, resume only clears messages and skips the
            // permission handling below.
            if (pendingPushToken != null) {
                messages.value = null
                return@apply
            }

            // The permission result goes to the scan handlers only while the view model is not
            // active.
            if (!isActive) {
                runScanHandlers(if (hasCameraPermission) CameraPermissionGranted else CameraPermissionDenied)
            }

            // With permission, screenResults is cleared; without it, an active scan clears toasts
            // and is marked inactive, so the next resume reaches runScanHandlers again.
            if (hasCameraPermission) {
                screenResults.value = null
            } else if (isActive) {
                toasts.value = null
                isActive = false
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            scanMode = scanModeArgs.scanMode
            screens.value =
                when (scanModeArgs.scanMode) {
                    ScanMode.ADD_ACCOUNT -> QrScanViewModel.PAGE_ACTIVATION
                    ScanMode.INSTANT_RESTORE -> QrScanViewModel.PAGE_IR
                    ScanMode.MANUAL_RESTORE -> QrScanViewModel.PAGE_MANUAL
                }

            // the account name is only known when the code belongs to an existing account
            val code = scanModeArgs.code
            // accountName is set only when the code matches an existing account, while accountCode
            // is set either way, null included.
            if (code != null) {
                accountRepository.findAccount(code)?.let { account -> accountName = account.name }
            }
            accountCode = code

            val url = scanModeArgs.url
            // URL processing starts only when no token is pending, so recreating the view with the
            // same arguments does not launch processUrl again; the coroutine runs in
            // viewModelScope, which outlives the view.
            if (url != null && pendingPushToken == null) {
                pendingPushToken = url
                viewModelScope.launch { processUrl(url) }
            }
        }

        // The helper receives the binding's barcode view, which onPause, onDestroyView and the
        // camera events below then act on; its decoder is set up from the view model's feature
        // flags.
        with(requireNotNull(binding).barcodeScanner) {
            barcodeScanner.barcodeView = this
            setDecoderFactory(viewModel.featureFlags)
        }

        viewModel.apply {
            // handle screen events
            toastEvents.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }

            navigationEvents.observe(viewLifecycleOwner) { directions ->
                findNavController().navigate(directions)
            }

            cameraEnabledEvents.observe(viewLifecycleOwner) {
                // Each camera event updates the disabled overlay and the decoding together:
                // enabling hides the overlay and resumes, disabling shows it and pauses.
                requireNotNull(binding).cameraDisabled.visibility = View.GONE
                barcodeScanner.barcodeView?.resume()
            }

            cameraDisabledEvents.observe(viewLifecycleOwner) {
                requireNotNull(binding).cameraDisabled.visibility = View.VISIBLE
                barcodeScanner.barcodeView?.pause()
            }

            instructions.observe(viewLifecycleOwner) { text ->
                requireNotNull(binding).instructions.setText(text)
            }

            // Every dialog gets a positive button that only dismisses it, and it gets a negative
            // button only when bottomButtonText is non-null; dismissing it in any way calls
            // onDialogDismissed.
            dialogs.observe(viewLifecycleOwner) { dialog ->
                AlertDialog
                    .Builder(requireContext())
                    .setTitle(dialog.title)
                    .setMessage(dialog.text)
                    .setPositiveButton(dialog.topButtonText, null)
                    .setOnDismissListener { viewModel.onDialogDismissed() }
                    .let { alertDialogBuilder ->
                        dialog.bottomButtonText?.let { text ->
                            alertDialogBuilder.setNegativeButton(text) { _, _ ->
                                viewModel.onNegativeDialogResult()
                            }
                        }
                        alertDialogBuilder
                    }.show()
            }
        }

        requireNotNull(binding).updateButton.setOnClickListener {
            // The update button asks for camera permission again, and the answer comes back
            // through the launcher to onCameraPermissionResult.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // initialize navigation handling
        val destination = scanMode.destination

        // Each listener is keyed by the mode's destination id and a result key, and maps that
        // error-screen result to one view model callback.
        navResultProvider.setResultListener(this, destination, "error_dismissed") {
            viewModel.onErrorDismissed()
        }

        navResultProvider.setResultListener(this, destination, "error_skip_instant_restore_scan") {
            viewModel.onSkipInstantRestoreScan()
        }

        navResultProvider.setResultListener(this, destination, "error_try_instant_restore_scan_again") {
            viewModel.onTryInstantRestoreScanAgain()
        }
    }

    final override val screenLabel: AnalyticsLabel
        get() = when (scanMode) {
            ScanMode.ADD_ACCOUNT -> ScreenLabel.SCAN_QR_CODE_ACTIVATION
            ScanMode.INSTANT_RESTORE -> ScreenLabel.SCAN_QR_CODE_IR
            ScanMode.MANUAL_RESTORE -> ScreenLabel.SCAN_QR_CODE_MANUAL_RECONNECT
        }

    final override val eventSink: EventSink
        get() = viewModel
}
