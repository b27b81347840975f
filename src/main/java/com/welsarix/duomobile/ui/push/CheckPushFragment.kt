/*
 * Shows one push for approval. It inflates the layout, resolves each child view by id, and
 * assembles FragmentCheckPushBinding and its nested CheckPushInfoBinding by hand. When a required
 * view is absent, it throws a NullPointerException naming the resource. The approval view model is
 * shared across push_nav_graph unless a test supplies one, and it is built from the app component
 * plus the container's push data. onViewCreated starts the view model, then wires the LiveData
 * observers and the approve and deny buttons through PushInfoBinder and
 * PushApproveDenyClickListener. The NavController back-stack lookup at the end of that method
 * throws IllegalArgumentException if push_check_destination is not on the back stack. The binding
 * exists only between onCreateView and onDestroyView, and the binding!! reads depend on that
 * window.
 */
package com.welsarix.duomobile.ui.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.CheckPushInfoBinding
import com.welsarix.duomobile.databinding.FragmentCheckPushBinding
import com.welsarix.duomobile.databinding.LoadingSpinnerBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.analytics.AnalyticsLogger
import app.biometric.BiometricPromptHelper
import app.ble.EncryptedCharacteristicReader
import app.push.ui.GardeLiaViewModel
import app.push.ui.pushDataViewModels
import app.push.ui.PushApprovalViewModel
import app.push.ui.PushApproveDenyClickListener
import app.push.ui.PushDependencies
import app.push.ui.PushInfoBinder
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.ui.base.BackHandlingFragment
import exceptions.ExceptionProvider

/**
 * Shows one push transaction with approve and deny actions. The constructor parameters let tests
 * replace the view model, status chip rendering and breadcrumb logging.
 */
class CheckPushFragment(
    checkPushViewModelInTests: Lazy<PushApprovalViewModel>? = null,
    private val renderStatusChipMethod: (CheckPushFragment) -> Unit = {},
    private val dropBreadcrumb: (Any, String) -> Unit = { _, message -> ExceptionProvider.manager?.leaveBreadcrumb(message) },
) : BackHandlingFragment() {
    //region Internal properties
    var binding: FragmentCheckPushBinding? = null

    /** The push being answered, with its account; the notification container scopes it to its graph. */
    private val pushData: GardeLiaViewModel by pushDataViewModels()

    // A test Lazy replaces the whole nav-graph scoping. Otherwise every destination in
    // push_nav_graph gets the same instance, so its state survives moves between them while the
    // graph stays on the back stack.
    private val checkPushViewModel: PushApprovalViewModel by (checkPushViewModelInTests
        ?: navGraphViewModels(R.id.push_nav_graph) { approvalViewModelFactory() })

    // Both viewModel and presenter return this one instance, so the base class and this fragment
    // act on the same state.
    val viewModel: PushApprovalViewModel
        get() = checkPushViewModel

    override val presenter: PushApprovalViewModel
        get() = checkPushViewModel

    /** Builds the approval view model from the app's graph and the container's push data. */
    private fun approvalViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        // Runs only on the first access of checkPushViewModel. Reading pushData here creates the
        // container-scoped push data at that point if nothing has created it yet.
        initializer {
            val graph = (requireContext().applicationContext as DuoMobileApplication).appComponent
            val base = graph.baseComponent
            val features = base.keyStore
            val settings = base.settings
            // The same base.bluetoothPermissionState reference reaches the view model directly,
            // through EncryptedCharacteristicReader, and through PushDependencies. Likewise
            // osPwlLogonIntegration and bluetoothPermissionsUI are passed both directly and inside
            // PushDependencies.
            PushApprovalViewModel(
                graph.app, graph.transactionStore, graph.pushNotificationHelper, base.uriColorCache,
                base.deviceInfo, graph.errorMessageMapper, graph.userPropertyLogger,
                settings.hasShownSmartLockDialog, graph.accountSettings, BiometricPromptHelper(),
                EncryptedCharacteristicReader(graph.app, base.bluetoothPermissionState), base.bluetoothPermissionState,
                settings.viewedBlePermissionPrompt, features.osPwlLogonIntegration,
                PushDependencies(graph.transactionStore, features.osPwlLogonIntegration, base.bluetoothPermissionState, features.bluetoothPermissionsUI, base.coroutineScope),
                features.bluetoothPermissionsUI, pushData,
            )
        }
    }
    //endregion

    //region Internal methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_check_push, container, false)

        // Reports a required view that the inflated layout lacks
        fun missingView(root: View, id: Int): View? {
            // This never returns normally, and its View? return type only lets it sit after return
            // in the elvis chains below. For a missing color_bar, the message would read "Missing
            // required view with ID: com.welsarix.duomobile:id/color_bar", since getResourceName
            // yields package:type/entry.
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        }

        // The nested lookups below search inside check_push_info, not the whole fragment layout.
        val pushInfoView = ViewBindings.findChildViewById<View>(view, R.id.check_push_info)
            ?: return missingView(view, R.id.check_push_info)
        // These two lookups have no elvis, so a layout lacking the customer logo or its background
        // still inflates without error.
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.customer_logo)
        ViewBindings.findChildViewById<View>(pushInfoView, R.id.customer_logo_background)
        val loggingIntoLabel =
            ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.logging_into_label)
                ?: return missingView(pushInfoView, R.id.logging_into_label)
        // Throws ClassCastException if check_push_info is not a ConstraintLayout, and the
        // CheckPushInfoBinding constructor needs it as its root.
        val pushInfoLayout = pushInfoView as ConstraintLayout
        val clockGroup = ViewBindings.findChildViewById<Group>(pushInfoView, R.id.pushinfo_clock_group)
            ?: return missingView(pushInfoView, R.id.pushinfo_clock_group)
        // Icon, flow and barrier lookups like this one only check presence. Their results are not
        // kept because the binding constructor takes no such argument.
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.pushinfo_clock_icon)
            ?: return missingView(pushInfoView, R.id.pushinfo_clock_icon)
        val clockLabel = ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.pushinfo_clock_label)
            ?: return missingView(pushInfoView, R.id.pushinfo_clock_label)
        val contentDescription =
            ViewBindings.findChildViewById<View>(pushInfoView, R.id.pushinfo_content_description)
                ?: return missingView(pushInfoView, R.id.pushinfo_content_description)
        val customFlow = ViewBindings.findChildViewById<Flow>(pushInfoView, R.id.pushinfo_custom_flow)
            ?: return missingView(pushInfoView, R.id.pushinfo_custom_flow)
        val customerNameGroup =
            ViewBindings.findChildViewById<Group>(pushInfoView, R.id.pushinfo_customer_name_group)
                ?: return missingView(pushInfoView, R.id.pushinfo_customer_name_group)
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.pushinfo_customer_name_icon)
            ?: return missingView(pushInfoView, R.id.pushinfo_customer_name_icon)
        val customerNameLabel =
            ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.pushinfo_customer_name_label)
                ?: return missingView(pushInfoView, R.id.pushinfo_customer_name_label)
        ViewBindings.findChildViewById<Flow>(pushInfoView, R.id.pushinfo_flow)
            ?: return missingView(pushInfoView, R.id.pushinfo_flow)
        val locationGroup =
            ViewBindings.findChildViewById<Group>(pushInfoView, R.id.pushinfo_location_group)
                ?: return missingView(pushInfoView, R.id.pushinfo_location_group)
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.pushinfo_location_icon)
            ?: return missingView(pushInfoView, R.id.pushinfo_location_icon)
        val locationLabel =
            ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.pushinfo_location_label)
                ?: return missingView(pushInfoView, R.id.pushinfo_location_label)
        val sourceGroup = ViewBindings.findChildViewById<Group>(pushInfoView, R.id.pushinfo_source_group)
            ?: return missingView(pushInfoView, R.id.pushinfo_source_group)
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.pushinfo_source_icon)
            ?: return missingView(pushInfoView, R.id.pushinfo_source_icon)
        val sourceLabel =
            ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.pushinfo_source_label)
                ?: return missingView(pushInfoView, R.id.pushinfo_source_label)
        val usernameGroup =
            ViewBindings.findChildViewById<Group>(pushInfoView, R.id.pushinfo_username_group)
                ?: return missingView(pushInfoView, R.id.pushinfo_username_group)
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.pushinfo_username_icon)
            ?: return missingView(pushInfoView, R.id.pushinfo_username_icon)
        val usernameLabel =
            ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.pushinfo_username_label)
                ?: return missingView(pushInfoView, R.id.pushinfo_username_label)
        ViewBindings.findChildViewById<Barrier>(pushInfoView, R.id.transaction_pushinfo_icon_guide)
            ?: return missingView(pushInfoView, R.id.transaction_pushinfo_icon_guide)
        // The arguments are positional, so their order must match the CheckPushInfoBinding constructor.
        val pushInfo = CheckPushInfoBinding(
            pushInfoLayout, loggingIntoLabel, clockGroup, clockLabel,
            contentDescription, customFlow, customerNameGroup, customerNameLabel, locationGroup,
            locationLabel, sourceGroup, sourceLabel, usernameGroup, usernameLabel
        )

        // The lookups from here on return to the fragment's own layout.
        val colorBar = ViewBindings.findChildViewById<View>(view, R.id.color_bar)
            ?: return missingView(view, R.id.color_bar)
        // Unchecked, like the customer logo lookups inside the info view.
        ViewBindings.findChildViewById<ImageView>(view, R.id.customer_logo)
        val loadingSpinnerView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner)
            ?: return missingView(view, R.id.loading_spinner)
        // The spinner's inner views are resolved by its generated binding, not by the checks here.
        val loadingSpinner = LoadingSpinnerBinding.bind(loadingSpinnerView)
        val proximityStatusIndicator = ViewBindings.findChildViewById<ComposeView>(
            view,
            R.id.proximity_status_indicator_compose_view
        ) ?: return missingView(view, R.id.proximity_status_indicator_compose_view)
        // The two ScrollView lookups carry no check, so either may be absent.
        ViewBindings.findChildViewById<ScrollView>(view, R.id.push_pushinfo_scrollview)
        val pushWindow = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.push_window)
            ?: return missingView(view, R.id.push_window)
        val approveButton =
            ViewBindings.findChildViewById<ImageButton>(view, R.id.transaction_approve_button)
                ?: return missingView(view, R.id.transaction_approve_button)
        val approveLabel =
            ViewBindings.findChildViewById<TextView>(view, R.id.transaction_approve_label)
                ?: return missingView(view, R.id.transaction_approve_label)
        ViewBindings.findChildViewById<Guideline>(view, R.id.transaction_bottom_padding)
            ?: return missingView(view, R.id.transaction_bottom_padding)
        ViewBindings.findChildViewById<ScrollView>(view, R.id.transaction_content)
        val denyButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.transaction_deny_button)
            ?: return missingView(view, R.id.transaction_deny_button)
        // The deny label must exist, yet only the approve label is passed to the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.transaction_deny_label)
            ?: return missingView(view, R.id.transaction_deny_label)
        ViewBindings.findChildViewById<Guideline>(view, R.id.transaction_end_padding)
            ?: return missingView(view, R.id.transaction_end_padding)
        ViewBindings.findChildViewById<Guideline>(view, R.id.transaction_start_padding)
            ?: return missingView(view, R.id.transaction_start_padding)

        // Throws ClassCastException if the layout root is not a FrameLayout.
        val root = view as FrameLayout
        // binding is assigned only after every check passes, so a throw anywhere above leaves it
        // null.
        binding = FragmentCheckPushBinding(
            root, pushInfo, colorBar, loadingSpinner, proximityStatusIndicator,
            pushWindow, approveButton, approveLabel, denyButton
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack. Clearing the binding
        // keeps the old view tree from being retained and makes later binding!! reads fail instead
        // of touching stale views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The breadcrumb goes out before the first access to viewModel in this method.
        // identityHashCode tells apart fragment instances in the breadcrumb trail.
        dropBreadcrumb(
            this,
            "CheckPushFrag ${System.identityHashCode(this)} onViewCreated: realizing lazy view model"
        )
        super.onViewCreated(view, savedInstanceState)

        // onStart is called before isValidated and pushTransaction are read below.
        viewModel.onStart()

        viewModel.passcodeRequestsLive.observe(viewLifecycleOwner) { PushInfoBinder(this, 3).invoke(it) }

        // The approve listener is wired before the validation check, so an unvalidated push still
        // gets it. The deny listener and the details observer are wired only after the check
        // passes.
        binding!!.transactionApproveButton.setOnClickListener(PushApproveDenyClickListener(this, 0))

        // A push that failed validation has no transaction here; the screen is already leaving.
        if (!viewModel.isValidated) return
        val pushTransaction: PushTransaction = viewModel.pushTransaction
        // The approving-state observer and the status chip apply only to passwordless OS logons or
        // strict proximity pushes. The default renderStatusChipMethod does nothing.
        if (pushTransaction.isPasswordlessOsLogon || pushTransaction.isStrictProximityPush) {
            viewModel.approvingStateLive.observe(viewLifecycleOwner) { PushInfoBinder(this, 1).invoke(it) }
            renderStatusChipMethod(this)
        }
        binding!!.transactionDenyButton.setOnClickListener(PushApproveDenyClickListener(this, 1))

        // Transaction details are rendered through the observer rather than once here, so later
        // updates from the shared view model also reach the screen.
        viewModel.transactionDetailsLive.observe(viewLifecycleOwner) { PushInfoBinder(this, 2).invoke(it) }

        // A "FAILED_BIOMETRICS" result sent to push_check_destination refreshes the screen.
        findNavController().getBackStackEntry(R.id.push_check_destination).savedStateHandle
            .getLiveData<Any?>("FAILED_BIOMETRICS")
            .observe(viewLifecycleOwner) { PushInfoBinder(this, 5).invoke(it) }
    }
    //endregion
}
