/*
 * Shows the accounts as cards in a grid, with a search view, swipe to refresh, a Compose push bar
 * and a reconnecting dialog container. All of it is backed by one AccountListViewModel, which is
 * built from the application component the first time it is read. onCreateView checks that each
 * child view of the layout exists, builds the binding, and wires the adapters and the grid.
 * onViewCreated then adds LiveData observers tied to the view lifecycle, which carry view model
 * changes back into the fragment. The push bar draws pushBarStatus; updatePushBar rewrites that
 * value, and the value also decides where a click on the bar goes. binding is non-null only
 * between onCreateView and onDestroyView.
 */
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
import androidx.lifecycle.viewModelScope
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
import app.accountlist2.AccountCardFilter
import app.accountlist2.AccountListActionHandler
import app.accountlist2.AccountListFragmentHolder
import app.accountlist2.AccountListViewModel
import app.accountlist2.AccountSpanSizeLookup
import app.accountlist2.NavigationAction
import app.accountlist2.NoopFilterListener
import app.accountlist2.PendingRequestCounts
import app.addaccount.scan.AddAccountClickListener
import app.alerts.SecurityAlertRepository
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.main.NavigationEvent
import app.restore3.CallToActionAdapter
import app.restore3.RestoreStateMonitor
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
import kotlinx.coroutines.launch
import unnamed.AccountListCallbacks
import unnamed.AccountListCheck
import unnamed.AccountListCondition
import unnamed.AccountListEventCallbacks
import unnamed.AccountListFragmentArgs
import unnamed.AccountListInsetsListener
import unnamed.DefaultViewProviders
import unnamed.GridSpacingDecoration
import unnamed.IndexedObserver
import unnamed.NavResultListeners
import unnamed.PushBarMessage
import unnamed.PushBarStatus
import unnamed.PushCounts
import unnamed.ResultCallbackAdapter
import unnamed.ViewModelEvents

// Displays all the accounts added to the user's Duo Mobile app in a grid layout.
class AccountListFragment(
    @JvmField val getPushBarContainer: (Any?) -> Any? = NavigationAction.HOST_PROVIDER,
    private val getSwipeRefreshListener: (Any?) -> Any? = DefaultViewProviders(4),
    private val getComposeView: (Any?) -> Any? = DefaultViewProviders(5),
    private val createComposeView: (Any?) -> Any? = DefaultViewProviders(6),
    private val navControllerSource: (Any?) -> Any? = DefaultViewProviders(2),
) : Fragment(), ScreenTrackable, AccountCardActionListener, AddAccountClickListener {

    /**
     * Set at the end of onCreateView and set back to null in onDestroyView. The binding!! reads
     * elsewhere rely on being called only between those two points, and throw a
     * NullPointerException at any other time.
     */
    @JvmField
    var binding: AccountListBinding? = null

    /**
     * Both lateinit fields are assigned only in onCreateView. Reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var accountListAdapter: AccountCardAdapter
    lateinit var recycler: RecyclerView

    /**
     * The same instance is passed to accountListAdapter, so the call-to-action cards and the
     * account cards share one RecyclerView.
     */
    @JvmField
    var callToActionAdapter: CallToActionAdapter? = null

    /** The query listener of the search view; attached only while the search view is shown. */
    @JvmField
    val fragmentHelper = AccountListFragmentHolder(this)

    /**
     * The factory runs only when the fragment's ViewModelStore has no AccountListViewModel yet, so
     * one instance survives configuration changes. It must first be read while the fragment is
     * attached, because the initializer calls requireActivity.
     */
    private val viewModelLazy = viewModels<AccountListViewModel> {
        viewModelFactory {
            initializer {
                // This cast assumes the application class is DuoMobileApplication; any other class
                // throws ClassCastException here.
                val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                // Reconnects the accounts auto restore can bring back.
                val restoreManager = RestoreManager(
                    appComponent.accountStorage,
                    IrReactivationHandler(
                        appComponent.keystoreCrypto,
                        appComponent.viewUtils,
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
                // The casts in this argument list assume the runtime types of those component
                // members; a mismatch fails with ClassCastException while the view model is being
                // built.
                AccountListViewModel(
                    appComponent.accountsRepository,
                    AccountListController(appComponent),
                    appComponent.transactionStore,
                    appComponent.backupSettings,
                    appComponent.duoRestoreRepository,
                    appComponent.callToActionRepository,
                    appComponent.coroutineScope,
                    appComponent.clockTracker as SecurityAlertRepository,
                    appComponent.`booleanStateHolder$delegate`.value as BooleanStateHolder,
                    appComponent.`appService26$delegate`.value as InAppReviewManager,
                    restoreManager,
                )
            }
        }
    }

    /**
     * Read lazily from the fragment arguments on first access, which is the scrollToAccount and
     * shouldPromptForReview reads in onViewCreated.
     */
    private val navArgs: AccountListFragmentArgs by navArgs()

    /** Asks for the notification permission from the account list (Android 13 and later). */
    @JvmField
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        DebugLog.log("notification permission from account list", granted)
    }

    /** What the push bar shows; fed by the pending counts and the refresh state of the view model. */
    internal val pushBarStatus = mutableStateOf<PushBarStatus>(PushCounts())

    /**
     * Plain accessor that returns the same lazily created instance as accountsViewModel.
     */
    fun getViewModel(): AccountListViewModel = accountsViewModel

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.ACCOUNTS

    /**
     * The view model records the screen views itself, so the fragment hands it over as the
     * tracker.
     */
    override fun getScreenTracker(): ScreenTracker = accountsViewModel

    /**
     * Back handling is left entirely to the view model; the fragment has no back logic of its own.
     */
    override fun handleBackPressed() {
        accountsViewModel.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false, because the fragment returns the root itself and the
        // framework attaches it.
        val view = inflater.inflate(R.layout.fragment_accounts, container, false)
        // Look up every required child view; the id of the first missing one is reported.
        var missingViewId = R.id.account_list_container
        // Each return@run jumps to the throw after this block, and missingViewId still holds the
        // id that was just looked up. For example, if the search view is absent, the exception
        // names account_list_search_view.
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
            // The root of the layout must be a SwipeRefreshLayout; any other root fails here with
            // ClassCastException and not with the missing-view error.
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
            // The two no-results text views are only checked for presence and are not kept in the
            // binding.
            if ((ViewBindings.findChildViewById(view, R.id.text_no_results_subtext) as TextView?) == null) {
                return@run
            }
            missingViewId = R.id.text_no_results_title
            if ((ViewBindings.findChildViewById(view, R.id.text_no_results_title) as TextView?) == null) {
                return@run
            }
            // The root is passed twice: once as the binding root and once as the swipe refresh
            // layout.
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

            // The column count comes from a resource, so it can differ per configuration. The span
            // lookup, the layout manager and the spacing decoration all use this one value.
            val numColumns = resources.getInteger(R.integer.account_card_columns)
            // AccountSpanSizeLookup reads the adapter, so it is built after the adapter exists.
            val spanSizeLookup = AccountSpanSizeLookup(numColumns, accountListAdapter)

            recycler.adapter = accountListAdapter

            val gridLayoutManager: GridLayoutManager =
                object : GridLayoutManager(requireActivity(), numColumns) {}
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
            recycler.layoutManager = gridLayoutManager
            recycler.addItemDecoration(GridSpacingDecoration(numColumns))

            // The composition in this container is disposed when the view tree lifecycle is
            // destroyed, not when the view is detached.
            reconnectingLoadingDialogContainer.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // A non-local return out of the inline run, so the throw below runs only if some
            // lookup failed.
            return swipeRefreshLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Must run before binding is cleared below, because binding!! would throw after that.
        binding!!.accountListSearchView.setOnQueryTextListener(null)

        val filter: Filter = accountListAdapter.filter.value as AccountCardFilter
        // Runs the card filter once more with the query the search view still holds, using a
        // listener that ignores the result.
        filter.filter(binding!!.accountListSearchView.query, NoopFilterListener())

        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Both exceptions are turned into null, for a missing push nav host view and for a view
        // without a NavController, so resume goes on with destinationIsInactive set to false.
        val navController = try {
            Navigation.findNavController(requireActivity(), R.id.nav_host_push_fragment)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
        val viewModel = accountsViewModel
        val currentEntry = navController?.currentBackStackEntry
        val destinationIsInactive =
            currentEntry != null && currentEntry.destination.id == R.id.noti_container_inactive_destination
        // This runs on every resume, whatever the destination.
        // A new column count after a configuration change reaches the cards here.
        viewModel.accountCardViewModelFactory.updateCardLayout()
        // The call-to-action cards follow the notification, backup and Drive states on every return.
        viewModel.viewModelScope.launch { (viewModel.callToActionRepository as RestoreStateMonitor).refreshAllStates() }
        // While the push nav host shows nothing (its inactive destination), accounts that auto
        // restore can bring back are reconnected.
        if (destinationIsInactive) {
            // Runs only when the push nav host exists and its current destination is the inactive
            // one; a null controller or any other destination skips it.
            viewModel.reconnectAccountsIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window insets are handled by AccountListInsetsListener, which holds a reference to this
        // fragment.
        view.setOnApplyWindowInsetsListener(AccountListInsetsListener(this))
        ViewModelEvents.bind(this, accountsViewModel)

        // accounts has a second observer with a different callback, registered further down.
        // Both receive every change.
        accountsViewModel.accounts.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 1))
        )
        // Every observer here is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and a new view registers a fresh set.
        accountsViewModel.accountEvent.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 2))
        )
        accountsViewModel.refreshing.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListEventCallbacks(this, 0))
        )

        // Listens for the result stored under this key for the nav_accounts destination and passes
        // it to the callback wrapped in ResultCallbackAdapter.
        NavResultListeners.listen(
            this,
            R.id.nav_accounts,
            "ACCOUNT_DELETED_PKEY_CONFIRMATION",
            ResultCallbackAdapter(AccountListCallbacks(this, 3), 13)
        )

        accountsViewModel.pendingCounts.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListEventCallbacks(this, 1))
        )

        accountsViewModel.reconnecting.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 4))
        )

        // The listener comes from the constructor provider, which is called with this fragment;
        // its result must implement OnRefreshListener or the cast throws.
        binding!!.swipeRefreshLayout.setOnRefreshListener(
            getSwipeRefreshListener(
                this
            ) as SwipeRefreshLayout.OnRefreshListener
        )

        // The provider receives the binding and must return the push bar ComposeView.
        val pushBarComposeView = getComposeView(binding!!) as ComposeView
        pushBarComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        pushBarComposeView.setContent {
            // pushBarStatus is state read inside the composition, so every new value set by
            // updatePushBar redraws the bar.
            PushBarMessage(pushBarStatus.value, ::onPushBarClicked)
        }

        accountsViewModel.accounts.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 0))
        )
        // The call-to-action cards above the accounts.
        accountsViewModel.status.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListActionHandler(this, 2))
        )

        val viewModel = accountsViewModel
        // The list opened for an account scrolls to its card once the cards are built.
        navArgs.scrollToAccount?.let { viewModel.selectAccount(it) }
        // Passed into AccountListCondition, the second check below.
        val flag = navArgs.shouldPromptForReview
        // Checks run in array order, and the first one that returns true ends setup. Later checks
        // are never invoked.
        val checks = arrayOf<() -> Any?>(AccountListCheck(viewModel, 1), AccountListCondition(viewModel, flag, 0))
        // Returning here only ends onViewCreated early, since nothing follows the loop.
        for (check in checks) {
            if (check.invoke() as Boolean) {
                return
            }
        }
    }

    /** The counts go to the push bar, unless a refresh is showing its fetching text. */
    internal fun updatePushBar(counts: PendingRequestCounts?) {
        // While refreshing is true, the counts are dropped and the bar keeps what it shows, so a
        // refresh is not overwritten by counts.
        if (accountsViewModel.refreshing.value == true) return
        // Missing counts become zeros. For example, null counts give PushCounts(0, 0, 0), and
        // counts of 2 login requests and 1 device change alert give (2, 1, 0).
        pushBarStatus.value = PushCounts(
            loginRequests = counts?.numberOfLoginRequests ?: 0,
            deviceChangeAlerts = counts?.numberOfAccountChangeAlerts ?: 0,
            passwordResetAlerts = counts?.numberOfPasswordResetAlerts ?: 0,
        )
    }

    /** The host activity opens the pending login request, or else the pending alert. */
    private fun onPushBarClicked() {
        // Only a PushCounts value with zero login requests goes to the action handler. Counts such
        // as (0, 1, 0) take the first branch, while (3, 0, 0), or any status that is not a
        // PushCounts, navigate to the pending push screen.
        val status = pushBarStatus.value
        if (status is PushCounts && status.loginRequests == 0) {
            // If the host activity is not a V4MainActivity, the safe cast gives null and the click
            // does nothing.
            AccountListActionHandler(this, 3).invoke(Unit)
        } else {
            (requireActivity() as? V4MainActivity)?.mainViewModel?.navigate(NavigationEvent.PUSH_PENDING)
        }
    }

    override fun onAddAccountClicked() {
        val viewModel = accountsViewModel
        // The click is tracked before navigation starts.
        viewModel.trackButtonClick(viewModel, "add_account", emptyMap<String, String>())
        findNavController().navigate(R.id.add_account_type_picker_destination)
    }

    /**
     * Each read goes through the lazy delegate, so the first read anywhere in the fragment creates
     * the view model.
     */
    val accountsViewModel: AccountListViewModel
        get() = viewModelLazy.value as AccountListViewModel

    companion object {
        /** Flags value the Java listeners of the list read. */
        @JvmField
        val INITIAL_VALUE = 0
    }
}

/** The dialog shown while auto restore reconnects accounts. */
@Composable
fun ReconnectingDialog() {
    // The dismiss callback is empty, so back presses and outside taps leave the dialog open; it
    // closes only when the caller stops composing it.
    Dialog(onDismissRequest = {}) {
        Box(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(24.dp)) {
            // White rounded card, 24 dp padding, 16 sp message text.
            BasicText(
                stringResource(R.string.instant_restore_reconnecting_accounts_dialog_message),
                style = TextStyle(fontSize = 16.sp)
            )
        }
    }
}
