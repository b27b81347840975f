/*
 * Builds the settings screen from the preference XML and keeps it in step with a
 * BackupSettingsViewModel. defaultViewModelProviderFactory makes that model from the application's
 * component, and every later lookup goes through viewModelHolder, which bindViewModel fills.
 * onCreateView picks the visible backup, auto-restore, QR code and encrypted-secrets entries once
 * from the model's flags, then observes its LiveData for the view's lifetime. onResume launches
 * the settings observation job and republishes switch states that those observers receive, and
 * onPause cancels that job. backupAndRestorePreference is the only fragment state shared with
 * updateBackupAndRestoreError.
 */
package com.welsarix.duomobile.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import analytics.events.ItemSelectedEvent
import app.analytics2.AnalyticsGate
import app.analytics2.LoggingAnalyticsEmitter
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.core.ViewModelHolder
import app.core.ViewModelHost
import app.coroutine.DiagnosticLogCollector
import app.labels.AnalyticsLabel
import app.settings.AnalyticsToggleState
import app.settings.BackupSettingsViewModel
import app.settings.LoadResultAction
import app.settings.ObserveFlowAction
import app.settings.SettingsChangeHandler
import app.settings.SettingsClickListener
import app.wear.WearListenerChecker
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import kotlinx.coroutines.launch
import restore.RestoreErrorChecker
import unnamed.NavResultListeners

/**
 * Settings screen built from R.xml.v4_preferences. onCreateView wires each preference to its click
 * listener and to BackupSettingsViewModel state, depending on whether restore and backup are
 * enabled.
 */
class SettingsFragment : PreferenceFragmentCompat(), ViewModelHost, ScreenTrackable {

    /**
     * Set in onCreateView only when the backup preference gets a summary; it stays null when
     * auto-restore is on, and updateBackupAndRestoreError then returns early.
     */
    private var backupAndRestorePreference: DividerPreference? = null

    /**
     * getSettingsViewModel casts whatever this holder keeps to BackupSettingsViewModel.
     */
    private val viewModelHolder = ViewModelHolder(BackupSettingsViewModel::class.java)

    /** ViewModelFragmentCallbacks asks this factory for the view model before the fragment is created. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            // Runs only when the provider has no stored model; requireActivity throws if the
            // fragment is not attached.
            initializer {
                // The cast throws ClassCastException unless the application object is a
                // DuoMobileApplication.
                val app = requireActivity().application as DuoMobileApplication
                val component = app.appComponent
                // The collector is built first because the view model takes it as an argument; the
                // component's lazy delegates are read through value and cast to the expected
                // types.
                val diagnosticLogCollector = DiagnosticLogCollector(
                    app,
                    component.accountsRepository,
                    component.appConfigReader,
                    component.bluetoothPermissionState,
                    app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
                    component.`appService14$delegate`.value as LoggingAnalyticsEmitter,
                    component.deviceInfo,
                    component.`wearListenerChecker$delegate`.value as WearListenerChecker,
                    component.features.includeMaskedAccountLabelInDebugLogs,
                    component.cacheStore,
                )
                // Besides the collector, the model gets an AnalyticsGate built from the analytics
                // manager and the enableAnalyticsTracking setting; the other arguments come
                // straight from the component.
                BackupSettingsViewModel(
                    component.appNavigator,
                    component.notificationSound,
                    AnalyticsGate(component.analyticsManager, component.settingsRepository.enableAnalyticsTracking),
                    component.backupSettings,
                    component.accountsRepository,
                    component.`restoreErrorChecker$delegate`.value as RestoreErrorChecker,
                    component.gson,
                    diagnosticLogCollector,
                    component.settingsStore,
                    component.settingsRepository.includeLogs,
                    component.autoRestoreFeature,
                    component.features.osPwlLogonIntegration,
                )
            }
        }

    /**
     * The job is null if onResume has not launched it yet. The safe call turns that case into a
     * no-op.
     */
    override fun onPause() {
        super.onPause()
        // Paired with the launch in onResume, so the settings store is followed only between
        // resume and pause, and each resume starts a new job.
        getSettingsViewModel().job?.cancel(null)
    }

    /**
     * Runs on every resume, so the switch states and the backup result are re-read whenever the
     * screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        // Starts following the settings store and republishes the current switch states.
        val viewModel = getSettingsViewModel()
        // The job is kept in job so that onPause can cancel it.
        viewModel.job = viewModel.viewModelScope.launch { ObserveFlowAction(viewModel).run() }
        // The analytics switch is configurable unless an account forces analytics, so observers get
        // the current state each time the screen resumes.
        viewModel.analyticsState.value = AnalyticsToggleState(
            !viewModel.accountsRepo.hasForcedAnalytics(),
            viewModel.analyticsEnabler.isAnalyticsEnabled(),
        )
        // The restoreProgressState observer registered in onCreateView passes this value to its
        // change handler.
        viewModel.restoreProgressState.value = viewModel.settings.isEnabled()
        // Only the backup check depends on backup being enabled. The job and the two published
        // values above happen regardless.
        if (!viewModel.duoRestoreSettings.isBackupAndRestoreEnabled()) {
            return
        }
        // This coroutine is not stored in job, so onPause does not cancel it; it ends on its own
        // or when viewModelScope is cancelled.
        viewModel.viewModelScope.launch { LoadResultAction(viewModel).run() }
    }

    /**
     * Visibility of the backup, auto-restore and QR entries is decided once per view creation;
     * only values behind the observers below update the screen later, and those observers stop
     * with viewLifecycleOwner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered before the preference view is built; a Boolean result under
        // share_diagnostic_logs from the nav_settings destination goes to this handler.
        val shareLogsCallback = SettingsChangeHandler(this, 0)
        NavResultListeners.listen(
            this,
            R.id.nav_settings,
            "share_diagnostic_logs",
        ) { shareLogs: Boolean -> shareLogsCallback.invoke(shareLogs) }
        // The preferences it lists were set up in onCreatePreferences, so the findPreference
        // lookups below can see them.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val viewModel = getSettingsViewModel()
        // Auto-restore wins: with it on, the summary is null and the backup entry is hidden
        // whatever the backup flag says; with it off, backup on gives duo_restore_on_summary and
        // backup off gives duo_restore_off_summary.
        val backupSummary: Int? = when {
            viewModel.autoRestoreFeature.isEnabled() -> null
            viewModel.duoRestoreSettings.isBackupAndRestoreEnabled() -> R.string.duo_restore_on_summary
            else -> R.string.duo_restore_off_summary
        }
        val backupPreference = findPreference("backup_and_restore") as DividerPreference?
        if (backupSummary == null) {
            backupPreference?.isVisible = false
        } else {
            backupAndRestorePreference = backupPreference
            if (backupPreference != null) {
                backupPreference.summary = backupPreference.context.getString(backupSummary)
            }
            backupAndRestorePreference?.onPreferenceClickListener = SettingsClickListener(this, 0)
            // The Boolean from backupStatusState shows or hides the error text through
            // updateBackupAndRestoreError.
            getSettingsViewModel().backupStatusState.observe(
                viewLifecycleOwner,
                Observer<Any?> { updateBackupAndRestoreError(it as Boolean) }
            )
        }

        // Shown only when auto-restore is on, the same flag that hid the backup entry above, so at
        // most one of the two is visible.
        val autoRestorePreference: Preference? = findPreference("auto_restore") as DividerPreference?
        if (getSettingsViewModel().autoRestoreFeature.isEnabled()) {
            autoRestorePreference?.onPreferenceClickListener = SettingsClickListener(this, 1)
        } else {
            autoRestorePreference?.isVisible = false
        }

        // ir_qr_code must exist, or the !! throws.
        val qrCodePreference = findPreference<Preference>("ir_qr_code")!!
        val qrViewModel = getSettingsViewModel()
        // Example: auto-restore off, backup on and one account make it visible; with no accounts
        // it is hidden even when both features are on. It is not re-checked later.
        qrCodePreference.isVisible =
            (qrViewModel.autoRestoreFeature.isEnabled() || qrViewModel.duoRestoreSettings.isBackupAndRestoreEnabled()) &&
                qrViewModel.accountsRepo.hasAccounts()
        // The listener is set even when the preference is hidden.
        qrCodePreference.onPreferenceClickListener = SettingsClickListener(this, 3)

        // The safe call skips this when the key is absent from the hierarchy.
        findPreference<Preference>("notification_sound_26_plus")?.onPreferenceClickListener = SettingsClickListener(this, 2)

        // These three observers each forward every new value to a SettingsChangeHandler with its
        // own index; restoreProgressState and analyticsState are the values onResume publishes.
        getSettingsViewModel().restoreProgressState.observe(
            viewLifecycleOwner,
            Observer<Any?> { SettingsChangeHandler(this, 3).invoke(it) }
        )
        getSettingsViewModel().analyticsState.observe(
            viewLifecycleOwner,
            Observer<Any?> { SettingsChangeHandler(this, 4).invoke(it) }
        )
        getSettingsViewModel().navigationEvents.observe(
            viewLifecycleOwner,
            Observer<Any?> { SettingsChangeHandler(this, 2).invoke(it) }
        )

        (findPreference("share_debug_info") as DividerPreference?)?.onPreferenceClickListener =
            SettingsClickListener(this, 4)

        val encryptedSecretsPreference: Preference = findPreference<ButtonPreference>("encrypted_secrets")!!
        // Seeds visibility before the first emission; a null value counts as hidden.
        val encryptedKeyExists = getSettingsViewModel().restoreEnabledState.value as Boolean?
        encryptedSecretsPreference.isVisible = encryptedKeyExists ?: false
        // The click listener is attached only when this observer fires, and again on each
        // emission; until then the preference has none.
        getSettingsViewModel().restoreEnabledState.observe(
            viewLifecycleOwner,
            Observer<Any?> {
                encryptedSecretsPreference.isVisible = it as Boolean
                encryptedSecretsPreference.onPreferenceClickListener = SettingsClickListener(this, 5)
            }
        )

        (findPreference<Preference>("privacy_link")!! as LinkPreference).linkListener = {
            viewModel.analyticsTracker.trackEvent(viewModel, ItemSelectedEvent("privacy_link", null))
            viewModel.activityLauncher.openUrlResource(R.string.settings_privacy_link)
        }

        getSettingsViewModel().eventChannel.observe(
            viewLifecycleOwner,
            Observer<Any?> { SettingsChangeHandler(this, 1).invoke(it) }
        )
        return view
    }

    // Inflates the preference XML and installs it as the root screen.
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // PreferenceFragmentCompat calls this from onCreate, before onCreateView; rootKey lets a
        // nested screen act as the root.
        setPreferencesFromResource(R.xml.v4_preferences, rootKey)
    }

    /**
     * Shows the error text in place of the backup summary, or hides it again. Does nothing when the
     * backup preference is not in use.
     */
    fun updateBackupAndRestoreError(showError: Boolean) {
        val preference = backupAndRestorePreference ?: return
        preference.errorVisibility = showError
    }

    override fun getScreenName(): AnalyticsLabel = ScreenLabel.SETTINGS

    /**
     * Screen events for this fragment are reported through the view model.
     */
    override fun getScreenTracker(): ScreenTracker = getSettingsViewModel()

    override fun handleBackPressed() {
        getSettingsViewModel().onBackPressed()
    }

    /**
     * getSettingsViewModel casts the held model to BackupSettingsViewModel, so binding any other
     * ViewModel type makes that cast throw.
     */
    override fun bindViewModel(vm: ViewModel) {
        viewModelHolder.bindViewModel(vm)
    }

    /**
     * Same result as getSettingsViewModel.
     */
    fun getViewModel() = getSettingsViewModel()

    fun getSettingsViewModel() =
        viewModelHolder.getViewModel() as BackupSettingsViewModel

    /**
     * The class given to the holder at construction, BackupSettingsViewModel.
     */
    override fun getViewModelClass() = viewModelHolder.viewModelClass

    companion object {
        /** Read by the settings listeners; it carries no value. */
        const val DEFAULT_FLAG = 0
    }
}
