/*
 * Shows the security checkup summary as a RecyclerView. The view model is built from the
 * application's mitaLinRepository. Each summary it emits replaces the adapter's header and items
 * and redraws the whole list. Every resume logs a DeviceHealthEvent built from the current info. A
 * tapped row is tracked, then navigates to its entry's destination with the entry in the
 * arguments.
 */
package com.welsarix.duomobile.ui.security_checkup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.DeviceHealthEvent
import app.analytics2.AnalyticsHolder
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.mitalin.MitaLinAdapter
import app.mitalin.MitaLinClickListener
import app.mitalin.MitaLinItem
import app.mitalin.MitaLinSummary
import app.mitalin.MitaLinViewModel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import security.checkup.MitaLinInfo

/**
 * The list of items that represent the status of the individual security checkups
 */
class MitaLinListFragment : Fragment(), ScreenTrackable, MitaLinClickListener {

    /**
     * Set only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * onCreateView having set it.
     */
    private var binding: RecyclerView? = null

    /**
     * The view model is created on first access to value and is scoped to this fragment.
     */
    val viewModelDelegate: Lazy<MitaLinViewModel> = viewModels {
        viewModelFactory {
            initializer {
                MitaLinViewModel((requireActivity().application as DuoMobileApplication).appComponent.mitaLinRepository)
            }
        }
    }
    private val analyticsScreenName = "security_checkup.summary"

    /**
     * The adapter belongs to the fragment and survives view recreation, so onDestroyView detaches
     * it from the old RecyclerView.
     */
    val adapter: MitaLinAdapter = MitaLinAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is itself the RecyclerView.
        val view = inflater.inflate(R.layout.fragment_security_checkup, container, false) as RecyclerView
        // The inflated root is kept as the binding, since it is the list itself.
        binding = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the reference is dropped.
        binding?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModelDelegate.value
        // The cast throws if the state holds anything other than a MitaLinInfo, null included.
        val info = viewModel.deviceHealthRepository.infoStateController.value as MitaLinInfo
        AnalyticsHolder.getEmitter().logEvent(DeviceHealthEvent(info))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.layoutManager = LinearLayoutManager(requireContext())
        binding!!.adapter = adapter
        // Bound to the view lifecycle, so a destroyed view gets no updates.
        viewModelDelegate.value.liveEvents.observe(viewLifecycleOwner) { summary ->
            summary as MitaLinSummary
            adapter.headerItem = summary.state
            adapter.items = summary.knownItems
            // Every summary redraws all rows, because no finer change notification is given.
            adapter.notifyDataSetChanged()
        }
    }

    /** A tapped row is tracked, then its detail screen opens. */
    override fun onItemClicked(item: MitaLinItem) {
        val viewModel = viewModelDelegate.value
        viewModel.trackButtonClick(viewModel, item.entryType.listItemButtonClickAnalyticsName, emptyMap<String, String>())
        val args = Bundle()
        // Enums are Serializable, so the entry itself travels in the bundle under "entryItem".
        args.putSerializable("entryItem", item.entryType)
        // Each entry carries its own destination id, so the row alone decides where navigation
        // goes.
        findNavController().navigate(item.entryType.navDestinationId, args)
    }

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(analyticsScreenName)

    override fun getScreenTracker(): ScreenTracker = viewModelDelegate.value

    override fun handleBackPressed() {
        viewModelDelegate.value.onBackPressed()
    }
}
