/*
 * Shows the troubleshoot checks as a RecyclerView list. The view model is built lazily from system
 * services and the app component. Each resume starts a collector that refreshes the view model's
 * state. An observer on that state turns it into five entry and result pairs plus a pass or fail
 * header for the adapter. Tapping a row records an analytics click and navigates to the detail
 * screen, passing the entry under navigation argument keys that the detail fragment reads back.
 */
package com.welsarix.duomobile.ui.troubleshoot

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.troubleshoot.FailingState
import app.troubleshoot.InitialStateCollector
import app.troubleshoot.PassingState
import app.troubleshoot.TroubleshootClickListener
import app.troubleshoot.TroubleshootListAdapter
import app.troubleshoot.TroubleshootListState
import app.troubleshoot.TroubleshootListViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import kotlinx.coroutines.launch

/**
 * The list of notification checks (internet, notifications, push registration, backup, disabled
 * accounts), each passing or failing, under a header that counts the failures.
 */
class TroubleshootListFragment : Fragment(), ScreenTrackable, TroubleshootClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: RecyclerView? = null

    /**
     * The initializer runs only when no view model is stored yet, and it needs the fragment
     * attached for requireContext and requireActivity. It hands the view model the application
     * context's services rather than the fragment's own context.
     */
    val presenterDelegate: Lazy<TroubleshootListViewModel> = viewModels {
        viewModelFactory {
            initializer {
                val context = requireContext().applicationContext
                val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                TroubleshootListViewModel(
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
                    NotificationManagerCompat.from(context),
                    appComponent.pushTokenStore,
                    appComponent.backupSettings,
                    appComponent.accountsRepository,
                    appComponent.features.troubleshootingDetails,
                )
            }
        }
    }

    /**
     * First call creates or fetches the view model, so callers must run after attachment.
     */
    fun getPresenter(): TroubleshootListViewModel = presenterDelegate.value

    /**
     * Lazy because it reads the presenter's feature flag; the fragment itself is passed as the
     * click listener, receiving onEntryClicked.
     */
    private val troubleshootAdapter: TroubleshootListAdapter by lazy {
        TroubleshootListAdapter(getPresenter().troubleshootingDetailsFeature, this)
    }

    private val analyticsName = "troubleshoot.summary"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout's root is itself the RecyclerView.
        val view = inflater.inflate(R.layout.fragment_troubleshoot, container, false) as RecyclerView
        binding = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view while the fragment outlives it, for example on the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val presenter = getPresenter()
        // Launched on the view model's scope, not the view's, so the collection runs on every
        // resume and is not cancelled when the view is destroyed.
        presenter.viewModelScope.launch {
            InitialStateCollector(presenter, null).invokeSuspend(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not null here, because onCreateView sets the view before this runs.
        binding!!.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = troubleshootAdapter
        }
        // Tied to viewLifecycleOwner so the observer is removed with the view and not stacked when
        // the view is recreated.
        getPresenter().uiState.observe(viewLifecycleOwner) { value ->
            val state = value as TroubleshootListState
            // Fixed order of five rows; HAS_DUO_ACCOUNT_BACKUP and
            // HAS_AUTO_RESTORE_3P_ACCOUNT_BACKUP are never shown, and the 3P result is paired with
            // the classic entry.
            val items = listOf(
                Pair(TroubleshootEntry.HAS_INTERNET, state.hasInternet),
                Pair(TroubleshootEntry.HAS_NOTIFICATIONS_ENABLED, state.hasNotificationsEnabled),
                Pair(TroubleshootEntry.HAS_PUSH_REGISTERED, state.hasPushRegistered),
                Pair(TroubleshootEntry.HAS_CLASSIC_RESTORE_3P_ACCOUNT_BACKUP, state.has3PAccountBackup),
                Pair(TroubleshootEntry.NO_DISABLED_ACCOUNTS, state.noDisabledAccounts),
            )
            // For example, no internet and no push registration give failures = 2 and a
            // FailingState(2) header; all true gives PassingState.INSTANCE.
            val failures = items.count { !it.second }
            troubleshootAdapter.headerItem = if (failures == 0) PassingState.INSTANCE else FailingState(failures)
            troubleshootAdapter.troubleshootItems = items
            // Rebinds the whole list, header included, since both fields were replaced.
            troubleshootAdapter.notifyDataSetChanged()
        }
    }

    /** A tapped failing row is tracked, then its detail screen opens. */
    override fun onEntryClicked(entry: TroubleshootEntry) {
        val presenter = getPresenter()
        // Records the entry's raw analytics id with no extra properties.
        presenter.trackButtonClick(presenter, entry.listItemButtonClickAnalyticsName, emptyMap<String, String>())
        val args = Bundle()
        // These keys must match the navigation arguments read by TroubleshootDetailFragment;
        // status false makes it show the step-by-step guide.
        args.putSerializable("entryItem", entry)
        args.putBoolean("status", false)
        args.putInt("detailScreenTitle", entry.detailScreenTitle)
        findNavController().navigate(R.id.nav_troubleshoot_details, args)
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(analyticsName)

    /**
     * Screen views are reported through the view model.
     */
    override fun getScreenTracker(): ScreenTracker = getPresenter()

    override fun handleBackPressed() {
        getPresenter().onBackPressed()
    }
}
