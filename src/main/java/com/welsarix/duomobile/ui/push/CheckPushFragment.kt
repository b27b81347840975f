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
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import com.welsarix.duokit.model.PushTransaction
import com.welsarix.duomobile.R
import com.welsarix.duomobile.databinding.CheckPushInfoBinding
import com.welsarix.duomobile.databinding.FragmentCheckPushBinding
import com.welsarix.duomobile.databinding.LoadingSpinnerBinding
import unnamed.ActionData
import unnamed.ChangeObserver
import unnamed.CheckPushObservers
import unnamed.ConstantSupplier
import unnamed.DefaultBreadcrumbLogger
import unnamed.DefaultStatusChipRenderer
import unnamed.EventSink
import unnamed.ExtrasProducer
import unnamed.LogTags
import unnamed.NavResultProvider
import unnamed.NavResultProviderImpl
import unnamed.OwnerSupplier
import unnamed.PushInfoAction
import unnamed.ResultListenerAdapter
import unnamed.ScreenHost
import unnamed.TransactionApprovalViewModel
import unnamed.TransactionClickListener
import unnamed.ViewModelFragment
import unnamed.ViewModelProducers
import unnamed.setNavResultListener

/**
 * Shows one push transaction with approve and deny actions. The constructor parameters let tests
 * replace the view model, the result provider, status chip rendering and breadcrumb logging.
 */
internal class CheckPushFragment(
    private val navResultProvider: NavResultProvider = NavResultProviderImpl(),
    checkPushViewModelInTests: Lazy<TransactionApprovalViewModel>? = null,
    private val renderStatusChipMethod: (CheckPushFragment) -> Unit = DefaultStatusChipRenderer,
    private val dropBreadcrumb: (Any, String) -> Unit = DefaultBreadcrumbLogger(8),
) : ViewModelFragment(0), ScreenHost {
    //region Interface methods
    override val screenLabel: ActionData
        get() = viewModel.screenLabel

    override val screenViewModel: EventSink
        get() = viewModel
    //endregion

    //region Internal properties
    var binding: FragmentCheckPushBinding? = null

    /**
     * A lazy supplied by a test takes precedence. Otherwise the view model is created on first
     * access, which is what the breadcrumb in onViewCreated marks.
     */
    private val checkPushViewModel: TransactionApprovalViewModel by (checkPushViewModelInTests
        ?: ViewModelLazy(
            TransactionApprovalViewModel::class,
            ViewModelProducers(OwnerSupplier(2, this), 25),
            ViewModelProducers(this, 24),
            ExtrasProducer(ConstantSupplier.DEFAULT_EXTRAS, 1, this)
        ))

    override val viewModel: TransactionApprovalViewModel
        get() = checkPushViewModel
    //endregion

    //region Internal methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_check_push, container, false)

        // Reports a required view that the inflated layout lacks
        fun missingView(root: View, id: Int): View? {
            throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )
        }

        val pushInfoView = ViewBindings.findChildViewById<View>(view, R.id.check_push_info)
            ?: return missingView(view, R.id.check_push_info)
        ViewBindings.findChildViewById<ImageView>(pushInfoView, R.id.customer_logo)
        ViewBindings.findChildViewById<View>(pushInfoView, R.id.customer_logo_background)
        val loggingIntoLabel =
            ViewBindings.findChildViewById<TextView>(pushInfoView, R.id.logging_into_label)
                ?: return missingView(pushInfoView, R.id.logging_into_label)
        // The included push-info root must stay a ConstraintLayout, or this cast throws
        // ClassCastException.
        val pushInfoLayout = pushInfoView as ConstraintLayout
        val clockGroup = ViewBindings.findChildViewById<Group>(pushInfoView, R.id.pushinfo_clock_group)
            ?: return missingView(pushInfoView, R.id.pushinfo_clock_group)
        // Checked for presence only. The layout must contain these views even though the binding
        // does not keep them.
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

        val colorBar = ViewBindings.findChildViewById<View>(view, R.id.color_bar)
            ?: return missingView(view, R.id.color_bar)
        ViewBindings.findChildViewById<ImageView>(view, R.id.customer_logo)
        val loadingSpinnerView = ViewBindings.findChildViewById<View>(view, R.id.loading_spinner)
            ?: return missingView(view, R.id.loading_spinner)
        val loadingSpinner = LoadingSpinnerBinding.bind(loadingSpinnerView)
        val proximityStatusIndicator = ViewBindings.findChildViewById<ComposeView>(
            view,
            R.id.proximity_status_indicator_compose_view
        ) ?: return missingView(view, R.id.proximity_status_indicator_compose_view)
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
        ViewBindings.findChildViewById<TextView>(view, R.id.transaction_deny_label)
            ?: return missingView(view, R.id.transaction_deny_label)
        ViewBindings.findChildViewById<Guideline>(view, R.id.transaction_end_padding)
            ?: return missingView(view, R.id.transaction_end_padding)
        ViewBindings.findChildViewById<Guideline>(view, R.id.transaction_start_padding)
            ?: return missingView(view, R.id.transaction_start_padding)

        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        val root = view as FrameLayout
        binding = FragmentCheckPushBinding(
            root, pushInfo, colorBar, loadingSpinner, proximityStatusIndicator,
            pushWindow, approveButton, approveLabel, denyButton
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view hierarchy is not retained. Any binding!! access after this
        // point throws until the view is created again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged before the first viewModel access below, so a failure while creating the lazy
        // view model comes after this breadcrumb.
        dropBreadcrumb(
            this,
            "CheckPushFrag ${LogTags.instanceId(this)} onViewCreated: realizing lazy view model"
        )
        super.onViewCreated(view, savedInstanceState)

        // Called before any observer is attached, so whatever it starts is in place when the
        // LiveData values are first delivered.
        viewModel.onStart()

        // Observers are bound to viewLifecycleOwner so they stop with the view. A recreated view
        // then registers a fresh set instead of adding duplicates.
        viewModel.transactionState.observe(
            viewLifecycleOwner,
            ChangeObserver(3, CheckPushObservers(this, 0))
        )

        // binding is non-null here because onCreateView set it and onDestroyView has not yet run.
        binding!!.transactionApproveButton.setOnClickListener(TransactionClickListener(this, 0))

        val pushTransaction: PushTransaction = viewModel.pushTransaction
        // Loading state and the status chip apply only to passwordless OS logon and strict
        // proximity pushes. Other pushes skip both.
        if (pushTransaction.isPasswordlessOsLogon || pushTransaction.isStrictProximityPush) {
            viewModel.loading.observe(viewLifecycleOwner, ChangeObserver(3, PushInfoAction(this, 0)))
            renderStatusChipMethod(this)
        }
        binding!!.transactionDenyButton.setOnClickListener(TransactionClickListener(this, 1))

        viewModel.details.observe(viewLifecycleOwner, ChangeObserver(3, PushInfoAction(this, 1)))

        viewModel.error.observe(viewLifecycleOwner, ChangeObserver(3, CheckPushObservers(this, 1)))

        // The provider must be a NavResultProviderImpl, or this cast throws ClassCastException. It
        // listens for a "FAILED_BIOMETRICS" result sent to push_check_destination.
        with(navResultProvider as NavResultProviderImpl) {
            this@CheckPushFragment.setNavResultListener(
                R.id.push_check_destination,
                "FAILED_BIOMETRICS",
                ResultListenerAdapter(3, PushInfoAction(this@CheckPushFragment, 2))
            )
        }
    }
    //endregion
}
