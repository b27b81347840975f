package com.welsarix.duomobile.ui.troubleshoot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import unnamed.AnalyticsScreen
import unnamed.BaseFragment
import unnamed.FragmentTroubleshootBinding
import unnamed.NetworkStateObserver
import unnamed.TroubleshootAdapter
import unnamed.ViewModelDelegate
import unnamed.ViewModelHost

/**
 * The adapter comes from a factory, so another adapter can be supplied in place of the default
 * one.
 */
class TroubleshootListFragment(
        private val adapterFactory: (TroubleshootListFragment) -> TroubleshootAdapter = { TroubleshootAdapter(it) },
) : BaseFragment(0),
    ViewModelHost<NetworkStateObserver> by ViewModelDelegate(NetworkStateObserver::class.java),
    AnalyticsScreen {
    private var binding: FragmentTroubleshootBinding? = null

    // Handed to the adapter factory when the adapter is first needed
    private val fragment = this
    // Built on first use and then kept, so one adapter serves every view this fragment creates.
    private val troubleshootAdapter: TroubleshootAdapter by lazy { adapterFactory(fragment) }

    override val analyticsName = "troubleshoot.summary"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentTroubleshootBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding while the fragment outlives its view, for example on the back
        // stack.
        binding = null
    }

    // Refetches on every resume, so status changes made while away show up on return.
    override fun onResume() {
        super.onResume()
        viewModel.run {
            viewModelScope.launch { fetchTroubleshootListData() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not null here, because onCreateView sets the binding before this runs.
        binding!!.troubleshootRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = troubleshootAdapter
        }
        // Tied to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.troubleshootListData.observe(viewLifecycleOwner) {
            troubleshootAdapter.submitList(it)
        }
    }
}
