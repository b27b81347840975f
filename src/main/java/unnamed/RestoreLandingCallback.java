/*
 * One callback class whose kind selects one of eight behaviours for the restore landing fragment.
 * Kinds 0 and 2 to 5 launch the incoming IntentSenderRequest on one of the fragment's launchers.
 * Kind 1 renders a RestoreLandingState into the bound views. Kind 6 and the default act on a
 * Boolean confirmation through the view model. Each path returns c69.a except the one for an
 * unexpected state.
 */
package unnamed;

import androidx.activity.result.IntentSenderRequest;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;
import com.welsarix.duomobile.widgets.TextSwitchView;

public final class RestoreLandingCallback implements Invoker {

    /**
     * 0 goes to intentLauncher, 1 renders state, 2 resolutionLauncher, 3 recoveryLauncher, 4
     * consentLauncher, 5 authLauncher, 6 starts a restore action, and any other value calls
     * handleConfirmation.
     */
    public final int kind;
    public final RestoreLandingFragment fragment;

    public RestoreLandingCallback(final RestoreLandingFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        final int kind = this.kind;
        final RestoreLandingFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                final IntentSenderRequest intentSenderRequest = (IntentSenderRequest) o;
                fragment.intentLauncher.launch(intentSenderRequest);
                return c69.a;
            }
            case 1: {
                final RestoreLandingState state = (RestoreLandingState) o;
                if (state instanceof EnabledState) {
                    // 8 and 0 are View.GONE and View.VISIBLE: the enabled layout replaces the
                    // disabled one.
                    fragment.binding.disabledContainer.setVisibility(8);
                    fragment.binding.enabledContainer.setVisibility(0);
                    final EnabledState enabledState = (EnabledState) state;
                    final boolean thirdPartyAccountsEnabled = enabledState.thirdPartyAccountsEnabled;
                    final String lastBackupString = enabledState.lastBackupString;
                    final boolean backupDisconnected = enabledState.backupDisconnected;
                    ((TextSwitchView) fragment.binding.restoreSwitch).setSummary(enabledState.emailAddress);
                    fragment.binding.manageButton.setOnClickListener(new RestoreLandingClickListener(fragment, 1));
                    // Exactly one of the last-backup and disconnected containers is shown, chosen
                    // by backupDisconnected.
                    fragment.binding.lastBackupContainer.setVisibility(backupDisconnected ? 8 : 0);
                    fragment.binding.disconnectedContainer.setVisibility(backupDisconnected ? 0 : 8);
                    if (backupDisconnected) {
                        // The disconnected template is filled with the same last-backup string, so
                        // the date still shows when the backup is disconnected.
                        fragment.binding.disconnectedLastBackupText.setText((CharSequence) fragment.b0().getString(R.string.disconnected_last_backup_template, new Object[] { lastBackupString }));
                    }
                    else {
                        fragment.binding.lastBackupText.setText((CharSequence) fragment.b0().getString(R.string.last_backup_template, new Object[] { lastBackupString }));
                    }
                    ((TextSwitchView) fragment.binding.thirdPartySwitch).setCheckedSilently(thirdPartyAccountsEnabled);
                    // The third-party section is always shown while restore is enabled, and its
                    // summary appears only while third-party accounts are off.
                    fragment.binding.thirdPartySection.setVisibility(0);
                    ((TextSwitchView) fragment.binding.thirdPartySwitch).setShowSummary(thirdPartyAccountsEnabled ^ true);
                    ((TextSwitchView) fragment.binding.restoreSwitch).setCheckedSilently(true);
                }
                else {
                    // Any state that is neither an EnabledState nor DisabledState.INSTANCE goes to
                    // ErrorCheckers.unreachable; if that returns, the callback returns null.
                    if (!Objects2.areEqual(state, (Object) DisabledState.INSTANCE)) {
                        ErrorCheckers.unreachable();
                        return null;
                    }
                    fragment.binding.disabledContainer.setVisibility(0);
                    ((TextSwitchView) fragment.binding.restoreSwitch).setSummary(fragment.y(R.string.summary_enable_restore_item));
                    // The disabled branch hides every enabled-only view and unchecks both
                    // switches, so no part of a previous enabled render stays visible.
                    fragment.binding.enabledContainer.setVisibility(8);
                    fragment.binding.lastBackupContainer.setVisibility(8);
                    fragment.binding.disconnectedContainer.setVisibility(8);
                    fragment.binding.thirdPartySection.setVisibility(8);
                    ((TextSwitchView) fragment.binding.restoreSwitch).setCheckedSilently(false);
                    ((TextSwitchView) fragment.binding.thirdPartySwitch).setCheckedSilently(false);
                }
                return c69.a;
            }
            case 2: {
                final IntentSenderRequest intentSenderRequest2 = (IntentSenderRequest) o;
                fragment.resolutionLauncher.launch(intentSenderRequest2);
                return c69.a;
            }
            case 3: {
                final IntentSenderRequest intentSenderRequest3 = (IntentSenderRequest) o;
                // Fails fast with a NullPointerException on a null request before it reaches the
                // launcher; kinds 4 and 5 do the same.
                intentSenderRequest3.getClass();
                fragment.recoveryLauncher.launch(intentSenderRequest3);
                return c69.a;
            }
            case 4: {
                final IntentSenderRequest intentSenderRequest4 = (IntentSenderRequest) o;
                intentSenderRequest4.getClass();
                fragment.consentLauncher.launch(intentSenderRequest4);
                return c69.a;
            }
            case 5: {
                final IntentSenderRequest intentSenderRequest5 = (IntentSenderRequest) o;
                intentSenderRequest5.getClass();
                fragment.authLauncher.launch(intentSenderRequest5);
                return c69.a;
            }
            case 6: {
                // The argument is unboxed as a Boolean, so a null would throw
                // NullPointerException; false does nothing.
                if ((boolean) o) {
                    final GoogleSignInViewModel3 viewModel = (GoogleSignInViewModel3) fragment.getViewModel();
                    // Launches a RestoreSuspendAction in the view model's own scope, so the work
                    // is tied to the view model.
                    CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, new RestoreSuspendAction(viewModel, 1), 3);
                }
                return c69.a;
            }
            default: {
                if ((boolean) o) {
                    ((GoogleSignInViewModel3) fragment.getViewModel()).handleConfirmation();
                }
                return c69.a;
            }
        }
    }
}
