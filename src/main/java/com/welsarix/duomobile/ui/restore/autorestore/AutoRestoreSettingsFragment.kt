/*
 * Builds a Compose settings screen inside a fragment for automatic restore. onCreateView gets the
 * backup-status view model, decides once whether the third-party switch applies, and hands
 * AutoRestoreContent the last backup text, the switch state collected from backupTimeFlow, and two
 * callbacks. Toggling the switch goes through setAutoRestoreSavesSecrets, which writes the setting
 * and pushes the stored value back into backupTimeFlow, so the next recomposition shows it. The
 * link callback navigates to the restore landing destination. Analytics and back presses are
 * handed to the same view model.
 */
package com.welsarix.duomobile.ui.restore.autorestore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.events.BackupStatusViewModel
import app.labels.AnalyticsLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.restore.LinkText
import com.welsarix.duomobile.ui.restore.SwitchRow

/**
 * Settings screen for automatic restore (the phone's own backup), rendered with Compose: when the
 * accounts were last backed up, a link to the Google Drive restore settings, and whether the
 * third-party accounts are included.
 */
class AutoRestoreSettingsFragment : Fragment(), ScreenTrackable {
    /**
     * The view model is scoped to this fragment and created on the first read of value. The
     * initializer runs only when no instance exists yet, so it must first be read while the
     * fragment is attached to an activity.
     */
    val viewModelLazy: Lazy<BackupStatusViewModel> = viewModels {
        viewModelFactory {
            initializer {
                val component = appComponent()
                BackupStatusViewModel(
                    component.app,
                    component.settings.lastSuccessfulBackupTime,
                    component.backupSettings,
                    component.deviceInfo,
                    component.accountsRepository,
                )
            }
        }
    }

    /**
     * requireActivity throws when the fragment is not attached. The cast requires the application
     * to be a DuoMobileApplication.
     */
    private fun appComponent() = (requireActivity().application as DuoMobileApplication).appComponent

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reading value here creates the view model before any composition, while the fragment is
        // attached.
        val viewModel = viewModelLazy.value
        // The switch is shown only when auto-restore applies and the phone has a passcode.
        val thirdPartyEnabled = appComponent().autoRestoreFeature.shouldAutoRestore() && viewModel.deviceInfo.isPasscodeEnabled()
        // thirdPartyEnabled is computed once per view creation. A passcode set or removed later
        // shows only after the view is created again.
        val view = ComposeView(requireContext())
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is merely detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            // Each new value of backupTimeFlow triggers a recomposition. The cast below requires
            // the flow to hold a Boolean.
            val enabled by viewModel.backupTimeFlow.collectAsState()
            // isBackupAndRestoreEnabled is read again on every recomposition, unlike
            // thirdPartyEnabled.
            AutoRestoreContent(
                lastBackupDate = viewModel.lastBackupTimeText,
                enabledState = enabled as Boolean,
                onEnabledChanged = ::setAutoRestoreSavesSecrets,
                hasDriveIntegration = viewModel.restoreSettings.isBackupAndRestoreEnabled(),
                hasThirdPartyIntegrations = thirdPartyEnabled,
                onLinkToDriveClick = ::openClassicRestoreSettings,
            )
        }
        return view
    }

    /**
     * Whether the auto-restore backup includes the third-party accounts' secrets. The value
     * published is read back from the settings, so observers see what was stored.
     */
    fun setAutoRestoreSavesSecrets(enabled: Boolean) {
        val viewModel = viewModelLazy.value
        // Each toggle is logged as "third_party_toggle" with no extra properties, before the
        // setting is written.
        viewModel.trackButtonClick(viewModel, "third_party_toggle", emptyMap<String, String>())
        viewModel.restoreSettings.setBackupEnabled(enabled)
        viewModel.backupTimeFlow.value = viewModel.restoreSettings.isOtpSecretEnabled()
    }

    /** The Google Drive backup and restore settings. */
    fun openClassicRestoreSettings() {
        // navigate pushes the destination through the fragment's NavController.
        findNavController().navigate(R.id.nav_restore_landing)
    }

    /**
     * This label identifies the screen in analytics.
     */
    override fun getScreenName(): AnalyticsLabel = ScreenLabel.AUTO_RESTORE_SETTING

    /**
     * The view model also serves as this screen's tracker.
     */
    override fun getScreenTracker(): ScreenTracker = viewModelLazy.value

    /**
     * Back handling is left to the view model.
     */
    override fun handleBackPressed() {
        viewModelLazy.value.onBackPressed()
    }
}

/**
 * A row holding an icon and a text column (title, last backup, Drive reminder, link), then, when
 * third-party integrations apply, a divider and the switch.
 */
@Composable
fun AutoRestoreContent(
    lastBackupDate: String?,
    enabledState: Boolean,
    onEnabledChanged: (Boolean) -> Unit,
    hasDriveIntegration: Boolean,
    hasThirdPartyIntegrations: Boolean,
    onLinkToDriveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Vertical scrolling keeps the lower texts and the switch reachable on short screens.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Image(painterResource(R.drawable.ic_outline_cloud_upload_24), contentDescription = null)
            // weight(1f) gives the text column all the row width left after the icon and the 16dp
            // gap.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                BasicText(stringResource(R.string.auto_restore_settings_title), style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold))
                // A null date means no backup is recorded, so the "no backup yet" text is shown.
                // Otherwise the date is formatted into the template.
                val backupText = if (lastBackupDate == null) {
                    stringResource(R.string.auto_restore_no_backup_yet)
                } else {
                    stringResource(R.string.last_backup_template, lastBackupDate)
                }
                SettingsBody(backupText)
                // The Drive reminder appears only when backup and restore is enabled. The link
                // below is always shown.
                if (hasDriveIntegration) {
                    SettingsBody(stringResource(R.string.auto_restore_drive_backup_reminder))
                }
                LinkText(stringResource(R.string.auto_restore_drive_link_text), onLinkToDriveClick)
            }
        }
        if (hasThirdPartyIntegrations) {
            // A full-width 1dp Spacer with a background colour serves as the divider above the
            // switch.
            Spacer(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFE0E0E0)))
            Row(Modifier.padding(16.dp)) {
                // The checked state comes only from enabledState. A toggle therefore shows only
                // once the caller feeds a new value back.
                SwitchRow(stringResource(R.string.auto_restore_3p_setting), null, enabledState, onEnabledChanged)
            }
        }
    }
}

@Composable
private fun SettingsBody(text: String) {
    // Shared 14sp grey style for every body text on this screen.
    BasicText(text, style = TextStyle(fontSize = 14.sp, color = Color(0xFF4A4A4A)))
}
