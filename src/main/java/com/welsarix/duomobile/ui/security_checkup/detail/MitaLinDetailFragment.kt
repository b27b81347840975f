/*
 * Shows the detail screen for one security checkup entry as a list of rows in a RecyclerView. The
 * view model is built from the app component's repository and the entry given in the navigation
 * arguments. onViewCreated finds that entry's status among the checkup entries derived from the
 * shared MitaLinInfo, then picks passing or failing sections. Entries without their own sections
 * fall back to the version and biometric builders below, which read from the same info, and the
 * finished list goes to the adapter once.
 */
package com.welsarix.duomobile.ui.security_checkup.detail

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.events.DeviceHealthEvent
import analytics.events.HealthEntry
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.FirebaseOnlyLabel
import app.mitalin.CheckupResult
import app.mitalin.FailingDetailViewContents
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry
import mitalin.FormattedExplanationItem as VersionSection
import mitalin.MitaLinAdapter
import mitalin.MitaLinDetailFragmentArgs
import mitalin.MitaLinDetailViewModel
import mitalin.MitaLinItem as DetailSection
import mitalin.MitaLinRemediation as HowToEnable
import mitalin.MitaLinReportItemImpl
import mitalin.ResourceListExplanationItem as ExplanationSection
import security.checkup.MitaLinInfo
import unnamed.BiometricEnrollmentType

class MitaLinDetailFragment : Fragment(), ScreenTrackable {
    /**
     * Set only between onCreateView and onDestroyView. Clearing it in onDestroyView keeps the
     * fragment from holding a destroyed view, and onViewCreated relies on it being set.
     */
    private var binding: RecyclerView? = null

    private val args: MitaLinDetailFragmentArgs by navArgs()

    /**
     * Created lazily on first access, so the factory runs only once the fragment is attached,
     * because requireActivity throws before then.
     */
    private val viewModel: MitaLinDetailViewModel by viewModels {
        viewModelFactory {
            initializer {
                MitaLinDetailViewModel(
                    (requireActivity().application as DuoMobileApplication).appComponent.mitaLinRepository,
                    args.entryItem
                )
            }
        }
    }

    /**
     * Belongs to the fragment rather than the view, so the same adapter is attached again whenever
     * the view is recreated.
     */
    private val adapter = MitaLinAdapter()

    /**
     * Read again on every access rather than cached, so each builder sees the controller's current
     * value. The cast throws ClassCastException if that value has any other type.
     */
    private val info: MitaLinInfo
        get() = viewModel.deviceHealthRepository.infoStateController.value as MitaLinInfo

    override fun getScreenName(): AnalyticsLabel = FirebaseOnlyLabel(viewModel.screenName)

    /**
     * The view model serves as the tracker, so the object that supplies the screen name also takes
     * the screen events.
     */
    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun handleBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val recyclerView = inflater.inflate(R.layout.fragment_security_checkup_detail, container, false) as RecyclerView
        binding = recyclerView
        return recyclerView
    }

    override fun onDestroyView () {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.layoutManager = LinearLayoutManager(requireContext())
        binding!!.adapter = adapter

        val entry = viewModel.mitaLinEntry
        // first throws NoSuchElementException when no checkup entry carries this entry's info, so
        // the entry must be one of those derived from the current info.
        val status = DeviceHealthEvent.checkupEntries(info)
            .map { it as HealthEntry }
            .first { it.info == entry }
            .status
        val items: List<DetailSection>
        when (status) {
            // Status 3 builds passing sections, and the entry's own sections win. Only the app and
            // OS versions have fallbacks here. For example, APP_VERSION with no sections of its
            // own gets passedAppDetails, while any other such entry returns before the adapter is
            // touched.
            3 -> {
                items = entry.toPassingSections() ?: when (entry) {
                    MitaLinEntry.APP_VERSION -> entry.passedAppDetails()
                    MitaLinEntry.OS_VERSION -> entry.passedOsDetails()
                    else -> return
                }
            }
            2 -> {
                // Failing entries also fall back for Biometrics. Any other entry without its own
                // sections leaves the list empty.
                items = entry.toFailingSections() ?: when (entry) {
                    MitaLinEntry.APP_VERSION -> entry.failedAppDetails()
                    MitaLinEntry.OS_VERSION -> entry.failedOsDetails()
                    MitaLinEntry.BIOMETRICS -> entry.failedBiometricDetails()
                    else -> return
                }
            }
            // Any status other than pass or fail leaves the list empty.
            else -> return
        }

        adapter.items = items
        // Redraws every row, since the whole list is replaced at once.
        adapter.notifyDataSetChanged()
    }

    /** A report row: icon, title and, when [args] gives a version, that version as its description. */
    private fun ActionSection(drawable: Int, text: Int, args: () -> List<String>): DetailSection =
        MitaLinReportItemImpl(drawable, { _: Context -> args().firstOrNull() }, text)

    /**
     * Builds a status row with no description, an up-to-date row that shows the last released OS
     * version, and an explanation. If that version is null, the !! throws before any row exists.
     */
    private fun MitaLinEntry.passedOsDetails(): List<DetailSection> {
        val lastReleasedOsVersion = info.lastReleasedOsVersion!!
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
     * Reads both versions once into locals, so the row lambdas return the values from build time.
     * Both versions must be non-null. The recommended version also feeds the version section,
     * which comes before the update steps and the reason to update.
     */
    private fun MitaLinEntry.failedOsDetails(): List<DetailSection> {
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
     * Unlike the OS case, the up-to-date row shows the device's own app version. That is the only
     * value this builder needs to be non-null.
     */
    private fun MitaLinEntry.passedAppDetails(): List<DetailSection> {
        val deviceAppVersion = info.deviceAppVersion!!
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
     * Keeps the same row order as the failing OS list, but has no version section before the
     * update steps. The device and last released app versions must both be non-null.
     */
    private fun MitaLinEntry.failedAppDetails(): List<DetailSection> {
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

    /**
     * Builds one CheckupResult from the entry icon and the chosen profile's title, failure message
     * and steps, then appends the question and answer rows from the same contents.
     */
    private fun MitaLinEntry.failedBiometricDetails(): List<DetailSection> {
        // A work profile has its own biometric settings, reached differently on Samsung devices.
        val enrollmentType = when {
            !viewModel.deviceHealthRepository.deviceInfo.inWorkProfile -> BiometricEnrollmentType.PERSONAL_PROFILE
            // The match ignores case, so a work profile on a maker reported as "SAMSUNG" or
            // "Samsung" gets the Samsung steps. Any other maker in a work profile gets the
            // Pixel-or-other steps.
            Build.MANUFACTURER.equals("samsung", ignoreCase = true) -> BiometricEnrollmentType.WORK_PROFILE_SAMSUNG
            else -> BiometricEnrollmentType.WORK_PROFILE_PIXEL_OR_OTHER
        }
        val sections = FailingDetailViewContents(
            enrollmentType.titleRes,
            enrollmentType.failureMessageRes,
            enrollmentType.howToEnable,
            HowToEnable.WHY_USE_FINGERPRINT
        )
        // The icon section and the rows after it come from the same contents, so they stay
        // consistent.
        return listOf<DetailSection>(CheckupResult(this.drawable, sections)) +
                (sections.questionsAndAnswers as List<DetailSection>)
    }
}
