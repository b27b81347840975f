package com.welsarix.duomobile.ui.account_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.accountlist.AccountListController
import app.accountlist2.AccountCardActionListener
import app.accountlist2.AccountCardAdapter
import app.accountlist2.AccountCardViewModel
import app.accountlist2.AccountListFragmentArgs
import app.accountlist2.AccountListFragmentHolder
import app.accountlist2.AccountListViewModel
import app.accountlist2.AccountSpanSizeLookup
import app.accountlist2.NoResultsFilterListener
import app.accountlist2.NavigationAction
import app.accountlist2.PendingRequestCounts
import app.addaccount.scan.AddAccountClickListener
import app.alerts.SecurityAlertRepository
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.main.NavigationEvent
import app.restore3.CallToActionAdapter
import app.restore3.CallToActionType
import app.restore.RestoreManager
import app.review.InAppReviewManager
import pelrozo.IrReactivationHandler
import app.ui.binding.AccountListBinding
import app.ui.support.BooleanStateHolder
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.main.V4MainActivity
import io.DebugLog
import unnamed.AccountListInsetsListener
import unnamed.FetchingStatus
import unnamed.GridSpacingDecoration
import unnamed.NavResultListeners
import unnamed.PushBarMessage
import unnamed.PushBarStatus
import unnamed.PushCounts

// Displays all the accounts added to the user's Duo Mobile app in a grid layout.
class AccountListFragment : Fragment(), ScreenTrackable, AccountCardActionListener, AddAccountClickListener {

    /**
     * Non-null only from a successful onCreateView until onDestroyView clears it, so the !! reads
     * below throw outside that window.
     */
    @JvmField
    var binding: AccountListBinding? = null

    lateinit var accountListAdapter: AccountCardAdapter
    lateinit var recycler: RecyclerView

    @JvmField
    var callToActionAdapter: CallToActionAdapter? = null

    /** The query listener of the search view; attached only while the search view is shown. */
    @JvmField
    val fragmentHelper = AccountListFragmentHolder(this)

    /** The view model is created on first access; onViewCreated and onResume read it. */
    val accountsViewModel: AccountListViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                // Reconnects the accounts auto restore can bring back.
                val restoreManager = RestoreManager(
                    appComponent.accountStorage,
                    IrReactivationHandler(
                        appComponent.keystoreCrypto,
                        appComponent.idGenerator,
                        appComponent.duoApiClient,
                        appComponent.accountStorage,
                        appComponent.autoRestoreKeyStore,
                    ),
                    appComponent.autoRestoreKeyStore,
                    appComponent.autoRestoreFeature,
                    appComponent.userPropertyLogger,
                    appComponent.pushTokenStore,
                    appComponent.configController,
                )
                AccountListViewModel(
                    appComponent.accountsRepository,
                    AccountListController(appComponent),
                    appComponent.transactionStore,
                    appComponent.backupSettings,
                    appComponent.duoRestoreRepository,
                    appComponent.callToActionRepository,
                    appComponent.coroutineScope,
                    appComponent.clockTracker as SecurityAlertRepository,
                    appComponent.`staticServiceFourth$delegate`.value as BooleanStateHolder,
                    appComponent.`appService26$delegate`.value as InAppReviewManager,
                    restoreManager,
                )
            }
        }
    }

    private val navArgs: AccountListFragmentArgs by navArgs()

    /** Asks for the notification permission from the account list (Android 13 and later). */
    @JvmField
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        DebugLog.log("notification permission from account list", granted)
    }

    /** What the push bar shows; fed by the pending counts and the refresh state of the view model. */
    private val pushBarStatus = mutableStateOf<PushBarStatus>(PushCounts())

    /** Whether the reconnecting dialog shows. */
    private val reconnecting = mutableStateOf(false)

    fun getViewModel(): AccountListViewModel = accountsViewModel

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ACCOUNTS

    override fun getScreenTracker(): ScreenTracker = accountsViewModel

    override fun onDismiss2() {
        accountsViewModel.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_accounts, container, false)
        // Look up every required child view; the id of the first missing one is reported.
        var missingViewId = R.id.account_list_container
        // Each failed lookup leaves run early, so missingViewId keeps the id of the first missing
        // view. Only when every lookup succeeds is the root returned.
        run {
            if ((ViewBindings.findChildViewById(view, R.id.account_list_container) as LinearLayout?) == null) {
                return@run
            }
            missingViewId = R.id.account_list_recycler
            val accountListRecycler =
                ViewBindings.findChildViewById(view, R.id.account_list_recycler) as RecyclerView? ?: return@run
            missingViewId = R.id.account_list_search_view
            val accountListSearchView =
                ViewBindings.findChildViewById(view, R.id.account_list_search_view) as SearchView? ?: return@run
            // The inflated root is itself the SwipeRefreshLayout, so it goes into the binding
            // twice: once as root and once as the refresh layout.
            val swipeRefreshLayout = view as SwipeRefreshLayout
            missingViewId = R.id.container_no_results
            val containerNoResults =
                ViewBindings.findChildViewById(view, R.id.container_no_results) as LinearLayout? ?: return@run
            missingViewId = R.id.push_bar_compose_view
            val pushBarComposeView =
                ViewBindings.findChildViewById(view, R.id.push_bar_compose_view) as ComposeView? ?: return@run
            missingViewId = R.id.reconnecting_loading_dialog_container
            val reconnectingLoadingDialogContainer =
                ViewBindings.findChildViewById(view, R.id.reconnecting_loading_dialog_container) as ComposeView?
                    ?: return@run
            missingViewId = R.id.text_no_results_subtext
            if ((ViewBindings.findChildViewById(view, R.id.text_no_results_subtext) as TextView?) == null) {
                return@run
            }
            missingViewId = R.id.text_no_results_title
            if ((ViewBindings.findChildViewById(view, R.id.text_no_results_title) as TextView?) == null) {
                return@run
            }
            binding = AccountListBinding(
                swipeRefreshLayout,
                accountListRecycler,
                accountListSearchView,
                swipeRefreshLayout,
                containerNoResults,
                pushBarComposeView,
                reconnectingLoadingDialogContainer,
            )

            // The call-to-action cards above the accounts. They are handed to the account adapter
            // here.
            val ctaAdapter = CallToActionAdapter(this)
            callToActionAdapter = ctaAdapter

            recycler = binding!!.accountListRecycler
            accountListAdapter = AccountCardAdapter(this, this, ctaAdapter)

            // The column count comes from a resource, so it can differ by configuration. The span
            // lookup, layout manager and spacing decoration all take this same number and must
            // agree.
            val numColumns = resources.getInteger(R.integer.account_card_columns)
            val spanSizeLookup = AccountSpanSizeLookup(numColumns, accountListAdapter)

            recycler.adapter = accountListAdapter

            val gridLayoutManager: GridLayoutManager =
                object : GridLayoutManager(requireActivity(), numColumns) {}
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
            recycler.layoutManager = gridLayoutManager
            recycler.addItemDecoration(GridSpacingDecoration(numColumns))

            reconnectingLoadingDialogContainer.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            reconnectingLoadingDialogContainer.setContent {
                if (reconnecting.value) {
                    ReconnectingDialog()
                }
            }
            return swipeRefreshLayout
        }
        // Reached only when a lookup failed. No binding is set and the fragment gets no view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The query listener is detached first, then the filter runs once more on the current
        // query. Both read the search view through the binding, so they must come before binding
        // is cleared.
        binding!!.accountListSearchView.setOnQueryTextListener(null)

        val filter: Filter = accountListAdapter.getFilter()
        filter.filter(binding!!.accountListSearchView.query)

        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The controller comes from the host activity's push nav host, not from this fragment's
        // own navigation. While it shows nothing (its inactive destination), accounts that auto
        // restore can bring back are reconnected.
        val navController = try {
            Navigation.findNavController(requireActivity(), R.id.nav_host_push_fragment)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
        val destinationIsInactive = navController?.currentDestination?.id == R.id.noti_container_inactive_destination
        // A new column count after a configuration change reaches the cards here.
        accountsViewModel.accountCardViewModelFactory.updateCardLayout()
        if (destinationIsInactive) {
            accountsViewModel.reconnectAccountsIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnApplyWindowInsetsListener(AccountListInsetsListener(this))
        val viewModel = accountsViewModel
        val binding = binding!!

        // accounts has two observers: one refreshes the adapter, the other the search view.
        viewModel.accounts.observe(viewLifecycleOwner) { cards ->
            val adapter = accountListAdapter
            // Full and filtered lists both become the new list, so any earlier filter result is
            // replaced until the next filter pass.
            @Suppress("UNCHECKED_CAST")
            val list = (cards as List<AccountCardViewModel>?).orEmpty()
            adapter.allItems = list
            adapter.filteredItems = list
            adapter.notifyDataSetChanged()
        }
        viewModel.accounts.observe(viewLifecycleOwner) { cards -> updateSearchView(cards as List<*>?) }

        // A card index to scroll to: a new account, or the account the list was opened for.
        viewModel.accountEvent.observe(viewLifecycleOwner) { index ->
            val position = index as Int? ?: return@observe
            val adapter = accountListAdapter
            require(position < adapter.allItems.size) {
                "View Model Position ($position) is outside of the accounts range (${adapter.allItems.size})"
            }
            // The first two rows are not accounts.
            (recycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(position + 2, 0)
        }

        // The call-to-action cards above the accounts.
        viewModel.status.observe(viewLifecycleOwner) { types ->
            @Suppress("UNCHECKED_CAST")
            callToActionAdapter?.updateActiveTypes((types as List<CallToActionType>?).orEmpty())
        }

        // The result is matched by the nav_accounts destination together with this key string. A
        // sender must use both.
        NavResultListeners.listen(
            this,
            R.id.nav_accounts,
            "ACCOUNT_DELETED_PKEY_CONFIRMATION",
        ) { pkey: String -> viewModel.deleteAccount(pkey) }

        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.swipeRefreshLayout.isRefreshing = refreshing == true
            if (refreshing == true) {
                pushBarStatus.value = FetchingStatus
            } else {
                updatePushBar(viewModel.pendingCounts.value as PendingRequestCounts?)
            }
        }
        viewModel.pendingCounts.observe(viewLifecycleOwner) { counts ->
            updatePushBar(counts as PendingRequestCounts?)
        }
        viewModel.reconnecting.observe(viewLifecycleOwner) { value -> reconnecting.value = value == true }

        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }

        binding.pushBarComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.pushBarComposeView.setContent {
            PushBarMessage(pushBarStatus.value, ::onPushBarClicked)
        }

        // The list opened for an account scrolls to its card once the cards are built; a list
        // opened after adding an account may ask for a review.
        val args = navArgs
        args.scrollToAccount?.let { viewModel.selectAccount(it) }
        // With no account yet (a fresh install) the welcome screen is shown instead.
        if (viewModel.accountsRepository.accounts.isEmpty()) {
            NavigationAction.GO_TO_WELCOME.invoke(findNavController())
        } else if (args.shouldPromptForReview) {
            viewModel.promptForReviewIfDue(findNavController())
        }
    }

    /**
     * Search shows only for more than two accounts, or while a query is typed. While it is shown,
     * the current query is re-applied after each update so the filtered list matches the new data;
     * hiding it clears the query.
     */
    private fun updateSearchView(cards: List<*>?) {
        val binding = binding ?: return
        val searchView = binding.accountListSearchView
        val query = searchView.query
        val shouldShow = (cards?.size ?: 0) > 2 || query.isNotEmpty()
        searchView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            searchView.setOnQueryTextListener(fragmentHelper)
            accountListAdapter.getFilter().filter(query, NoResultsFilterListener(this))
        } else {
            searchView.setOnQueryTextListener(null)
            searchView.setQuery(null, false)
        }
    }

    /** The counts go to the push bar, unless a refresh is showing its fetching text. */
    private fun updatePushBar(counts: PendingRequestCounts?) {
        if (accountsViewModel.refreshing.value == true) return
        pushBarStatus.value = PushCounts(
            loginRequests = counts?.numberOfLoginRequests ?: 0,
            deviceChangeAlerts = counts?.numberOfAccountChangeAlerts ?: 0,
            passwordResetAlerts = counts?.numberOfPasswordResetAlerts ?: 0,
        )
    }

    /** The host activity opens the pending login request, or else the pending alert. */
    private fun onPushBarClicked() {
        val status = pushBarStatus.value
        val event = if (status is PushCounts && status.loginRequests == 0) {
            NavigationEvent.ALERT_PENDING
        } else {
            NavigationEvent.PUSH_PENDING
        }
        (requireActivity() as? V4MainActivity)?.mainViewModel?.navigate(event)
    }

    override fun onAddAccountClicked() {
        val viewModel = accountsViewModel
        viewModel.trackButtonClick(viewModel, "add_account", emptyMap<String, String>())
        findNavController().navigate(R.id.add_account_type_picker_destination)
    }

    companion object {
        /** Flags value the Java listeners of the list read. */
        @JvmField
        val INITIAL_VALUE = 0
    }
}

/** The dialog shown while auto restore reconnects accounts. */
@Composable
private fun ReconnectingDialog() {
    Dialog(onDismissRequest = {}) {
        Box(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(24.dp)) {
            BasicText(
                stringResource(R.string.instant_restore_reconnecting_accounts_dialog_message),
                style = TextStyle(fontSize = 16.sp)
            )
        }
    }
}
