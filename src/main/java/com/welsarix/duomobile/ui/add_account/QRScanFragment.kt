/*
 * Runs the camera QR scan screen used to add an account or to restore accounts. The fragment
 * inflates its layout and checks each required view, then hands the BarcodeView to a
 * ScannerViewHolder. QrScanViewModel keeps the state and exposes one-shot events as LiveData;
 * onViewCreated observes them, and onResume checks the camera permission and posts the start or
 * the denied event. Each decoded barcode goes back to the view model, whose events either navigate
 * or restart decoding. Results from error dialogs, read from the back stack entry's saved state,
 * also restart scanning or leave for the accounts list.
 */
package com.welsarix.duomobile.ui.add_account

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import app.addaccount.scan.AddAccountUiState
import app.addaccount.scan.QRScanFragmentArgs
import app.addaccount.scan.QrScanViewModel
import app.addaccount.scan.ScannerViewHolder
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel

import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import androidx.viewbinding.ViewBindings
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoderFactory

import com.welsarix.duomobile.databinding.FragmentQrScanBinding

import analytics.events.CameraAllowedEvent
import analytics.events.CameraDeniedEvent

import kotlinx.coroutines.launch

import pelrozo.InstantRestoreHandler

/**
 * The holder keeps the current BarcodeView so that lifecycle callbacks and decoding can reach it.
 * It holds null while there is no view.
 */
open class QRScanFragment(
    val barcodeScanner: ScannerViewHolder = ScannerViewHolder(),
    viewModelFactoryProducer: (() -> ViewModelProvider.Factory)? = null,
) : Fragment(), ScreenTrackable {
    /**
     * The view model is built on first use, in this fragment's store, with no creation extras. The
     * fallback factory calls requireActivity, so the view model must first be requested while the
     * fragment is attached.
     */
    val viewModelLazy = createViewModelLazy(
        QrScanViewModel::class,
        { viewModelStore },
        { CreationExtras.Empty },
        viewModelFactoryProducer ?: {
            viewModelFactory {
                initializer {
                    // The application must be a DuoMobileApplication, or this cast throws.
                    val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                    QrScanViewModel(
                        appComponent.presenter,
                        appComponent.appNavigator,
                        appComponent.`accountCreator$delegate`.value as accounts.activation.AccountCreator,
                        appComponent.errorMessageMapper,
                        appComponent.instantRestoreHandler,
                        appComponent.pushTokenStore,
                        appComponent.accountsRepository,
                        appComponent.accountSettings,
                        appComponent.backupSettings,
                    )
                }
            }
        }
    )
    /** The destinations of the graph carry no arguments, so a missing bundle reads as empty. */
    val args: QRScanFragmentArgs by lazy { QRScanFragmentArgs.fromBundle(arguments ?: Bundle()) }
    /**
     * Read once and cached. Without a scanMode argument, the destination tells the mode (each
     * ScanMode names the destination of its scan screen).
     */
    val scanMode: ScanMode by lazy {
        // An explicit scanMode argument wins, even when the current destination matches another
        // mode.
        if (arguments?.containsKey("scanMode") == true) {
            args.scanMode
        } else {
            val destinationId = findNavController().currentDestination?.id
            // If the current destination's id equals the destination of one mode, that mode is
            // used. If there is no current destination or no mode matches, the argument's value
            // from args is used. findNavController throws when the fragment is not hosted in a
            // NavHostFragment, so this branch needs one.
            ScanMode.values().firstOrNull { it.destination == destinationId } ?: args.scanMode
        }
    }
    /** The camera permission request; its answer goes to the view model. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel().onCameraPermissionResult(granted)
    }
    /**
     * Set in onCreateView and cleared in onDestroyView. Observers read it through a null check.
     */
    var binding: FragmentQrScanBinding? = null

    /** The progress dialog shown while an account is added or restored. */
    private var progressDialog: AlertDialog? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false, so the fragment system adds the view to the container itself.
        val view = inflater.inflate(R.layout.fragment_qr_scan, container, false)

        // Each required view is looked up by id. A missing one throws a NullPointerException
        // naming its resource.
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
        // This result and the next four lookups are not kept. The lookups only require that the
        // layout contains these views.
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
        // The root of the layout must be a ConstraintLayout, or this cast throws.
        val constraintLayout = view as ConstraintLayout
        // The binding keeps only the six views that the rest of this class uses.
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
        // Clearing the holder makes startDecoding and the pause calls do nothing until a new view
        // is attached.
        barcodeScanner.barcodeView = null
        // Dismissing here keeps the dialog from outliving the view's window.
        progressDialog?.dismiss()
        progressDialog = null
        binding = null
    }

    final override fun onPause() {
        // The camera is paused before the fragment itself pauses.
        barcodeScanner.barcodeView?.pause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        val scanViewModel = viewModel()
        val cameraPermissioned = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        // With no activation code pending, the permission decides the outcome. Example: the
        // permission is granted and was not requested, so the allowed event is tracked and the
        // camera starts.
        if (scanViewModel.activationCode == null) {
            // No analytics event is tracked on a resume that follows this screen's own permission
            // request.
            if (!scanViewModel.permissionRequested) {
                with(scanViewModel) { scanViewModel.trackEvent(if (cameraPermissioned) CameraAllowedEvent.INSTANCE else CameraDeniedEvent.INSTANCE) }
            }
            if (cameraPermissioned) {
                scanViewModel.startCameraEvent.value = Unit
            } else if (scanViewModel.permissionRequested) {
                // Returning from a permission request that was not granted
                scanViewModel.permissionDeniedEvent.value = Unit
                // The flag is reset so that a later resume tracks the camera state again.
                scanViewModel.permissionRequested = false
            } else {
                scanViewModel.permissionDeniedEvent.value = Unit
            }
        } else {
            // A pending code, for example one from an external URL, pauses the camera instead of
            // starting it.
            scanViewModel.activationCodeEvent.value = Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scanViewModel = viewModel()

        val scanMode = this.scanMode
        // The mode is given to the view model before any scan. Manual restore shows the alternate
        // add-account instructions.
        scanViewModel.scanMode = scanMode
        scanViewModel.instructions.value =
            when (scanMode) {
                ScanMode.ADD_ACCOUNT -> QrScanViewModel.addAccountInstructions
                ScanMode.INSTANT_RESTORE -> QrScanViewModel.restoreInstructions
                ScanMode.MANUAL_RESTORE -> QrScanViewModel.addAccountInstructionsAlt
            }

        val originalAccountId = args.originalPkey
        if (originalAccountId != null) {
            val account = scanViewModel.accounts.getAccount(originalAccountId)
            if (account != null) {
                scanViewModel.accountName = account.name
            }
        }
        // The id is assigned even when it is null, so a value left from an earlier view is
        // cleared.
        scanViewModel.accountId = originalAccountId

        args.externalUrl?.let { hostOrUrl ->
            if (scanViewModel.activationCode == null) {
                scanViewModel.activationCode = hostOrUrl
                // The activation runs in viewModelScope, so destroying the view does not cancel
                // it.
                scanViewModel.viewModelScope.launch { scanViewModel.activate(hostOrUrl) }
            }
        }

        // Initialize barcode scanner
        val barcodeView = binding!!.addAccountBarcodeScanner
        val decoderFactory = viewModel().decoderFactory
        barcodeScanner.barcodeView = barcodeView
        barcodeView.setDecoderFactory(decoderFactory)

        // Every observer is tied to viewLifecycleOwner, so each is removed when the view is
        // destroyed.
        scanViewModel.instructions.observe(viewLifecycleOwner) { config ->
            binding?.addAccountInstructions?.setText(config.messageId)
        }
        scanViewModel.startCameraEvent.observe(viewLifecycleOwner) { started ->
            if (started == null) return@observe
            val binding = binding ?: return@observe
            binding.cameraDisabled.visibility = View.GONE
            binding.cameraIndicator.visibility = View.VISIBLE
            // Decoding starts only once the camera-disabled group is hidden.
            startDecoding()
        }
        scanViewModel.permissionDeniedEvent.observe(viewLifecycleOwner) { denied ->
            if (denied == null) return@observe
            val binding = binding ?: return@observe
            binding.cameraDisabled.visibility = View.VISIBLE
            binding.cameraIndicator.visibility = View.GONE
            barcodeScanner.barcodeView?.pause()
        }
        scanViewModel.activationCodeEvent.observe(viewLifecycleOwner) { pending ->
            if (pending != null) barcodeScanner.barcodeView?.pause()
        }
        scanViewModel.requestPermissionEvent.observe(viewLifecycleOwner) { request ->
            if (request != null) resultLauncher.launch(Manifest.permission.CAMERA)
        }
        // A title resource shows a progress dialog; null only dismisses the current one.
        scanViewModel.loadingDialog.observe(viewLifecycleOwner) { titleRes -> showProgress(titleRes) }
        scanViewModel.eventChannel.observe(viewLifecycleOwner) { event -> onScanEvent(event) }

        binding!!.addAccountUpdatePermissionsButton.setOnClickListener { viewModel().requestCameraPermission() }

        // Without a current back stack entry, the error-dialog results below are not observed.
        val entry = findNavController().currentBackStackEntry ?: return
        for (key in listOf("error_dismissed", "error_skip_instant_restore_scan", "error_try_instant_restore_scan_again")) {
            // Setting the key back to null consumes the result, so each one is handled only once.
            entry.savedStateHandle.getLiveData<Any?>(key).observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe
                entry.savedStateHandle.set<Any?>(key, null)
                // The skip result leaves for the accounts list; the other two restart decoding.
                if (key == "error_skip_instant_restore_scan") {
                    findNavController().navigate(R.id.nav_accounts)
                } else {
                    startDecoding()
                }
            }
        }
    }

    /** Decodes the next code the camera sees; the view model pauses scanning while it handles it. */
    private fun startDecoding() {
        // Without an attached BarcodeView there is nothing to decode.
        val barcodeView = barcodeScanner.barcodeView ?: return
        val scanViewModel = viewModel()
        // Scanning is turned back on only when it is off and no code is pending, and it takes
        // keepScanning's value. Example: off, no code, keepScanning true gives on; with
        // keepScanning false it stays off.
        if (!scanViewModel.scanEnabled && scanViewModel.activationCode == null) scanViewModel.scanEnabled = scanViewModel.keepScanning
        // decodeSingle delivers one result and then stops, so every further scan needs another
        // call here.
        barcodeView.decodeSingle { result -> viewModel().onBarcodeScanned(result) }
        barcodeView.resume()
    }

    /** Navigation blocks run on this screen's controller; failed restores open their dialogs. */
    private fun onScanEvent(event: Any?) {
        // Any other event type is neither navigated nor invoked, but it is still cleared below.
        when (event) {
            // Clearing the value below delivers null to this observer again, and this branch ends
            // that call.
            null -> return
            is AddAccountUiState -> findNavController().navigate(
                when (event) {
                    // Each failed restore state opens its own error dialog destination.
                    AddAccountUiState.ALL_ACCOUNTS_FAILED -> R.id.nav_ir_no_accounts_restored_error_dialog
                    AddAccountUiState.INVALID_QR_CODE -> R.id.nav_ir_bad_qr_error_dialog
                }
            )
            is Function1<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        }
        // Clearing the value keeps a later observer from receiving this event again.
        viewModel().eventChannel.value = null
        if (viewModel().keepScanning) startDecoding()
    }

    private fun showProgress(titleRes: Int?) {
        // Any open dialog is dismissed first, so at most one progress dialog is shown at a time.
        progressDialog?.dismiss()
        progressDialog = null
        if (titleRes != null) {
            // The dialog cannot be cancelled by the user; only a later call here with null or a
            // new title removes it.
            progressDialog = AlertDialog.Builder(requireContext())
                .setTitle(titleRes)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Reading scanMode may run its lazy lookup, which can consult the nav controller.
     */
    final override fun getScreenName(): AnalyticsLabel = when (scanMode) {
        ScanMode.ADD_ACCOUNT -> ScreenLabel.SCAN_QR_CODE_ACTIVATION
        ScanMode.INSTANT_RESTORE -> ScreenLabel.SCAN_QR_CODE_IR
        ScanMode.MANUAL_RESTORE -> ScreenLabel.SCAN_QR_CODE_MANUAL_RECONNECT
    }

    final override fun getScreenTracker(): ScreenTracker = viewModel()

    override fun handleBackPressed() {
        // The back press is handled by the view model.
        viewModel().onBackPressed()
    }

    fun viewModel(): QrScanViewModel = viewModelLazy.value
}
