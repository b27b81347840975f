package com.welsarix.duomobile.ui.security_checkup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsarix.duomobile.R

import unnamed.AnalyticsFragment2
import unnamed.AnalyticsViewModel
import unnamed.BaseFragment
import unnamed.BaseViewModel2
import unnamed.BaseViewModelContainer
import unnamed.BindingChecks
import unnamed.BoundAction
import unnamed.ContainsBaseViewModel
import unnamed.EventObserver
import unnamed.FragmentMitaLinBinding
import unnamed.MitaLinListAdapter
import unnamed.MitaLinState
import unnamed.MitaLinSummaryEvent
import unnamed.MitaLinViewModel
import unnamed.ViewModelFactory

/**
 * The list of items that represent the status of the individual security checkups
 */
class MitaLinListFragment :
        BaseFragment(0),
        ContainsBaseViewModel,
        AnalyticsFragment2 {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! uses are only valid while
     * a view exists.
     */
    private var binding: FragmentMitaLinBinding? = null
    private val viewModelContainer = BaseViewModelContainer(MitaLinViewModel::class.java)
    private val analyticsScreenName = "security_checkup.summary"
    /**
     * Created once per fragment and reused, so the same adapter is attached to every recreated
     * RecyclerView.
     */
    private val adapter: MitaLinListAdapter = MitaLinListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_security_checkup, container, false
        )
        // The inflated root is itself the RecyclerView and fills both binding slots. If inflation
        // returns null, the missing "rootView" is reported and no view is returned.
        if (view != null) {
            val rootView = view as RecyclerView
            binding = FragmentMitaLinBinding(rootView, rootView, 1)
            return rootView
        }
        BindingChecks.missingRequiredView("rootView")
        return null
    }

    override fun onDestroyView() {
        superCalled = true
        // Dropped so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    /**
     * Reported on every resume with the health state current at that moment, so each return to
     * this screen sends the summary again.
     */
    override fun onResume() {
        superCalled = true
        val viewModel = viewModelContainer.getViewModel() as MitaLinViewModel
        val state = viewModel.checkupInteractor.store.healthState.value as MitaLinState
        val event = MitaLinSummaryEvent(state)
        viewModel.eventReporter.report(viewModel, event)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached on each view creation, because a recreated
        // RecyclerView starts without them.
        binding!!.fragmentMitaLinList.layoutManager = LinearLayoutManager(
            requireContext()
        )
        binding!!.fragmentMitaLinList.adapter = adapter
        (viewModelContainer.getViewModel() as MitaLinViewModel).dataReloaded.observe(
            getViewLifecycleOwner(),
            EventObserver(10, BoundAction(this, 7))
        )
    }

    override fun injectViewModel(factory: ViewModelFactory) {
        viewModelContainer.injectViewModel(factory)
    }

    override fun getAnalyticsViewModel(): AnalyticsViewModel =
        viewModelContainer.getViewModel() as MitaLinViewModel

    override fun getViewModel(): BaseViewModel2 =
        viewModelContainer.getViewModel() as MitaLinViewModel

    override fun getViewModelClass(): Class<*> = viewModelContainer.viewModelClass

    override fun getScreenName(): String = analyticsScreenName
}
