package com.welsarix.duomobile.ui.security_checkup.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry
import unnamed.ActionSection
import unnamed.CheckupStatus
import unnamed.DetailSection
import unnamed.DetailViewModel
import unnamed.Errors
import unnamed.EventSink
import unnamed.ExplanationSection
import unnamed.Failures
import unnamed.HowToEnable
import unnamed.IconSection
import unnamed.ScreenSource
import unnamed.MitaLinAdapter
import unnamed.MitaLinDetailBinding
import unnamed.MitaLinDetailFragmentArgs
import unnamed.MitaLinSelector
import unnamed.SectionsBuilder
import unnamed.VersionSection

/**
 * Detail screen for one security checkup entry. The sections shown depend on whether that entry
 * currently passes or fails.
 */
class MitaLinDetailFragment : Fragment(), ScreenSource {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view reference
     * between those two calls.
     */
    private var binding: MitaLinDetailBinding? = null

    private val args: MitaLinDetailFragmentArgs by navArgs()

    /**
     * The factory takes the navigation args, so the view model is built for the entry this screen
     * was opened with.
     */
    private val viewModel: DetailViewModel by viewModels { DetailViewModel.Factory(args) }

    private val adapter = MitaLinAdapter()

    override val screenName: String
        get() = viewModel.screenName

    override val eventSink: EventSink
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_security_checkup_detail, container, false)
        // On null, the missing view is reported and no view is returned. The fragment then never
        // reaches onViewCreated.
        if (rootView == null) {
            Failures.missingView("rootView")
            return null
        }
        // The layout's root must itself be the RecyclerView; any other root makes this cast throw.
        val recyclerView = rootView as RecyclerView
        binding = MitaLinDetailBinding(recyclerView, recyclerView, 2)
        return recyclerView
    }

    override fun onDestroyView () {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to use !! here because onViewCreated only runs after onCreateView returned a
        // non-null view.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        val items: List<DetailSection>
        // The repository state is read once. Later state changes do not rebuild this list.
        when (MitaLinSelector.selectItem(viewModel.repository.state.value, viewModel.entry)) {
            CheckupStatus.PASSED -> {
                // Sections the entry supplies itself take precedence. Only App and Os have a
                // fallback; any other entry returns without setting adapter items.
                items = viewModel.entry.toPassingSections() ?: when (viewModel.entry) {
                    MitaLinEntry.App -> viewModel.entry.passedAppDetails()
                    MitaLinEntry.Os -> viewModel.entry.passedOsDetails()
                    else -> {
                        Errors.unsupported()
                        return
                    }
                }
            }
            CheckupStatus.FAILED -> {
                // Failing entries also fall back for Biometrics. Any other entry without its own
                // sections is reported as unexpected, and the list stays empty.
                items = viewModel.entry.toFailingSections() ?: when (viewModel.entry) {
                    MitaLinEntry.App -> viewModel.entry.failedAppDetails()
                    MitaLinEntry.Os -> viewModel.entry.failedOsDetails()
                    MitaLinEntry.Biometrics -> viewModel.entry.failedBiometricDetails()
                    else -> {
                        Failures.unexpected()
                        return
                    }
                }
            }
            else -> {
                // Any status other than PASSED or FAILED leaves the list empty.
                Errors.unsupported()
                return
            }
        }

        adapter.items = items
        // The whole list is replaced, so everything is redrawn rather than diffed.
        adapter.notifyDataSetChanged()
    }

    private fun MitaLinEntry.passedOsDetails(): List<DetailSection> {
        // A passing OS entry needs a known last released version; if it is null, the !! throws.
        val lastReleasedOsVersion = viewModel.repository.state.value.lastReleasedOsVersion!!
        return listOf(
            ActionSection(
                drawable = this.drawable,
                text = R.string.security_checkup_os_status_passed_report_body,
            ) { emptyList() },
            ActionSection(
                drawable = R.drawable.ic_check,
                text = R.string.security_checkup_version_up_to_date,
            ) { listOf(lastReleasedOsVersion) },
            ExplanationSection(R.string.security_checkup_os_status_passed_explanation_body)
        )
    }

    /**
     * Shows the device version next to the last released one, which serves as the recommended
     * version. Both must be non-null.
     */
    private fun MitaLinEntry.failedOsDetails(): List<DetailSection> {
        val info = viewModel.repository.state.value
        val deviceOsVersion = info.deviceOsVersion!!
        val recommendedOsVersion = info.lastReleasedOsVersion!!
        return listOf(
            ActionSection(
                drawable = this.drawable,
                text = R.string.security_checkup_os_status_failed_body,
            ) { emptyList() },
            ActionSection(
                drawable = R.drawable.ic_warning,
                text = R.string.security_checkup_version_your_version,
            ) { listOf(deviceOsVersion) },
            ActionSection(
                drawable = R.drawable.ic_sc_download,
                text = R.string.security_checkup_version_recommended,
            ) { listOf(recommendedOsVersion) },
            VersionSection(recommendedOsVersion),
            HowToEnable.HOW_UPDATE_OS,
            HowToEnable.WHY_PERFORM_OS_UPDATE
        )
    }

    /**
     * For a passing app, the device's own app version is the one reported as up to date.
     */
    private fun MitaLinEntry.passedAppDetails(): List<DetailSection> {
        val deviceAppVersion = viewModel.repository.state.value.deviceAppVersion!!
        return listOf(
            ActionSection(
                drawable = this.drawable,
                text = R.string.security_checkup_app_status_passed_report_body,
            ) { emptyList() },
            ActionSection(
                R.drawable.ic_check,
                text = R.string.security_checkup_version_up_to_date,
            ) { listOf(deviceAppVersion) },
            ExplanationSection(R.string.security_checkup_app_status_passed_explanation_body)
        )
    }

    /**
     * Both the installed version and the last released app version must be non-null, or the !!
     * throws.
     */
    private fun MitaLinEntry.failedAppDetails(): List<DetailSection> {
        val info = viewModel.repository.state.value
        val deviceAppVersion = info.deviceAppVersion!!
        val recommendedAppVersion = info.lastReleasedAppVersion!!
        return listOf(
            ActionSection(
                drawable = this.drawable,
                text = R.string.security_checkup_app_status_failed_body,
            ) { emptyList() },
            ActionSection(
                R.drawable.ic_warning,
                text = R.string.security_checkup_version_your_version,
            ) { listOf(deviceAppVersion) },
            ActionSection(
                R.drawable.ic_sc_download,
                text = R.string.security_checkup_version_recommended,
            ) { listOf(recommendedAppVersion) },
            HowToEnable.HOW_UPDATE_APP,
            HowToEnable.WHY_UPDATE_APP
        )
    }

    private fun MitaLinEntry.failedBiometricDetails(): List<DetailSection> {
        val enrollmentType = viewModel.enrollmentType
        val sections = SectionsBuilder(
            enrollmentType.titleRes,
            enrollmentType.failureMessageRes,
            enrollmentType.howToEnable,
            HowToEnable.WHY_USE_BIOMETRICS
        )
        // The icon section and the rows after it come from the same builder, so they stay
        // consistent.
        return listOf(
            IconSection(
                drawable = this.drawable,
                sections = sections
            )
        ) +
                sections.iterable
    }
}
