/*
 * Shows the screen that encourages a Drive backup and routes its buttons to a fragment-scoped
 * RestoreSettingsViewModel. Next copies the navigation flag into the view model and asks it for a
 * sign-in intent. The view model hands that intent back through launchIntent, and the observer
 * starts the account chooser. The chooser's result either runs the sign-in status check or goes to
 * handleSignInResult. Navigation comes back as a block on resultData, which is consumed once, and
 * the disable answer from the dialog arrives through navResultProvider under
 * "disable_restore_backups".
 */
package com.welsarix.duomobile.ui.enrollment

import analytics.UiActionHandler
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.enrollment.BackupDriveInfoFragmentArgs
import app.enrollment.EnrollmentNavigationActions
import app.enrollment.RestoreSettingsViewModel
import app.labels.AnalyticsLabel
import app.labels.FeatureLabel
import app.ui.binding.EncourageBackupBinding
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push_os_logon.NavResultProvider
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch
import restore.signInStatusRunner

/**
 * Encourages backing up to Google Drive: next signs in to Google and turns the backup on, then
 * goes on to the recovery password; the other button asks whether to turn backups off.
 */
class EnrollmentBackupSetUpDriveInfoFragment(
    private val navResultProvider: NavResultProvider = NavResultProvider()
) : Fragment(), ScreenTrackable {
    /**
     * Read lazily from the destination's arguments; only the Next click reads it.
     */
    private val args: BackupDriveInfoFragmentArgs by navArgs()

    /**
     * Built on first access and kept across view recreation; the activity's application must be a
     * DuoMobileApplication, or the cast throws ClassCastException.
     */
    val presenter: RestoreSettingsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application = requireActivity().application as DuoMobileApplication
                val component = application.appComponent
                RestoreSettingsViewModel(
                    application,
                    component.signInUtils,
                    component.baseComponent.scopes,
                    component.restoreManagerFactory.build(),
                    component.backupSettings,
                )
            }
        }
    }

    /** The Google account chooser; signed in, the backup is turned on. */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Runs in the view model's scope, so the check goes on if the view is destroyed and
            // stops only when the view model is cleared.
            presenter.viewModelScope.launch {
                presenter.signInStatusRunner()
            }
        } else {
            // A cancelled or failed chooser may return no data, so an empty Intent stands in and
            // the handler always gets a non-null argument.
            presenter.handleSignInResult(result.data ?: Intent())
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: EncourageBackupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EncourageBackupBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so a fragment on the back stack does not keep the destroyed view
        // hierarchy alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated always follows onCreateView, so the binding is set here; the !! would
        // throw outside that window.
        val binding = binding!!
        binding.nextButton.setOnClickListener {
            presenter.trackButtonClick(presenter, "next", emptyMap<String, String>())
            // The flag from the navigation args is copied into the view model before the sign-in
            // intent is requested.
            presenter.didCreateAccount = args.didCreateAccount
            presenter.emitSignInIntent()
        }
        binding.dontBackupButton.setOnClickListener {
            presenter.trackButtonClick(presenter, "disable", emptyMap<String, String>())
            EnrollmentNavigationActions.DISABLE_THIRD_PARTY_BACKUP.invoke(findNavController())
        }
        binding.mainTitleView.setText(R.string.backup_adoption_encourage_back_up)
        binding.mainBodyView.setText(R.string.backup_adoption_encourage_reason)
        binding.step1TitleView.setText(R.string.backup_adoption_step_1_title)
        binding.step1BodyView.setText(R.string.backup_adoption_step_1_body)
        binding.step1EmailView.visibility = View.GONE
        binding.step2TitleView.setText(R.string.backup_adoption_step_2_title)
        binding.step2BodyView.setText(R.string.backup_adoption_step_2_body)
        // Content descriptors for Talkback
        binding.step1Frame.contentDescription = resources.getString(R.string.backup_adoption_step_1_frame)
        // The first step gets a circled-one marker; the code sets no marker for the second step.
        binding.step1MarkerView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.circled_one))

        // Observers tied to the view lifecycle are removed in onDestroyView, so recreating the
        // view does not stack duplicate observers.
        val owner = viewLifecycleOwner
        // Values that are not Intents, including null, are ignored.
        presenter.launchIntent.observe(owner, Observer<Any?> { (it as? Intent)?.let(signInLauncher::launch) })
        // This also fires for the null written back below, and the cast skips it.
        presenter.resultData.observe(owner, Observer<Any?> { action ->
            @Suppress("UNCHECKED_CAST")
            (action as? (NavController) -> Unit)?.let {
                // Run once: back on this screen the last block is not run again.
                presenter.resultData.value = null
                // The block navigates with this fragment's controller.
                it.invoke(findNavController())
            }
        })

        // DisableBackupsDialogFragment posts this once the user turned backups off.
        navResultProvider.newBaseFragment(
            R.id.backup_set_up_drive_instructions_destination,
            this
        ).onResult(
            "disable_restore_backups",
        ) { UiActionHandler(20, this).invoke(it) }
    }

    /**
     * This label identifies the screen to the tracker.
     */
    override fun getScreenName(): AnalyticsLabel = FeatureLabel.ENCOURAGE_BACKUP

    /**
     * The same view model that receives button clicks also tracks the screen.
     */
    override fun getScreenTracker(): ScreenTracker = presenter

    override fun handleBackPressed() {
        // Back is left entirely to the view model.
        presenter.onBackPressed()
    }
}
