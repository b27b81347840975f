/*
 * Fragment for the reorder screen. It inflates a bare RecyclerView and wires it to the adapter and
 * drag helper owned by MoveAccountsViewModel. It also relays the view model's LiveData to
 * MoveAccountsObserver and to the NavController. The opening position comes from the navigation
 * arguments once, saving runs from the toolbar item, and back presses are forwarded to the view
 * model.
 */
package com.welsarix.duomobile.ui.move_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.elnemex.ElneMexItemDecoration
import app.elnemex.MoveAccountsFragmentArgs
import app.elnemex.MoveAccountsObserver
import app.elnemex.MoveAccountsViewModel
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R

/**
 * Reorder screen for the account list. The adapter, list state and drag helper are held by the
 * view model; the screen opens at the card the user asked to move.
 */
class MoveAccountsFragment : Fragment(), ScreenTrackable {

    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * The factory runs the first time viewModel is read. The cast throws if the application is not
     * a DuoMobileApplication.
     */
    val viewModel: MoveAccountsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val appComponent = (requireActivity().application as DuoMobileApplication).appComponent
                MoveAccountsViewModel(appComponent.app, appComponent.accountsRepository, appComponent.uriColorCache)
            }
        }
    }
    private val args: MoveAccountsFragmentArgs by navArgs()

    /**
     * Lives as long as the fragment and is reused by each new view.
     */
    @JvmField
    val layoutManager = MoveAccountsLayoutManager(RecyclerView.VERTICAL)

    /** The "done" item of the toolbar saves the new order. */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.add(Menu.NONE, R.id.save_customization, Menu.NONE, R.string.customize_account_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            if (menuItem.itemId != R.id.save_customization) return false
            viewModel.save()
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back asks before unsaved moves are dropped.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root must itself be a RecyclerView, or this cast throws.
        val list = inflater.inflate(R.layout.fragment_move_accounts, container, false) as RecyclerView
        recyclerView = list
        val model = viewModel
        // Seeds the opening position from the arguments only on first creation; recreation keeps
        // the view model's value.
        if (model.position.value == null) {
            model.position.value = args.scrollToPosition
        }
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives in the view model and the layout manager in this fragment, so both
        // outlive the view. Detaching them lets a recreated view attach them again, because
        // RecyclerView rejects a layout manager that is already attached elsewhere.
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        recyclerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save item is shown only while the view is resumed, and it is removed when the view
        // lifecycle ends.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Set by onCreateView, which runs before this.
        val list = recyclerView!!
        list.adapter = viewModel.adapter
        list.layoutManager = layoutManager
        list.addItemDecoration(ElneMexItemDecoration())
        // Attaches the drag helper to this list (it detaches from a list of an earlier view).
        viewModel.adapter.itemTouchHelper.attachToRecyclerView(list)
        // The second argument selects the value MoveAccountsObserver handles: 0 for
        // scrollPosition, 1 for position, 2 for moveEvent.
        viewModel.scrollPosition.observe(viewLifecycleOwner, MoveAccountsObserver(this, 0)::invoke)
        viewModel.position.observe(viewLifecycleOwner, MoveAccountsObserver(this, 1)::invoke)
        viewModel.moveEvent.observe(viewLifecycleOwner, MoveAccountsObserver(this, 2)::invoke)
        // Only function values are run, each with this fragment's NavController. The value is
        // cleared first so that a new observer, for example after the view is recreated, does not
        // replay the same navigation. The null this sets is ignored when it is delivered.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            if (event is Function1<*, *>) {
                viewModel.navigationEvent.value = null
                @Suppress("UNCHECKED_CAST")
                (event as (NavController) -> Any?).invoke(findNavController())
            }
        }
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel("accounts.move")

    override fun getScreenTracker(): ScreenTracker = viewModel

    /**
     * Forwards to onBackPressed, while the dispatcher callback from onCreate calls onBack; both
     * routes end in the view model.
     */
    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }
}
