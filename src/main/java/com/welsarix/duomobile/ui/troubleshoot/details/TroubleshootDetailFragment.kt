/*
 * Fills the troubleshoot detail layout from the entry passed in the navigation arguments. The
 * entry supplies the title, failing body and guide strings. The status argument decides whether
 * the step-by-step container is shown. Analytics and back handling go to a view model built from
 * the same entry unless a factory is given.
 */
package com.welsarix.duomobile.ui.troubleshoot.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import com.welsarix.duomobile.R
import troubleshoot.TroubleshootDetailFragmentArgs
import troubleshoot.TroubleshootDetailViewModel

/**
 * Detail of one troubleshoot check: its title and failing body, plus the step-by-step guide while
 * the check fails. When the factory is null, one building the view model from the arguments is
 * used.
 */
class TroubleshootDetailFragment(
        viewModelFactory: ViewModelProvider.Factory? = null
) : Fragment(), ScreenTrackable {
    /**
     * Holds the inflated root between onCreateView and onDestroyView.
     */
    private var binding: View? = null

    /**
     * Reads the entryItem and status arguments that TroubleshootListFragment puts in its bundle.
     */
    private val args by navArgs<TroubleshootDetailFragmentArgs>()
    val viewModel: TroubleshootDetailViewModel by viewModels {
        // The bare name is the nullable constructor parameter; the call with a block is the
        // lifecycle library's factory builder.
        viewModelFactory ?: viewModelFactory { initializer { TroubleshootDetailViewModel(args.entryItem) } }
    }

    /**
     * Analytics label comes from the view model, not directly from the entry.
     */
    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(viewModel.analyticName)

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_troubleshoot_detail, container, false).also {
        binding = it
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entry = args.entryItem
        val isPassing = args.status
        // Skips the update when no view is present.
        binding?.apply {
            // Each !! throws if the layout lacks that ID; the title and failing body are set
            // whatever the status.
            findViewById<TextView>(R.id.troubleshoot_detail_title)!!.setText(entry.detailScreenTitle)
            findViewById<TextView>(R.id.troubleshoot_detail_title_description)!!.setText(entry.failingBody)
            findViewById<TextView>(R.id.troubleshoot_failing_guide_description)!!.setText(entry.guide)
            // GONE also frees the space; a passing status hides the guide, while the false status
            // sent by the list shows it.
            findViewById<View>(R.id.troubleshoot_step_by_step_container)!!.visibility = if (isPassing) View.GONE else View.VISIBLE
        }
    }
}
