package com.welsarix.duomobile.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import unnamed.AccountRepositoryImpl
import unnamed.BasePreferenceFragment
import unnamed.CoroutineLauncher
import unnamed.ErrorHelper
import unnamed.FlowStepLambda
import unnamed.FunctionReferenceLambda
import unnamed.LabeledScreen
import unnamed.LinkHandler
import unnamed.ListenerAdapter
import unnamed.MainViewModel
import unnamed.MultiStepCoroutine
import unnamed.NavResultListeners
import unnamed.NavResultProvider
import unnamed.PrefInflater
import unnamed.PreferenceBinder
import unnamed.PrivateKeyEncoder
import unnamed.RestoreToggleState
import unnamed.ResultCallbackAdapter
import unnamed.SettingsEventHandler
import unnamed.SettingsFragmentCallback
import unnamed.SettingsPreferenceClickListener
import unnamed.ViewModelDelegate
import unnamed.ViewModelFactory
import unnamed.ViewModelHost
import unnamed.ViewModelScopes

/**
 * Settings screen built from R.xml.v4_preferences. L wires each preference to its click listener
 * and to MainViewModel state, depending on whether restore and backup are enabled.
 */
class SettingsFragment(
    private val navResultProvider: NavResultProvider = PrivateKeyEncoder(),
) : BasePreferenceFragment(), ViewModelHost, LabeledScreen {

    private var backupAndRestorePreference: DividerPreference? = null

    private val viewModelHolder = ViewModelDelegate(MainViewModel::class.java)

    /**
     * refreshJob is null if S() has not launched it yet. The safe call turns that case into a
     * no-op.
     */
    override fun R() {
        N = true
        getSettingsViewModel().refreshJob?.cancel(null)
    }

    override fun S() {
        N = true
        // Starts a refresh coroutine and republishes the current restore state.
        val viewModel = getSettingsViewModel()
        // The job is kept in refreshJob so that R() can cancel it.
        viewModel.refreshJob = CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(viewModel), null, null, FlowStepLambda(viewModel, null, 1), 3
        )
        val restoreSettings = viewModel.restoreSettings
        // The toggle takes the inverse of status.active plus a snapshot, so observers get the
        // current restore settings each time S() runs.
        viewModel.restoreToggleState.value =
            RestoreToggleState(!restoreSettings.status.active, restoreSettings.snapshot())
        viewModel.settingsSnapshot.value = viewModel.settingsSource.current()
        // Only the second coroutine depends on backup being enabled. The refresh and the two
        // published values above happen regardless.
        if (!viewModel.backupEnabled.isEnabled()) {
            return
        }
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(viewModel), null, null, MultiStepCoroutine(viewModel, null, 11), 3
        )
    }

    override fun L(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val shareLogsCallback = SettingsFragmentCallback(this, 0)
        // Listens for the "share_diagnostic_logs" result under nav_settings. It is registered
        // before the base class builds the view.
        NavResultListeners.listen(
            this,
            R.id.nav_settings,
            "share_diagnostic_logs",
            ResultCallbackAdapter(3, shareLogsCallback)
        )
        val view = super.L(inflater, container, savedInstanceState)

        val viewModel = getSettingsViewModel()
        // A null summary means restore is enabled, which takes precedence over backup. With
        // neither enabled, the off summary is used.
        val backupSummary: Int? = when {
            viewModel.restoreEnabled.isEnabled() -> null
            viewModel.backupEnabled.isEnabled() -> R.string.duo_restore_on_summary
            else -> R.string.duo_restore_off_summary
        }
        val backupPreference = findPreference("backup_and_restore") as DividerPreference?
        if (backupSummary == null) {
            backupPreference?.v(false)
        } else {
            // The field is only assigned in this branch, so it stays null when restore is enabled.
            backupAndRestorePreference = backupPreference
            if (backupPreference != null) {
                backupPreference.u(backupPreference.a.getString(backupSummary))
            }
            backupAndRestorePreference?.e = SettingsPreferenceClickListener(this, 5)
            // The error observer is only attached when the backup preference is in use. It calls
            // updateBackupAndRestoreError with a Boolean.
            getSettingsViewModel().backupAndRestoreError.observe(
                B(),
                ListenerAdapter(
                    16,
                    FunctionReferenceLambda(
                        1,
                        this,
                        SettingsFragment::class.java,
                        "updateBackupAndRestoreError",
                        "updateBackupAndRestoreError(Z)V",
                        0,
                        9
                    )
                )
            )
        }

        val autoRestorePreference: Preference? = findPreference("auto_restore") as DividerPreference?
        if (getSettingsViewModel().restoreEnabled.isEnabled()) {
            autoRestorePreference?.e = SettingsPreferenceClickListener(this, 1)
        } else {
            autoRestorePreference?.v(false)
        }

        // ir_qr_code must exist, or the !! throws. The repository cast also throws if it is not an
        // AccountRepositoryImpl.
        val qrCodePreference = findPreference("ir_qr_code")!!
        val qrViewModel = getSettingsViewModel()
        qrCodePreference.v(
            (qrViewModel.restoreEnabled.isEnabled() || qrViewModel.backupEnabled.isEnabled()) &&
                (qrViewModel.accountRepository as AccountRepositoryImpl).hasVerifiedAccount()
        )
        qrCodePreference.e = SettingsPreferenceClickListener(this, 3)

        findPreference("notification_sound_26_plus")?.e = SettingsPreferenceClickListener(this, 4)

        getSettingsViewModel().notificationChannelId.observe(
            B(),
            ListenerAdapter(16, SettingsFragmentCallback(this, 3))
        )
        getSettingsViewModel().openNotificationChannelEvent.observe(
            B(),
            ListenerAdapter(16, SettingsFragmentCallback(this, 2))
        )
        getSettingsViewModel().errorEvent.observe(
            B(),
            ListenerAdapter(16, SettingsEventHandler(this, 21))
        )

        (findPreference("share_debug_info") as DividerPreference?)?.e =
            SettingsPreferenceClickListener(this, 2)

        val encryptedSecretsPreference: Preference = findPreference("encrypted_secrets")!! as ButtonPreference
        // Seeded from the current value before observing, with a null value treated as false.
        val encryptedKeyExists = getSettingsViewModel().encryptedKeyExists.value as Boolean?
        encryptedSecretsPreference.v(encryptedKeyExists ?: false)
        getSettingsViewModel().encryptedKeyExists.observe(
            B(),
            ListenerAdapter(16, PreferenceBinder(encryptedSecretsPreference, 3, this))
        )

        (findPreference("privacy_link")!! as LinkPreference).linkClickListener = LinkHandler(this, 26)

        getSettingsViewModel().logPromptResponse.observe(
            B(),
            ListenerAdapter(16, SettingsFragmentCallback(this, 1))
        )
        return view
    }

    // Inflates the preference XML and installs it as the root screen.
    override fun onCreatePreferences(rootKey: String?) {
        // preferenceManager is null before super.onCreate. That case ends in ErrorHelper.abort
        // below.
        val manager = preferenceManager
        if (manager != null) {
            val context = b0()
            // noCommit stays set while the screen is inflated and attached. The pending editor
            // changes are then applied once, and the flag is cleared.
            manager.noCommit = true
            val inflater = PrefInflater(context, manager)
            val xml = context.resources.getXml(R.xml.v4_preferences)
            val group = try {
                inflater.inflate(xml)
            } finally {
                // The XML parser is closed even if inflation throws.
                xml.close()
            }
            val screen = group as PreferenceScreen
            var preference: Preference? = screen
            screen.j(manager)
            (manager.editor as SharedPreferences.Editor?)?.apply()
            manager.noCommit = false
            // With a rootKey, the preference under that key becomes the root. Anything other than
            // a PreferenceScreen is rejected, and nothing is installed.
            if (rootKey != null) {
                preference = screen.y(rootKey)
                if (preference !is PreferenceScreen) {
                    ErrorHelper.reject("Preference object with key $rootKey is not a PreferenceScreen")
                    return
                }
            }
            val rootScreen = preference as PreferenceScreen
            val currentManager = preferenceManager!!
            val currentScreen = currentManager.preferenceScreen as PreferenceScreen?
            if (rootScreen !== currentScreen) {
                currentScreen?.m()
                currentManager.preferenceScreen = rootScreen
                havePrefs = true
                if (initDone) {
                    val prefHandler = handler
                    if (!prefHandler.hasMessages(1)) {
                        prefHandler.obtainMessage(1).sendToTarget()
                    }
                }
            }
            return
        }
        ErrorHelper.abort("This should be called after super.onCreate.")
    }

    override fun getScreenLabel() = ScreenLabel.SETTINGS

    override fun setViewModelFactory(factory: ViewModelFactory) {
        viewModelHolder.setFactory(factory)
    }

    override fun getViewModel() = getSettingsViewModel()

    fun getSettingsViewModel() =
        viewModelHolder.viewModel() as MainViewModel

    override fun getViewModelClass() = viewModelHolder.viewModelClass
}
