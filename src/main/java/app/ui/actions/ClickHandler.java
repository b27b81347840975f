/*
 * One click listener shared by many screens: kind picks the behavior, and target is the object
 * that behavior acts on, cast in each branch to the type that branch expects. Most branches fetch
 * the screen's view model, record the click through trackClick with a label and an empty payload,
 * then emit a navigation or signal event on one of the model's channels. Others call a fragment
 * method directly or open a menu or a system request. A kind paired with a target of the wrong
 * type fails with a ClassCastException when clicked.
 */
package app.ui.actions;

import actions.DeferredAction;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.accountlist2.AccountCardViewModel;
import app.accountlist2.AccountListDestination;
import app.accountlist2.AccountListHost;
import app.accountlist2.AccountListViewModel;
import app.accountlist2.AccountListWrapper;
import app.addaccount.scan.AccountNameTrackedScreen;
import app.addaccount.scan.AddAccountClickListener;
import app.bluetooth.BluetoothPermissionsHostFragment;
import app.bluetooth.BluetoothPermissionsStateFragment;
import app.bluetooth.NavigationAction;
import app.bluetooth.OneTimeBluetoothPermissionViewModel;
import app.enrollment.EnrollmentPracticeViewModel2;
import app.enrollment.EnrollmentStatusViewModel;
import app.enrollment.ScreenEventViewModel;
import app.events.ReactivationReportedViewModel;
import app.gardelia.GardeLiaViewModel;
import app.gardelia.NavigationLambda;
import app.lambda.ConditionalAction;
import app.main.NavigationEvent;
import app.push.ui.PendingAction;
import app.push.ui.ScreenTrackingFragmentViewModel;
import app.push.ui.ScreenTrackingViewModel;
import app.ui.binding.CodeEntryBinding;

import checks.RuntimeChecks;

import collectionsupport.EmptyContent;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.settings.LinkedSwitchPreference;
import com.welsarix.duomobile.ui.account_list.AccountCardView;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.account_list.PushBarView;
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountNameToGetCodeFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountTypePickerFragment;
import com.welsarix.duomobile.ui.add_account.QRScanFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAlmostThereFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentBackupSetPasswordInfoFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentCongratsFirstPushFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaFailedFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.MutedPushDenialConfirmationFragment;
import com.welsarix.duomobile.ui.push.SuspiciousPushReportedFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothAdapterEnablementFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothNotAvailableFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsPwlBluetoothPermissionsFragment;
import com.welsarix.duomobile.ui.push_os_logon.OsUpdateRequiredFragment;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectAdminAccountFragment;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectOfflineAccountFragment;
import com.welsarix.duomobile.ui.restore.BackupFoundFragment;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedFragment;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedViewModel;
import com.welsarix.duomobile.ui.restore.RestoreContactHelpdeskFragment;
import com.welsarix.duomobile.ui.restore.RestoreGoToOldPhoneFragment;
import com.welsarix.duomobile.ui.restore.RestoreStepFragment;
import com.welsarix.duomobile.ui.restore.autorestore.ReactivationReportedFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;
import com.welsarix.duomobile.ui.step_up_auth.IncorrectVerificationCodeFragment;

import java.util.List;

import kotlin.reflect.KProperty;

import restore.BackupFoundArgs;
import restore.RestoreNavigationAction;
import restore.RestoreSettingsViewModel;
import restore.RestoreViewModel;
import restore.ScreenTrackingFragment;

import mellero.AnalyticsTracker;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 28 each have their own case, and every other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Captured screen, view or listener that the chosen branch acts on; its runtime type must
     * match what that branch casts to.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Shared empty payload passed to every trackClick call below.
        EmptyContent emptyContent = EmptyContent.INSTANCE;
        // Each case returns or throws at its end, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                // Only toggles when showBackground is set, passing z the negation of the current Z
                // value.
                LinkedSwitchPreference linkedSwitchPreference = (LinkedSwitchPreference) this.target;
                // Each branch first checks that its cast target is not null, under the name this$0
                // or $addAccountClickListener, so a null target fails before any work.
                RuntimeChecks.checkParameterNotNull(linkedSwitchPreference, "this$0");
                if (linkedSwitchPreference.showBackground) {
                    linkedSwitchPreference.z(!linkedSwitchPreference.Z);
                }
                return;
            case 1:
                AccountCardView accountCardView = (AccountCardView) this.target;
                int i = AccountCardView.NO_FLAGS;
                RuntimeChecks.checkParameterNotNull(accountCardView, "this$0");
                // The menu is inflated and shown, and the card receives its item clicks. Reorder
                // and customize entries are removed when the view model's delegated flags say so.
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(R.menu.account_card_context_menu);
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(accountCardView);
                // getViewModel may return null, and each flag is read only when it does not; a
                // null model leaves the full menu.
                AccountCardViewModel accountCardViewModel = (AccountCardViewModel) accountCardView.getViewModel();
                if (accountCardViewModel != null) {
                    // Reads the delegated property through its KProperty at index 0; the customize
                    // flag uses index 1.
                    KProperty property = AccountCardViewModel.delegatedProperties[0];
                    if (((Boolean) accountCardViewModel.moveMenuItemRemoval.getValue(accountCardViewModel, property)).booleanValue()) {
                        popupMenu.getMenu().removeItem(R.id.menu_reorder);
                    }
                }
                AccountCardViewModel accountCardViewModel2 = (AccountCardViewModel) accountCardView.getViewModel();
                if (accountCardViewModel2 != null) {
                    KProperty property2 = AccountCardViewModel.delegatedProperties[1];
                    if (((Boolean) accountCardViewModel2.customizeMenuItemRemoval.getValue(accountCardViewModel2, property2)).booleanValue()) {
                        popupMenu.getMenu().removeItem(R.id.menu_customize);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // The host provider's result is cast to V4MainActivity, so this branch works only
                // inside that activity, where it navigates with the ALERT_PENDING event.
                AccountListFragment accountListFragment = (AccountListFragment) this.target;
                int i2 = AccountListFragment.INITIAL_VALUE;
                RuntimeChecks.checkParameterNotNull(accountListFragment, "this$0");
                ((V4MainActivity) (AccountListHost) accountListFragment.hostProvider.invoke(accountListFragment)).getViewModel().navigate(NavigationEvent.ALERT_PENDING);
                return;
            case 3:
                AddAccountClickListener addAccountClickListener = (AddAccountClickListener) this.target;
                int i3 = AccountListWrapper.DEFAULT_FLAGS;
                RuntimeChecks.checkParameterNotNull(addAccountClickListener, "$addAccountClickListener");
                // The listener is cast to AccountListFragment, so only that fragment may be passed
                // here. The click is tracked before the ADD_ACCOUNT destination is emitted.
                AccountListFragment accountListFragment2 = (AccountListFragment) addAccountClickListener;
                AccountListViewModel viewModel = accountListFragment2.getViewModel();
                viewModel.trackClick(viewModel, "add_account", emptyContent);
                viewModel.eventChannel.emit(AccountListDestination.ADD_ACCOUNT);
                return;
            case 4:
                View pushBar = (PushBarView) this.target;
                int i5 = PushBarView.UNSET_VALUE;
                RuntimeChecks.checkParameterNotNull(pushBar, "this$0");
                // Re-dispatches the click on the PushBarView itself, so that view's own click
                // handling runs.
                pushBar.performClick();
                return;
            case 5:
                AddAccountActivationFragment addAccountActivationFragment = (AddAccountActivationFragment) this.target;
                int i6 = AddAccountActivationFragment.ZERO;
                RuntimeChecks.checkParameterNotNull(addAccountActivationFragment, "this$0");
                // Submission logic lives in the fragment's submitActivationCode.
                addAccountActivationFragment.submitActivationCode();
                return;
            case 6:
                AddAccountNameToGetCodeFragment addAccountNameToGetCodeFragment = (AddAccountNameToGetCodeFragment) this.target;
                int i7 = AddAccountNameToGetCodeFragment.ZERO;
                RuntimeChecks.checkParameterNotNull(addAccountNameToGetCodeFragment, "this$0");
                // The click is tracked as next, then a DeferredAction built from 7 and the model
                // is emitted.
                AccountNameTrackedScreen viewModel2 = (AccountNameTrackedScreen) addAccountNameToGetCodeFragment.viewModel.getValue();
                viewModel2.trackClick(viewModel2, "next", emptyContent);
                viewModel2.eventChannel.emit(new DeferredAction(7, viewModel2));
                return;
            case 7:
                AddAccountTypePickerFragment addAccountTypePickerFragment = (AddAccountTypePickerFragment) this.target;
                int i8 = AddAccountTypePickerFragment.DEFAULT_VALUE;
                RuntimeChecks.checkParameterNotNull(addAccountTypePickerFragment, "this$0");
                CodeEntryBinding codeEntryBinding = addAccountTypePickerFragment.binding;
                // Fails when the binding is null; otherwise the EditText held in layoutHost is
                // cleared by setting null text.
                RuntimeChecks.checkNotNull(codeEntryBinding);
                ((EditText) codeEntryBinding.layoutHost).setText(null);
                return;
            case 8:
                QRScanFragment qRScanFragment = (QRScanFragment) this.target;
                int i9 = QRScanFragment.NO_RESULT;
                RuntimeChecks.checkParameterNotNull(qRScanFragment, "this$0");
                // Calls start on the scanner held by the fragment's presenter.
                qRScanFragment.getPresenter().scanner.start();
                return;
            case 9:
                EnrollmentAlmostThereFragment enrollmentAlmostThereFragment = (EnrollmentAlmostThereFragment) this.target;
                int i10 = EnrollmentAlmostThereFragment.NO_RESULT_CODE;
                RuntimeChecks.checkParameterNotNull(enrollmentAlmostThereFragment, "this$0");
                EnrollmentPracticeViewModel2 enrollmentPracticeViewModel2 = (EnrollmentPracticeViewModel2) enrollmentAlmostThereFragment.almostThereViewModel.getValue();
                // Emits a DeferredAction built from 18 and the model without tracking the click
                // first, unlike most branches.
                enrollmentPracticeViewModel2.eventChannel.emit(new DeferredAction(18, enrollmentPracticeViewModel2));
                return;
            case 10:
                EnrollmentBackupSetPasswordInfoFragment enrollmentBackupSetPasswordInfoFragment = (EnrollmentBackupSetPasswordInfoFragment) this.target;
                int i11 = EnrollmentBackupSetPasswordInfoFragment.NO_RESULT_CODE;
                RuntimeChecks.checkParameterNotNull(enrollmentBackupSetPasswordInfoFragment, "this$0");
                EnrollmentStatusViewModel enrollmentStatusViewModel = (EnrollmentStatusViewModel) enrollmentBackupSetPasswordInfoFragment.passwordInfoViewModel.getValue();
                enrollmentStatusViewModel.trackClick(enrollmentStatusViewModel, "next", emptyContent);
                // Tracks next before emitting a DeferredAction built from 19; the same
                // DeferredAction type serves several screens, told apart by that number.
                enrollmentStatusViewModel.eventChannel.emit(new DeferredAction(19, enrollmentStatusViewModel));
                return;
            case 11:
                EnrollmentCongratsFirstPushFragment enrollmentCongratsFirstPushFragment = (EnrollmentCongratsFirstPushFragment) this.target;
                int i12 = EnrollmentCongratsFirstPushFragment.NO_RESULT_CODE;
                RuntimeChecks.checkParameterNotNull(enrollmentCongratsFirstPushFragment, "this$0");
                ScreenEventViewModel screenEventViewModel = enrollmentCongratsFirstPushFragment.viewModel;
                // A null model means the field was never assigned: throwUninitialized is called,
                // and throw null guarantees nothing after it runs with a null model.
                if (screenEventViewModel == null) {
                    RuntimeChecks.throwUninitialized("viewModel");
                    throw null;
                }
                screenEventViewModel.trackClick(screenEventViewModel, "ok", emptyContent);
                // Emits null as the event, so the event itself carries no data.
                screenEventViewModel.events.emit(null);
                return;
            case 12:
                GardeLiaFailedFragment gardeLiaFailedFragment = (GardeLiaFailedFragment) this.target;
                int i13 = GardeLiaFailedFragment.DEFAULT_CODE;
                RuntimeChecks.checkParameterNotNull(gardeLiaFailedFragment, "this$0");
                GardeLiaViewModel gardeLiaViewModel = (GardeLiaViewModel) gardeLiaFailedFragment.viewModel.getValue();
                // isTrusted is set before emitting, so only the first click acts and later clicks
                // fall through. Which event fires depends on createLocalhostListenerEnabled:
                // navigateGardeLiaTwo on eventChannel when true, otherwise null on mutableEvents.
                if (!gardeLiaViewModel.isTrusted) {
                    gardeLiaViewModel.isTrusted = true;
                    if (gardeLiaViewModel.createLocalhostListenerEnabled) {
                        gardeLiaViewModel.eventChannel.emit(NavigationLambda.navigateGardeLiaTwo);
                        return;
                    } else {
                        gardeLiaViewModel.mutableEvents.emit(null);
                        return;
                    }
                }
                return;
            case 13:
                V4MainActivity v4MainActivity = (V4MainActivity) this.target;
                List list = V4MainActivity.ENTRIES;
                RuntimeChecks.checkParameterNotNull(v4MainActivity, "this$0");
                // findViewById returns null when the layout lacks account_list_recycler, and then
                // the click does nothing; otherwise f0 is called with 0.
                RecyclerView recyclerView = (RecyclerView) v4MainActivity.findViewById(R.id.account_list_recycler);
                if (recyclerView != null) {
                    recyclerView.f0(0);
                    return;
                }
                return;
            case 14:
                // Same shape as the next branch, tracking ok and then emitting null on
                // mutableEvents, each with its own view model type.
                MutedPushDenialConfirmationFragment mutedPushDenialConfirmationFragment = (MutedPushDenialConfirmationFragment) this.target;
                int i14 = MutedPushDenialConfirmationFragment.INITIAL_ZERO;
                RuntimeChecks.checkParameterNotNull(mutedPushDenialConfirmationFragment, "this$0");
                ScreenTrackingFragmentViewModel screenTrackingFragmentViewModel = (ScreenTrackingFragmentViewModel) mutedPushDenialConfirmationFragment.viewModel.getValue();
                screenTrackingFragmentViewModel.trackClick(screenTrackingFragmentViewModel, "ok", emptyContent);
                screenTrackingFragmentViewModel.mutableEvents.emit(null);
                return;
            case 15:
                SuspiciousPushReportedFragment suspiciousPushReportedFragment = (SuspiciousPushReportedFragment) this.target;
                int i15 = SuspiciousPushReportedFragment.defaultValue;
                RuntimeChecks.checkParameterNotNull(suspiciousPushReportedFragment, "this$0");
                ScreenTrackingViewModel screenTrackingViewModel = (ScreenTrackingViewModel) suspiciousPushReportedFragment.viewModel.getValue();
                screenTrackingViewModel.trackClick(screenTrackingViewModel, "ok", emptyContent);
                screenTrackingViewModel.mutableEvents.emit(null);
                return;
            case 16:
                OsPwlBluetoothAdapterEnablementFragment osPwlBluetoothAdapterEnablementFragment = (OsPwlBluetoothAdapterEnablementFragment) this.target;
                int i16 = OsPwlBluetoothAdapterEnablementFragment.defaultValue;
                RuntimeChecks.checkParameterNotNull(osPwlBluetoothAdapterEnablementFragment, "this$0");
                // Uses the platform's request-enable Bluetooth action, started through the
                // fragment's enablementLauncher.
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                osPwlBluetoothAdapterEnablementFragment.enablementLauncher.launch(intent);
                return;
            case 17:
                OsPwlBluetoothNotAvailableFragment osPwlBluetoothNotAvailableFragment = (OsPwlBluetoothNotAvailableFragment) this.target;
                int i17 = OsPwlBluetoothNotAvailableFragment.defaultValue;
                RuntimeChecks.checkParameterNotNull(osPwlBluetoothNotAvailableFragment, "this$0");
                // The view model holder yields a BluetoothPermissionsHostFragment here, and
                // openPermissionSettings is emitted on that object's channel.
                BluetoothPermissionsHostFragment bluetoothPermissionsHostFragment = (BluetoothPermissionsHostFragment) osPwlBluetoothNotAvailableFragment.viewModel.getValue();
                bluetoothPermissionsHostFragment.eventChannel.emit(NavigationAction.openPermissionSettings);
                return;
            case 18:
                OsPwlBluetoothPermissionsFragment osPwlBluetoothPermissionsFragment = (OsPwlBluetoothPermissionsFragment) this.target;
                int i18 = OsPwlBluetoothPermissionsFragment.defaultValue;
                RuntimeChecks.checkParameterNotNull(osPwlBluetoothPermissionsFragment, "this$0");
                OneTimeBluetoothPermissionViewModel oneTimeBluetoothPermissionViewModel = (OneTimeBluetoothPermissionViewModel) osPwlBluetoothPermissionsFragment.viewModel.getValue();
                // When the viewed-permission setting equals TRUE, the external activity launcher
                // runs; any other value emits null on settingSignal instead.
                if (RuntimeChecks.areEqual(oneTimeBluetoothPermissionViewModel.viewedPermissionSetting.getValue(), Boolean.TRUE)) {
                    oneTimeBluetoothPermissionViewModel.externalActivityLauncher.launch();
                    return;
                } else {
                    oneTimeBluetoothPermissionViewModel.settingSignal.emit(null);
                    return;
                }
            case 19:
                // Only signals permissionSignal with null; no click is tracked.
                OsUpdateRequiredFragment osUpdateRequiredFragment = (OsUpdateRequiredFragment) this.target;
                int i19 = OsUpdateRequiredFragment.defaultValue;
                RuntimeChecks.checkParameterNotNull(osUpdateRequiredFragment, "this$0");
                ((BluetoothPermissionsStateFragment) osUpdateRequiredFragment.viewModel.getValue()).permissionSignal.emit(null);
                return;
            case 20:
                ReconnectAdminAccountFragment reconnectAdminAccountFragment = (ReconnectAdminAccountFragment) this.target;
                int i20 = ReconnectAdminAccountFragment.DEFAULT_FLAGS;
                RuntimeChecks.checkParameterNotNull(reconnectAdminAccountFragment, "this$0");
                // Passes the fragment's account to the view model; the offline branch below does
                // the same with its own fragment type.
                reconnectAdminAccountFragment.getViewModel().onReconnectClicked(reconnectAdminAccountFragment.getAccount());
                return;
            case 21:
                ReconnectOfflineAccountFragment reconnectOfflineAccountFragment = (ReconnectOfflineAccountFragment) this.target;
                int i21 = ReconnectOfflineAccountFragment.DEFAULT_FLAGS;
                RuntimeChecks.checkParameterNotNull(reconnectOfflineAccountFragment, "this$0");
                reconnectOfflineAccountFragment.getViewModel().onReconnectClicked(reconnectOfflineAccountFragment.getAccount());
                return;
            case 22:
                BackupFoundFragment backupFoundFragment = (BackupFoundFragment) this.target;
                int i22 = BackupFoundFragment.DEFAULT_INDEX;
                RuntimeChecks.checkParameterNotNull(backupFoundFragment, "this$0");
                RestoreViewModel restoreViewModel = (RestoreViewModel) backupFoundFragment.viewModel.getValue();
                // Without args nothing is emitted, so the click is ignored; otherwise a
                // PendingAction built from 9 and the args goes out.
                BackupFoundArgs backupFoundArgs = restoreViewModel.args;
                if (backupFoundArgs != null) {
                    restoreViewModel.eventChannel.emit(new PendingAction(9, backupFoundArgs));
                    return;
                }
                return;
            case 23:
                RestoreAccountsLinkedFragment restoreAccountsLinkedFragment = (RestoreAccountsLinkedFragment) this.target;
                int i23 = RestoreAccountsLinkedFragment.DEFAULT_INDEX;
                RuntimeChecks.checkParameterNotNull(restoreAccountsLinkedFragment, "this$0");
                RestoreAccountsLinkedViewModel restoreAccountsLinkedViewModel = (RestoreAccountsLinkedViewModel) restoreAccountsLinkedFragment.stateHolder.get();
                restoreAccountsLinkedViewModel.trackClick(restoreAccountsLinkedViewModel, "ok", emptyContent);
                RestoreAccountsLinkedFragment.RestoreMode restoreMode = restoreAccountsLinkedViewModel.restoreMode;
                boolean z = false;
                // z is true only for INSTANT_RESTORE; a null or any other mode gives false. The
                // flag travels with the model in a ConditionalAction built with 2.
                if (restoreMode != null && restoreMode == RestoreAccountsLinkedFragment.RestoreMode.INSTANT_RESTORE) {
                    z = true;
                }
                restoreAccountsLinkedViewModel.eventChannel.emit(new ConditionalAction(z, restoreAccountsLinkedViewModel, 2));
                return;
            case 24:
                RestoreContactHelpdeskFragment restoreContactHelpdeskFragment = (RestoreContactHelpdeskFragment) this.target;
                int i24 = RestoreContactHelpdeskFragment.DEFAULT_INDEX;
                RuntimeChecks.checkParameterNotNull(restoreContactHelpdeskFragment, "this$0");
                RestoreSettingsViewModel restoreSettingsViewModel = (RestoreSettingsViewModel) restoreContactHelpdeskFragment.stateHolder.get();
                restoreSettingsViewModel.trackClick(restoreSettingsViewModel, "next", emptyContent);
                // Tracks next, then emits a PendingAction built from 10 and the settings model,
                // the same wrapper type as the backup-found branch.
                restoreSettingsViewModel.eventChannel.emit(new PendingAction(10, restoreSettingsViewModel));
                return;
            case 25:
                RestoreGoToOldPhoneFragment restoreGoToOldPhoneFragment = (RestoreGoToOldPhoneFragment) this.target;
                int i25 = RestoreGoToOldPhoneFragment.DEFAULT_INDEX;
                RuntimeChecks.checkParameterNotNull(restoreGoToOldPhoneFragment, "this$0");
                ScreenTrackingFragment screenTrackingFragment = (ScreenTrackingFragment) restoreGoToOldPhoneFragment.stateHolder.get();
                screenTrackingFragment.trackClick(screenTrackingFragment, "scan", emptyContent);
                // Tracked as scan before the SCAN navigation action is emitted.
                screenTrackingFragment.eventChannel.emit(RestoreNavigationAction.SCAN);
                return;
            case 26:
                RestoreStepFragment restoreStepFragment = (RestoreStepFragment) this.target;
                int i26 = RestoreStepFragment.DEFAULT_FLAGS;
                RuntimeChecks.checkParameterNotNull(restoreStepFragment, "this$0");
                // Reruns the fragment's setupContent on click.
                restoreStepFragment.setupContent();
                return;
            case 27:
                ReactivationReportedFragment reactivationReportedFragment = (ReactivationReportedFragment) this.target;
                int i27 = ReactivationReportedFragment.DEFAULT_VALUE;
                RuntimeChecks.checkParameterNotNull(reactivationReportedFragment, "this$0");
                // Tracks ok before emitting navigatePopBack.
                ReactivationReportedViewModel reactivationReportedViewModel = (ReactivationReportedViewModel) reactivationReportedFragment.viewModel.getValue();
                reactivationReportedViewModel.trackClick(reactivationReportedViewModel, "ok", emptyContent);
                // Fully qualified because the imported NavigationLambda is a different class, from
                // app.gardelia.
                reactivationReportedViewModel.eventChannel.emit(app.events.NavigationLambda.navigatePopBack);
                return;
            case 28:
                SetPasswordFragment setPasswordFragment = (SetPasswordFragment) this.target;
                int i28 = SetPasswordFragment.LAYOUT_ID;
                RuntimeChecks.checkParameterNotNull(setPasswordFragment, "this$0");
                // Hands off to the fragment's continueWithPasswords, with no tracking here.
                setPasswordFragment.continueWithPasswords();
                return;
            default:
                // Any kind not listed, not just 29, lands here and expects an
                // IncorrectVerificationCodeFragment; it tracks ok and emits null on finishEvent.
                IncorrectVerificationCodeFragment incorrectVerificationCodeFragment = (IncorrectVerificationCodeFragment) this.target;
                int i29 = IncorrectVerificationCodeFragment.DEFAULT_FLAG_2;
                RuntimeChecks.checkParameterNotNull(incorrectVerificationCodeFragment, "this$0");
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) incorrectVerificationCodeFragment.viewModel.getValue();
                analyticsTracker.trackClick(analyticsTracker, "ok", emptyContent);
                analyticsTracker.finishEvent.emit(null);
                return;
        }
    }
}
