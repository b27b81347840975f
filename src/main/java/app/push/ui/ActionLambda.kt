/*
 * Turns one small class into many callbacks for push, restore, troubleshooting and
 * security-checkup screens. The kind code chosen at construction decides what invoke does with its
 * argument and what type the captured object must have. invoke routes each kind to one of four
 * things: navigation on a NavController, closing a screen, handling a boolean result, or an inline
 * action such as building a prompt string, refreshing an adapter or copying bytes. Kind 7 feeds
 * back into the class by posting a new kind-8 instance, which runs the restore navigation when it
 * is later invoked with a NavController. A kind paired with a capture of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.push.ui

import app.account.store.AccountRepository
import restore.ActionContinueToConnectMoreAccounts
import restore.RestoreSettingsViewModel
import restore.RestoreTrackingFragment
import restore.RestoreViewModel
import restore.BackupFoundArgs
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import bi.CancellableTarget
import app.core.ViewModelHost
import app.restore2.AnalyticsViewModel
import app.restore2.ContinueWith3prViewModel
import app.restore2.SecondaryAnalyticsViewModel
import com.welsarix.duokit.accounts.OtpAccount
import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.push.MutedPushDenialConfirmationFragment
import com.welsarix.duomobile.ui.push.PushApprovedFragment
import com.welsarix.duomobile.ui.push.SuspiciousPushReportedFragment
import com.welsarix.duomobile.ui.push_os_logon.BluetoothPermissionType
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothAdapterEnablementFragment
import com.welsarix.duomobile.ui.push_os_logon.OsUpdateRequiredFragment
import com.welsarix.duomobile.ui.restore.BackupFoundFragment
import com.welsarix.duomobile.ui.restore.legacy.LegacyRestoreWebFragment
import com.welsarix.duomobile.ui.security_checkup.MitaLinListFragment
import com.welsarix.duomobile.ui.step_up_auth.IncorrectVerificationCodeFragment
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootListFragment
import app.nav.args.ActionProceedToSetPasswordInstructions
import app.nav.args.ActionToReconnectAdminAccount
import app.nav.args.ActionToReconnectDuoAccount
import app.nav.args.NavActions
import app.nav.args.ShowBluetoothPermissionRationaleAction
import app.nav.args.Start3pr
import app.accountadd.LegacyRestoreEvent
import app.qrcode.QrCodeViewModel
import app.restore.thirdparty.SetPasswordAnalyticsViewModel
import app.restore.thirdparty.ThirdPartyPromptViewModel
import app.restore.thirdparty.ThirdPartyRestoreViewModel
import analytics.events.ProgressEvent
import analytics.events.VerificationOutcomeEvent
import app.mitalin.FailingDetailViewContents
import app.mitalin.PassingDetailViewContents
import app.mitalin.MitaLinItem
import app.mitalin.MitaLinSummary
import io.netty.buffer.ByteBuf
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.jvm.internal.Lambda
import app.troubleshoot.FailingState
import app.troubleshoot.PassingState
import app.troubleshoot.TroubleshootStatus
import troubleshoot.TroubleshootDetailFragmentArgs
import app.enrollment.EnrollmentThirdPartyAccountLinkedFragmentArgs
import app.ui.helpers.finishContainer
import app.bluetooth.BluetoothPermissionViewModel
import accounts.ThirdPartyAccount

/**
 * capture holds the one object each kind works on, such as a view model, fragment, args, pair,
 * thread or buffer; the class keeps no other state, so every branch reads from capture and from
 * the argument passed to invoke.
 */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val capture: Any?
) : Lambda<Any>(1), (Any?) -> Any {

    /**
     * Kind 20 reads the failure title from failing detail contents; kind 21, and any other kind,
     * reads the passing title, so capture must match the kind.
     */
    fun summaryTitle(context: Context): CharSequence {
        return when (kind) {
            20 -> context.getText((capture as FailingDetailViewContents).summaryFailureTitle)
            else -> context.getText((capture as PassingDetailViewContents).summaryPassingTitle)
        }
    }

    fun navigate(controller: NavController) {
        when (kind) {
            0 -> {
                val viewModel = capture as PushApprovalViewModel
                // The auto-approval flag is read through its property delegate, with the view
                // model's first PROPERTIES entry as the property reference.
                val isAutoApproveMode = viewModel.autoApprovalState.getValue(viewModel, PushApprovalViewModel.PROPERTIES[0]) as Boolean
                val settings = viewModel.enrollmentSettings
                // Only a manual approval whose success setting is unset or false goes to the
                // first-success congratulations screen. For example, manual with null goes there,
                // while manual with true, or any auto-approval, goes to the approved screen.
                val destination = if (!isAutoApproveMode) {
                    val value = settings.hasSuccessfullyApprovedPushSetting.value as Boolean?
                    if (value == null || !value) {
                        R.id.action_to_push_congrats_first_success
                    } else {
                        R.id.action_to_push_approved
                    }
                } else {
                    R.id.action_to_push_approved
                }
                controller.navigate(destination, null, null)
                // This is set after navigating, so the congratulations screen shows at most once:
                // the next manual approval finds true and takes the approved route.
                settings.hasSuccessfullyApprovedPushSetting.value = true
            }
            4 -> {
                val type: BluetoothPermissionType = (capture as BluetoothPermissionViewModel).getPermissionType()
                controller.navigate(ShowBluetoothPermissionRationaleAction(type))
            }
            8 -> {
                val viewModel = capture as RestoreViewModel
                val args = viewModel.args
                // Null args count as no prompt, so the restore-flow action is taken; with the
                // prompt flag set, a missing email is replaced before the set-password
                // instructions action is built.
                if (args != null && args.shouldPromptToSetUp3pr) {
                    val email = viewModel.duoRestoreSettings.getEmail() ?: ""
                    controller.navigate(ActionProceedToSetPasswordInstructions(email, true, false))
                } else {
                    controller.navigate(NavActions.restoreFlowAction(false, 7))
                }
            }
            9 -> {
                val args = capture as BackupFoundArgs
                val shouldPrompt = args.shouldPromptToSetUp3pr
                val hasInstantRestore = args.hasInstantRestore
                // The checks run in this order: prompt plus instant restore starts instant restore
                // carrying the prompt and didCreateAccount flags; prompt plus 3PR without instant
                // restore opens the 3PR graph; then instant restore alone; then 3PR alone. For
                // example, prompt false, instant false and has3PR true reach the third-party
                // restore action, and all three false navigate nowhere.
                if (shouldPrompt && hasInstantRestore) {
                    controller.navigate(
                        NavActions.startInstantRestoreAction(false, null, false, shouldPrompt, args.didCreateAccount, 15)
                    )
                } else {
                    val has3PR = args.has3PR
                    if (shouldPrompt && has3PR) {
                        // Only didCreateAccount is copied from args; both other flags are fixed
                        // true, because this branch is reached only when the prompt flag is set.
                        val bundle = Bundle()
                        bundle.putBoolean("duo_restore_success", true)
                        bundle.putBoolean("shouldPromptToSetUp3pr", true)
                        bundle.putBoolean("didCreateAccount", args.didCreateAccount)
                        controller.navigate(R.id.restore_3pr_navigation, bundle, null)
                    } else if (hasInstantRestore) {
                        controller.navigate(NavActions.startInstantRestoreAction(false, null, false, false, false, 63))
                    } else if (has3PR) {
                        controller.navigate(ActionOnlyNavDirections(R.id.start_third_party_restore))
                    }
                }
            }
            10 -> {
                val viewModel = capture as RestoreSettingsViewModel
                // First run takes precedence over promptShown: a first-run view model always goes
                // to connect-more-accounts, and only when neither flag is true does the user
                // return to the accounts list.
                if (viewModel.isFirstRun) {
                    controller.navigate(
                        ActionContinueToConnectMoreAccounts(
                            R.string.title_restore_connect_more_accounts,
                            R.string.title_restore_connect_more_accounts,
                            R.string.btn_restore_connect_more_accounts,
                            R.drawable.ill_set_password
                        )
                    )
                } else if (viewModel.promptShown) {
                    val email = viewModel.duoRestoreSettings.getEmail() ?: ""
                    controller.navigate(ActionProceedToSetPasswordInstructions(email, true, false))
                } else {
                    controller.navigate(NavActions.navToAccountsAction(null, 3))
                }
            }
            11 -> {
                val restore = capture as RestoreTrackingFragment
                // A set-up restore picks admin reconnection when paused and the regular
                // reconnection otherwise. Both assert that currentName is non-null, so a null name
                // throws here instead of navigating. Anything not set up goes to the helpdesk.
                if (restore.isSetUp) {
                    if (restore.isPaused) {
                        controller.navigate(ActionToReconnectAdminAccount(restore.currentName!!))
                    } else {
                        controller.navigate(ActionToReconnectDuoAccount(restore.currentName!!))
                    }
                } else {
                    controller.navigate(ActionOnlyNavDirections(R.id.action_to_call_helpdesk))
                }
            }
            12 -> {
                val viewModel = capture as AnalyticsViewModel
                val isShowing = viewModel.isShowing
                val isTracking = viewModel.isTracking
                controller.navigate(Start3pr(false, isShowing, isTracking))
            }
            14 -> {
                // When showing, the linked screen receives default fragment args; otherwise the
                // user returns to the accounts screen.
                if ((capture as SecondaryAnalyticsViewModel).isShowing) {
                    controller.navigate(
                        R.id.enrollment_third_party_linked,
                        EnrollmentThirdPartyAccountLinkedFragmentArgs().toBundle(),
                        null
                    )
                } else {
                    try {
                        // Throws when nav_accounts is not on the back stack
                        controller.getBackStackEntry(R.id.nav_accounts)
                        // Pops down to the existing accounts entry and keeps it (inclusive false);
                        // a new accounts destination is pushed only when the lookup above throws.
                        controller.popBackStack(R.id.nav_accounts, false)
                    } catch (e: Exception) {
                        controller.navigate(NavActions.navToAccountsAction(null, 3))
                    }
                }
            }
            16 -> {
                val viewModel = capture as QrCodeViewModel
                // Tracking runs before the pop, and the pop is inclusive, so the whole QR code
                // graph leaves the back stack.
                viewModel.tracker.track(viewModel, ProgressEvent(13))
                controller.popBackStack(R.id.ir_qr_code_navigation, true)
            }
            18 -> {
                controller.navigate(
                    (capture as ThirdPartyRestoreViewModel).directions.forAccountType(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT)
                )
            }
            19 -> {
                controller.navigate(
                    (capture as SetPasswordAnalyticsViewModel).directions.forAccountType(OtpAccount.AccountType.THIRD_PARTY_ACCOUNT)
                )
            }
            23 -> {
                // Each item carries its own destination id, so this branch is the same for every
                // entry type.
                controller.navigate((capture as MitaLinItem).entryType.navDestinationId, null, null)
            }
            else -> {
                // Kind 26, and any other kind not matched above, lands here. The pair's first
                // element is the entry and its second is its pass or fail status; the screen title
                // comes from the entry itself.
                val pair = capture as Pair<*, *>
                val args = TroubleshootDetailFragmentArgs(
                    pair.first as TroubleshootEntry,
                    pair.second as Boolean,
                    (pair.first as TroubleshootEntry).detailScreenTitle
                )
                val bundle = Bundle()
                val entryItem = args.entryItem
                // The entry is stored as Parcelable if its class implements that, otherwise as
                // Serializable; a class implementing neither throws UnsupportedOperationException
                // before any navigation happens.
                if (Parcelable::class.java.isAssignableFrom(TroubleshootEntry::class.java)) {
                    bundle.putParcelable("entryItem", entryItem as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(TroubleshootEntry::class.java)) {
                        throw UnsupportedOperationException(
                            TroubleshootEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("entryItem", entryItem as Serializable)
                }
                bundle.putBoolean("status", args.status)
                bundle.putInt("detailScreenTitle", args.detailScreenTitle)
                controller.navigate(R.id.nav_troubleshoot_details, bundle, null)
            }
        }
    }

    /**
     * Kind 5 finishes its flow whatever value is; kind 7 acts only on true; kind 15 and any other
     * kind post the legacy restore event regardless of value.
     */
    fun onResult(value: Boolean) {
        when (kind) {
            5 -> {
                val fragment = capture as OsPwlBluetoothAdapterEnablementFragment
                fragment.finishContainerFlowCommand.invoke(fragment)
            }
            7 -> {
                if (value) {
                    val viewModel = (capture as BackupFoundFragment).viewModel.value
                    // Instead of navigating here, this posts a kind-8 instance capturing the
                    // restore view model; invoking that instance with a NavController runs the
                    // restore branch of navigate.
                    viewModel.eventChannel.postEvent(ActionLambda(8, viewModel))
                }
            }
            else -> {
                val viewModel = (capture as LegacyRestoreWebFragment).viewModelProvider.get()
                viewModel.eventChannel.postEvent(LegacyRestoreEvent)
            }
        }
    }

    /**
     * Kinds 1, 2 and 3, and the fallback kind (24 via invoke), call finishContainer on their
     * fragment, while kind 6 goes through the fragment's own finish command.
     */
    fun finishScreen() {
        when (kind) {
            1 -> (capture as MutedPushDenialConfirmationFragment).finishContainer()
            2 -> (capture as PushApprovedFragment).finishContainer()
            3 -> (capture as SuspiciousPushReportedFragment).finishContainer()
            6 -> {
                val fragment = capture as OsUpdateRequiredFragment
                fragment.finishContainerFlowCommand.invoke(fragment)
            }
            else -> (capture as IncorrectVerificationCodeFragment).finishContainer()
        }
    }

    /**
     * Navigation kinds expect a NavController, finishing kinds ignore the argument, result kinds
     * expect a Boolean, and the remaining kinds cast the argument as their branch needs. Kinds 13,
     * 20 and 21 return a string; every other path returns Unit.
     */
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0, 4, 8, 9, 10, 11, 12, 14, 16, 18, 19, 23, 26 -> navigate(p0 as NavController)
            1, 2, 3, 6, 24 -> finishScreen()
            5, 7, 15 -> onResult(p0 as Boolean)
            13 -> {
                val context = p0 as Context
                val viewModel = capture as ContinueWith3prViewModel
                val accounts = (viewModel.accountRepository as AccountRepository).getAccounts() as Iterable<*>
                // Only third-party accounts that still need restoring count; each is shown by its
                // provider's display name, or by its quoted account name when the provider has
                // none.
                val restorable = accounts.filterIsInstance<ThirdPartyAccount>().filter { it.needsRestore() }
                val displayStrings = restorable.map { account ->
                    account.provider.displayName
                        ?: context.getString(R.string.continue_with_3pr_quoted_account_name, account.name)
                }.distinct().take(3)
                val stringTemplate = when (displayStrings.size) {
                    // One distinct name covers either one account or several of the same provider.
                    // For example, two restorable accounts whose providers show the same name give
                    // one string and the multiple-of-one-type template. No restorable accounts
                    // gives zero strings and throws IllegalStateException.
                    1 -> if (restorable.size > 1) {
                        R.string.continue_with_3pr_multiple_of_one_type
                    } else {
                        R.string.continue_with_3pr_one_account
                    }
                    2 -> R.string.continue_with_3pr_two_account_types
                    3 -> R.string.continue_with_3pr_three_account_types
                    else -> throw IllegalStateException()
                }
                // The display strings fill the template's format arguments in order.
                return context.getString(stringTemplate, *displayStrings.toTypedArray())
            }
            17 -> {
                val viewModel = capture as ThirdPartyPromptViewModel
                // Only records the outcome event; nothing is navigated or returned.
                viewModel.tracker.track(viewModel, VerificationOutcomeEvent(2))
            }
            20, 21 -> return summaryTitle(p0 as Context)
            22 -> {
                val summary = p0 as MitaLinSummary
                val adapter = (capture as MitaLinListFragment).adapter
                // Header and list are replaced together and then the whole list is redrawn.
                adapter.headerItem = summary.headerItem
                adapter.listItems = summary.listItems
                adapter.notifyDataSetChanged()
            }
            25 -> {
                val status = p0 as TroubleshootStatus
                val entries = listOf(
                    Pair(TroubleshootEntry.HAS_INTERNET, status.hasInternet),
                    Pair(TroubleshootEntry.HAS_NOTIFICATIONS_ENABLED, status.hasNotificationsEnabled),
                    Pair(TroubleshootEntry.HAS_PUSH_REGISTERED, status.hasPushRegistered),
                    Pair(TroubleshootEntry.HAS_3P_ACCOUNT_BACKUP, status.has3pAccountBackup),
                    Pair(TroubleshootEntry.NO_DISABLED_ACCOUNTS, status.noDisabledAccounts)
                ).take(status.entryCount)
                val adapter = (capture as TroubleshootListFragment).lazyAdapter.value
                val failing = entries.filter { !it.second }
                // Any false entry makes the state failing, carrying the number of failures: two
                // false checks give FailingState(2). When none fail, the shared PassingState is
                // used.
                val state = if (failing.isNotEmpty()) FailingState(failing.size) else PassingState
                adapter.state = state
                adapter.entries = entries
                adapter.notifyDataSetChanged()
            }
            27 -> {
                // A non-null throwable cancels the host owner's target; completion with null does
                // nothing.
                if ((p0 as Throwable?) != null) {
                    ((capture as ViewModelHost).owner.getTarget() as CancellableTarget).cancel()
                }
            }
            28 -> {
                try {
                    // Unregisters the thread held in capture from the JVM's shutdown hooks.
                    Runtime.getRuntime().removeShutdownHook(capture as Thread)
                } catch (e: IllegalStateException) {
                    // Shutdown is already in progress
                }
            }
            else -> {
                // Copies as many bytes as are both readable in the Netty buffer and free in the
                // NIO buffer, advancing both positions.
                val buffer = p0 as ByteBuffer
                val buf = capture as ByteBuf
                val readableBytes = buf.readableBytes()
                // For example, with position 10, limit 110 and 40 readable bytes, the limit drops
                // to 50, 40 bytes are copied, and then the limit returns to 110 with position 50.
                // When the destination has no more room than the source has readable bytes, the
                // copy simply fills the destination.
                if (buffer.remaining() > readableBytes) {
                    // Temporarily shrink the limit so only the readable bytes are copied
                    val limit = buffer.limit()
                    (buffer as Buffer).limit(buffer.position() + readableBytes)
                    buf.readBytes(buffer)
                    (buffer as Buffer).limit(limit)
                } else {
                    buf.readBytes(buffer)
                }
            }
        }

        return Unit
    }
}
