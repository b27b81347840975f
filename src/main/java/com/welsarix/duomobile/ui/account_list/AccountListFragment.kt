package com.welsarix.duomobile.ui.account_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import app.accountlist2.AccountCardAdapter
import app.accountlist2.AccountCardAdapterFactory
import unnamed.AccountCardSpanSizeLookup
import unnamed.AccountFilter
import unnamed.AccountListCallbacks
import unnamed.AccountListCheck
import unnamed.AccountListCondition
import unnamed.AccountListEventCallbacks
import unnamed.AccountListFragmentArgs
import unnamed.AccountListInsetsListener
import unnamed.AccountListResultCallback
import unnamed.AccountListTask
import app.accountlist2.AccountListViewModel
import app.accountlist2.AccountListViewModelInitializer
import unnamed.AccountReconnectManager
import unnamed.AccountsLoadTask
import unnamed.ActivityResultCallbacks
import app.labels.AnalyticsLabel
import unnamed.BarComposeOptions
import com.welsarix.duomobile.ui.base.BaseViewModel
import unnamed.BindingErrors
import unnamed.ComposableLambdaHolder
import unnamed.ComposeViewContent
import unnamed.Coroutines
import io.DebugLog
import unnamed.DefaultExtrasProducer
import unnamed.DefaultResultListener
import unnamed.DefaultStore
import unnamed.DefaultViewProviders
import unnamed.DialogComposeOptions
import unnamed.FilterResultListener
import app.ui.binding.AccountListBinding
import unnamed.FragmentHandlers
import unnamed.FragmentProducers
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.accountlist.AccountCardSpacing
import unnamed.HostActivity
import unnamed.IndexedObserver
import unnamed.LazyValue
import unnamed.NavArgsLazy
import unnamed.NavLookup
import unnamed.NavResultListeners
import unnamed.OutcomeEvent
import unnamed.OutcomeType
import unnamed.ProducerLambdas
import unnamed.PushBarContent
import unnamed.ReconnectDialogContent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import unnamed.ResultCallbackAdapter
import unnamed.ResultLauncher
import unnamed.ResultListener
import unnamed.ScreenLabelProvider
import unnamed.SessionHolder
import unnamed.Store
import androidx.viewbinding.ViewBindings
import unnamed.ViewModelEvents
import unnamed.ViewModelLazyValue
import unnamed.ViewModelOwner
import unnamed.ViewModelScopes

// Displays all the accounts added to the user's Duo Mobile app in a grid layout.
class AccountListFragment(
    viewModelSource: Store = DefaultStore(10),
    private val navResultProvider: ResultListener = DefaultResultListener(),
    private val adapterSource: AccountCardAdapterFactory = AccountCardAdapterFactory(),
    private val getPushBarContainer: Function1 = DefaultViewProviders(3),
    activityResultRegistrar: SessionHolder = SessionHolder(),
    private val getSwipeRefreshListener: Function1 = DefaultViewProviders(4),
    private val getComposeView: Function1 = DefaultViewProviders(5),
    private val createComposeView: Function1 = DefaultViewProviders(6),
    private val navControllerSource: Function1 = DefaultViewProviders(2),
    private val viewModelFactoryProducer: Function0? = null,
) : Fragment(), ScreenLabelProvider, ViewModelOwner {

    /**
     * Non-null only from a successful onCreateView until onDestroyView clears it, so the !! reads
     * below throw outside that window.
     */
    var binding: AccountListBinding? = null
    lateinit var accountListAdapter: AccountCardAdapter
    lateinit var recycler: RecyclerView

    private val viewModelLazy = LazyValue(AccountListViewModelInitializer(this, 1))

    private val navArgsLazy = NavArgsLazy(AccountListFragmentArgs::class, ProducerLambdas(this, 1), 1)

    private val activityResultLauncher: ResultLauncher =
        Z(AccountListResultCallback(this, 0), ActivityResultCallbacks(3)) as ResultLauncher

    private val fragmentHandler = FragmentHandlers(this, 3)

    override fun getScreenLabel(): AnalyticsLabel = ScreenLabel.ACCOUNTS

    override fun getScreenViewModel(): BaseViewModel = accountsViewModel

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

            // This ComposeView comes from the context rather than the layout. It is handed to the
            // adapter here and gets its dialog content further down.
            val reconnectingLoadingDialog = createComposeView(requireContext()) as ComposeView

            recycler = binding!!.accountListRecycler
            accountListAdapter = AccountCardAdapter(this, this, reconnectingLoadingDialog)

            // The column count comes from a resource, so it can differ by configuration. The span
            // lookup, layout manager and spacing decoration all take this same number and must
            // agree.
            val numColumns = resources.getInteger(R.integer.account_card_columns)
            val spanSizeLookup = AccountCardSpanSizeLookup(numColumns, accountListAdapter)

            recycler.adapter = accountListAdapter

            val gridLayoutManager: GridLayoutManager =
                object : GridLayoutManager(requireActivity(), numColumns) {}
            gridLayoutManager.setSpanSizeLookup(spanSizeLookup)
            recycler.layoutManager = gridLayoutManager
            recycler.addItemDecoration(AccountCardSpacing(numColumns))

            // A lazy holder; nothing is resolved until the dialog content reads it. An injected
            // viewModelFactoryProducer replaces the fragment's default factory.
            val accountReconnectViewModel = ViewModelLazyValue(
                AccountReconnectManager::class,
                ProducerLambdas(FragmentProducers(0, this), 23),
                viewModelFactoryProducer ?: FragmentProducers(1, this),
                DefaultExtrasProducer.INSTANCE,
            )
            ComposeViewContent.set(
                reconnectingLoadingDialog,
                DialogComposeOptions.STANDARD,
                ComposableLambdaHolder(ReconnectDialogContent(this, 0, accountReconnectViewModel), true, 823650452),
            )
            return swipeRefreshLayout
        }
        // Reached only when a lookup failed. No binding is set and the fragment gets no view.
        BindingErrors.report("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The query listener is detached first, then the filter runs once more on the current
        // query. Both read the search view through the binding, so they must come before binding
        // is cleared.
        binding!!.accountListSearchView.setOnQueryTextListener(null)

        val filter: Filter = accountListAdapter.filterLazy.value as AccountFilter
        filter.filter(binding!!.accountListSearchView.query, FilterResultListener())

        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The controller comes from the host activity's push nav host, not from this fragment's
        // own navigation.
        val navController = NavLookup.findNavController(requireActivity() as HostActivity, R.id.nav_host_push_fragment)
        val viewModel = accountsViewModel
        val currentEntry = navController.backStack.currentEntry()
        // With no current back stack entry, the destination counts as not inactive.
        val destinationIsInactive =
            currentEntry != null && currentEntry.destination.id == R.id.noti_container_inactive_destination
        // This runs on every resume, whatever the destination.
        viewModel.resumeHandler.handle()
        // On the inactive destination, task 3 always starts. Task 4 also starts, but only when
        // push is available.
        if (destinationIsInactive) {
            if (!viewModel.pushAvailability.isAvailable()) {
                DebugLog.log()
            } else {
                DebugLog.log()
                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, AccountListTask(viewModel, null, 4), 3)
            }
            Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, AccountListTask(viewModel, null, 3), 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnApplyWindowInsetsListener(AccountListInsetsListener(this))
        ViewModelEvents.bind(this, accountsViewModel)

        // accountItems has a second observer with a different callback, registered further down.
        // Both receive every change.
        accountsViewModel.accountItems.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 1))
        )
        accountsViewModel.navigationEvents.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 2))
        )
        accountsViewModel.dialogEvents.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListEventCallbacks(this, 0))
        )

        // The result is matched by the nav_accounts destination together with this key string. A
        // sender must use both.
        NavResultListeners.listen(
            this,
            R.id.nav_accounts,
            "ACCOUNT_DELETED_PKEY_CONFIRMATION",
            ResultCallbackAdapter(AccountListCallbacks(this, 3), 13)
        )

        accountsViewModel.messageEvents.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListEventCallbacks(this, 1))
        )

        accountsViewModel.refreshState.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 4))
        )

        binding!!.swipeRefreshLayout.setOnRefreshListener(
            getSwipeRefreshListener(
                this
            ) as RefreshListener
        )

        val pushBarComposeView = getComposeView(binding!!) as ComposeView
        ComposeViewContent.set(
            pushBarComposeView,
            BarComposeOptions.STANDARD,
            ComposableLambdaHolder(PushBarContent(this, 0), true, 1149243904)
        )

        accountsViewModel.accountItems.observe(
            viewLifecycleOwner,
            IndexedObserver(1, AccountListCallbacks(this, 0))
        )

        // Report a pending outcome once, then load the accounts unless a check takes over.
        val viewModel = accountsViewModel
        // A pending outcome is recorded exactly once, then reset to null, so recreating the view
        // does not record it again. With nothing pending, succeeded is false.
        val flag = (navArgsLazy.value as AccountListFragmentArgs).flag
        val pendingOutcome = viewModel.pendingOutcome
        val outcome = pendingOutcome.outcome
        val value = outcome.value as Boolean?
        val succeeded: Boolean
        if (value != null) {
            succeeded = value
            val events = pendingOutcome.events
            if (succeeded) {
                events.record(OutcomeEvent(OutcomeType.SUCCESS))
            } else {
                events.record(OutcomeEvent(OutcomeType.FAILURE))
            }
            outcome.value = null
        } else {
            succeeded = false
        }
        // Checks run in array order, and the first one that returns true ends setup. Later checks
        // are never invoked and no load is launched.
        val checks = arrayOf<Function0>(AccountListCheck(viewModel, 1), AccountListCondition(viewModel, flag, 0))
        for (check in checks) {
            if (check.invoke() as Boolean) {
                return
            }
        }
        // The load is told whether a pending outcome was just recorded as a success.
        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, AccountsLoadTask(viewModel, succeeded, null, 0), 3)
    }

    /**
     * The view model is created on first access. onCreateView never reads it; onViewCreated and
     * onResume do.
     */
    val accountsViewModel: AccountListViewModel
        get() = viewModelLazy.value as AccountListViewModel
}
