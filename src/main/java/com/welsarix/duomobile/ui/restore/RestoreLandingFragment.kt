package com.welsarix.duomobile.ui.restore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.analytics2.ScreenTrackable
import app.analytics2.ScreenTracker
import app.labels.AnalyticsLabel
import app.labels.ToggleLabel
import com.welsarix.duomobile.DuoMobileApplication
import com.welsarix.duomobile.R
import com.welsarix.duomobile.analytics.labels.ScreenLabel
import com.welsarix.duomobile.ui.enrollment.ButtonAccent
import com.welsarix.duomobile.ui.enrollment.EnrollmentButton
import com.welsarix.duomobile.ui.enrollment.ScreenBody
import com.welsarix.duomobile.ui.enrollment.ScreenTitle
import com.welsarix.duomobile.ui.enrollment.composeView
import restore.Disabled
import restore.Enabled
import restore.RestoreNavigationAction
import restore.RestoreRemoteOperationsClient
import restore.RestoreViewModel2

/**
 * The restore settings screen: Duo Restore (backup of the accounts to Google Drive) on or off, the
 * Drive account and last backup, reconnecting a disconnected backup, and third-party restore.
 */
class RestoreLandingFragment : Fragment(), ScreenTrackable {

    val viewModel: RestoreViewModel2 by viewModels {
        viewModelFactory {
            initializer {
                val application = requireActivity().application as DuoMobileApplication
                val component = application.appComponent
                RestoreViewModel2(
                    application,
                    component.backupSettings,
                    component.appNavigator,
                    component.signInOptions,
                    component.keyProvider,
                    component.baseComponent.scopes,
                    component.restoreManagerFactory.build(),
                    component.clientCache,
                    component.restoreErrorChecker,
                )
            }
        }
    }

    /** The state shown; it follows the view model's while the view exists. */
    private var state by mutableStateOf<RestoreRemoteOperationsClient>(Disabled.INSTANCE)

    /** The Google account chooser; a cancelled or failed sign-in is handed to the view model. */
    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onSignedIn()
        } else {
            viewModel.handleSignInResult(result.data ?: Intent())
        }
    }

    /** Screens that grant Drive access again; the backup is checked again when they return. */
    private val reauthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.disableBackupSync()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        RestoreLanding(
            state = state,
            onDuoRestoreChange = ::onDuoRestoreChange,
            onThirdPartyRestoreChange = ::onThirdPartyRestoreChange,
            onConnect = { onButtonClick("connect") { viewModel.connectBackup() } },
            onEdit = { onButtonClick("edit") { viewModel.editAccount() } },
            onLearnMoreDuoRestore = {
                onButtonClick("restore.learn.more") {
                    viewModel.externalActivityLauncher.openUrlResource(R.string.link_duo_restore_learn_more_item)
                }
            },
            onLearnMoreThirdPartyRestore = {
                onButtonClick("3pr.learn.more") {
                    viewModel.externalActivityLauncher.openUrlResource(R.string.link_3pr_learn_more_item)
                }
            },
        )
    }

    override fun onStart() {
        super.onStart()
        // The state is rebuilt on every start, so returning to the screen reflects current
        // values; an enabled backup is checked for a lost connection.
        viewModel.refreshState()
        if (viewModel.duoRestoreSettings.isBackupAndRestoreEnabled()) {
            viewModel.disableBackupSync()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        viewModel.currentState.observe(owner, Observer { state = it })
        // Navigation blocks from the view model and from restore run against this screen's
        // controller.
        viewModel.resultData.observe(owner, Observer<Any?> { action ->
            @Suppress("UNCHECKED_CAST")
            (action as? (NavController) -> Unit)?.invoke(findNavController())
        })
        viewModel.launchIntent.observe(owner, Observer<Any?> { (it as? Intent)?.let(signInLauncher::launch) })
        val reauth = Observer<Any?> { (it as? Intent)?.let(reauthLauncher::launch) }
        viewModel.backupStatus.observe(owner, reauth)
        viewModel.restoreStatus.observe(owner, reauth)
        viewModel.disableError.observe(owner, reauth)
        viewModel.mutableRefreshError.observe(owner, reauth)

        // The result keys must match the keys the confirmation dialogs send. Results are scoped to
        // the nav_restore_landing destination.
        val results = findNavController().getBackStackEntry(R.id.nav_restore_landing).savedStateHandle
        results.getLiveData<Boolean>("disable_duo_restore_confirmation")
            .observe(owner, Observer { if (it == true) viewModel.disableDuoRestore() })
        results.getLiveData<Boolean>("disable_third_party_restore_confirmation")
            .observe(owner, Observer { if (it == true) viewModel.startRestore() })
    }

    /**
     * Turning Duo Restore on signs in to Google unless it is already on; turning it off asks for
     * confirmation first. Both directions log the new state first.
     */
    private fun onDuoRestoreChange(checked: Boolean) {
        viewModel.trackEvent(ToggleLabel.DUO_TOGGLE_NAME, checked)
        if (checked) {
            if (!viewModel.duoRestoreSettings.isBackupAndRestoreEnabled()) {
                viewModel.emitSignInIntent()
            }
        } else {
            viewModel.enqueueAction(RestoreNavigationAction.DISABLE_DUO_RESTORE_DIALOG)
        }
    }

    /**
     * Turning third-party restore off asks for confirmation only when third-party accounts
     * exist, and otherwise turns it off at once.
     */
    private fun onThirdPartyRestoreChange(checked: Boolean) {
        viewModel.trackEvent(ToggleLabel.TPR_TOGGLE_NAME, checked)
        if (checked) {
            viewModel.enableThirdPartyRestore()
        } else if (viewModel.accountsRepository.hasDeletedAccounts()) {
            viewModel.enqueueAction(RestoreNavigationAction.DISABLE_THIRD_PARTY_RESTORE_DIALOG)
        } else {
            viewModel.startRestore()
        }
    }

    /** Each button logs its click with no extra properties before acting. */
    private fun onButtonClick(name: String, action: () -> Unit) {
        viewModel.trackButtonClick(viewModel, name, emptyMap())
        action()
    }

    /**
     * Reports this screen as DUO_RESTORE_SETTINGS for analytics.
     */
    override fun getScreenName(): AnalyticsLabel = ScreenLabel.DUO_RESTORE_SETTINGS

    override fun getScreenTracker(): ScreenTracker = viewModel

    override fun onDismiss2() {
        viewModel.onBackPressed()
    }
}

/** The restore settings: the Duo Restore switch and, while it is on, the backup and third-party restore. */
@Composable
fun RestoreLanding(
    state: RestoreRemoteOperationsClient,
    onDuoRestoreChange: (Boolean) -> Unit,
    onThirdPartyRestoreChange: (Boolean) -> Unit,
    onConnect: () -> Unit,
    onEdit: () -> Unit,
    onLearnMoreDuoRestore: () -> Unit,
    onLearnMoreThirdPartyRestore: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        ScreenTitle(stringResource(R.string.restore_landing_title))
        val enabled = state as? Enabled
        SwitchRow(
            title = stringResource(R.string.restore_landing_duo_restore),
            summary = enabled?.emailAddress ?: stringResource(R.string.summary_enable_restore_item),
            checked = enabled != null,
            onCheckedChange = onDuoRestoreChange,
        )
        if (enabled != null) {
            // The last-backup text goes into a different template depending on disconnection.
            if (enabled.backupDisconnected) {
                ScreenBody(stringResource(R.string.disconnected_last_backup_template, enabled.lastBackupString))
                EnrollmentButton(stringResource(R.string.restore_landing_connect), onConnect)
            } else {
                ScreenBody(stringResource(R.string.last_backup_template, enabled.lastBackupString))
            }
            LinkText(stringResource(R.string.restore_landing_edit), onEdit)
            // The switch summary shows only while third-party accounts are off.
            SwitchRow(
                title = stringResource(R.string.restore_landing_third_party),
                summary = if (enabled.thirdPartyAccountsEnabled) null else stringResource(R.string.restore_landing_third_party_summary),
                checked = enabled.thirdPartyAccountsEnabled,
                onCheckedChange = onThirdPartyRestoreChange,
            )
            LinkText(stringResource(R.string.restore_landing_learn_more), onLearnMoreThirdPartyRestore)
        }
        LinkText(stringResource(R.string.restore_landing_learn_more), onLearnMoreDuoRestore)
    }
}

/** A title and summary with a switch, the whole row toggling. */
@Composable
fun SwitchRow(title: String, summary: String?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            BasicText(title, style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold))
            if (summary != null) {
                BasicText(summary, style = TextStyle(fontSize = 14.sp, color = Color(0xFF4A4A4A)))
            }
        }
        Box(
            Modifier.size(width = 44.dp, height = 24.dp)
                .background(if (checked) ButtonAccent else Color(0xFFBDBDBD), RoundedCornerShape(12.dp))
                .padding(2.dp),
            contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Box(Modifier.size(20.dp).background(Color.White, CircleShape))
        }
    }
}

/** A text button. */
@Composable
fun LinkText(text: String, onClick: () -> Unit) {
    BasicText(
        text,
        modifier = Modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        style = TextStyle(color = ButtonAccent, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    )
}
