/*
 * Lets the user type the activation code for an account picked earlier, or switch to scanning a QR
 * code. The typed code goes from the Compose screen to the view model's submit. The view model
 * then drives the fragment through two observed streams: a dialog-title stream that shows or hides
 * a blocking progress dialog, and an event stream of NavController blocks that the fragment runs
 * once each. The view model reads the navigation arguments when it is built, so those arguments
 * must be present by the time the view model is first used.
 */
package com.welsarix.duomobile.ui.add_account

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.addaccount.scan.ActionGoToQrScan
import app.addaccount.scan.AddAccountActivationFragmentArgs
import app.addaccount.scan.AddAccountViewModel
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.ScreenBody
import com.welsarix.duomobile.ui.enrollment.ScreenTitle
import com.welsarix.duomobile.ui.enrollment.composeView

/**
 * Manual activation of the account type picked in the type picker: its activation code (or, for
 * a third-party service, its secret key) is typed in, or its QR code is scanned instead.
 *
 * When no factory producer is given, the view model is built from the app component.
 */
class AddAccountActivationFragment(
    viewModelProviderFactory: (() -> ViewModelProvider.Factory)? = null
) : Fragment(), ScreenTrackable {

    private val args: AddAccountActivationFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so it survives view recreation; a factory producer passed to the
     * constructor replaces the default factory entirely.
     */
    private val viewModel: AddAccountViewModel by viewModels(
        factoryProducer = viewModelProviderFactory ?: {
            viewModelFactory {
                initializer {
                    // The activation item comes from the navigation arguments, and every service
                    // comes from the app component.
                    val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                    // Gets the activation item from the arguments and every collaborator from the
                    // application's component, so the application must be a DuoMobileApplication.
                    AddAccountViewModel(
                        args.accountActivationItem,
                        appComponent.`accountCreator$delegate`.value as accounts.activation.AccountCreator,
                        appComponent.userPropertyLogger,
                        appComponent.errorMessageMapper,
                        appComponent.accountSettings,
                    )
                }
            }
        }
    )

    /** The progress dialog shown while the account is added. */
    private var progressDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // A null item name shows as an empty title; the click is tracked as "next" before the code
        // is submitted.
        AddAccountActivationScreen(
            title = args.accountActivationItem.name ?: "",
            onSubmit = { code ->
                viewModel.trackButtonClick(viewModel, "next", emptyMap())
                viewModel.submit(code)
            },
            onScan = ::onScanClicked,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission first dismisses any dialog already showing, so at most one is ever open; a
        // null title leaves none. The dialog cannot be cancelled, so it stays up until the next
        // emission or until the view is destroyed.
        viewModel.loadingDialog.observe(viewLifecycleOwner) { titleRes ->
            progressDialog?.dismiss()
            progressDialog = titleRes?.let {
                AlertDialog.Builder(requireContext()).setTitle(it).setCancelable(false).show()
            }
        }
        // The outcome of an activation: a NavController block (onward, or the error dialog).
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            if (event is Function1<*, *>) {
                // LiveData hands its latest value to every new observer, so the event is cleared
                // before it runs; otherwise a recreated view would navigate again. The null that
                // this posts comes back to the observer and fails the type check, so it is
                // ignored.
                viewModel.eventChannel.value = null
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view's window; the stale reference
        // is then dropped.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /** Scanning adds the account from its QR code instead. */
    private fun onScanClicked() {
        viewModel.trackButtonClick(viewModel, "scan_qr_code", emptyMap())
        // Goes to the QR scanner in add-account mode after tracking the "scan_qr_code" click.
        findNavController().navigate(ActionGoToQrScan(null, false, ScanMode.ADD_ACCOUNT, null))
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ADD_BY_ACTIVATION_CODE

    /**
     * The view model also records screen analytics, including the button clicks tracked above.
     */
    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}

/** The title of the account type, the code field, and the next and scan buttons. */
@Composable
fun AddAccountActivationScreen(title: String, onSubmit: (String) -> Unit, onScan: () -> Unit) {
    // The code is kept across recompositions but not across configuration changes, because it uses
    // remember rather than rememberSaveable.
    var code by remember { mutableStateOf("") }
    val label = stringResource(R.string.add_account_activation_code_label)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        ScreenTitle(title)
        ScreenBody(stringResource(R.string.add_account_activation_instructions))
        BasicTextField(
            value = code,
            onValueChange = { code = it },
            singleLine = true,
            textStyle = TextStyle(fontSize = 18.sp),
            modifier = Modifier.fillMaxWidth()
                .semantics { text = AnnotatedString(label) }
                .border(1.dp, Color(0xFF9E9E9E), RoundedCornerShape(8.dp))
                .padding(12.dp),
            // The label stays over the typed text; it is read as the field's own.
            decorationBox = { field ->
                Column {
                    // Removing the visible label from accessibility stops it being read twice,
                    // since the field itself already carries the label as its semantic text.
                    BasicText(label, Modifier.clearAndSetSemantics {}, style = TextStyle(fontSize = 12.sp, color = Color(0xFF616161)))
                    field()
                }
            },
        )
        // Empty or whitespace-only input is ignored; any other input is passed on exactly as
        // typed, without trimming.
        EnrollmentButton(stringResource(R.string.add_account_activation_next), { if (code.isNotBlank()) onSubmit(code) })
        EnrollmentButton(stringResource(R.string.add_account_activation_scan), onScan, primary = false)
    }
}
