/*
 * A single Function1 class that the landing fragment uses for several callbacks, chosen by kind.
 * Kinds 0 and 2 to 5 receive an Intent and start it through one of the fragment's activity
 * launchers. Kind 1 receives a RestoreRemoteOperationsClient state and redraws the landing screen
 * for it. Kinds 6 and above receive a Boolean and, when it is true, either launch the sign-in
 * coroutine (kind 6) or start the restore. Each call returns Unit, and all work touches the
 * fragment's views or view model, which Android requires on the main thread.
 */
package restore;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.restore.RestoreLandingFragment;

import androidx.lifecycle.ViewModelKt;

import app.ui.binding.RestoreLandingBinding;
import app.tags.CoroutineBuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RestoreLandingAction extends Lambda implements Function1 {
    /**
     * Selects the callback. The same value also picks the launcher inside launchIntent, so the
     * kinds used there and in invoke must stay aligned.
     */
    public final int kind;
    public final RestoreLandingFragment fragment;

    public RestoreLandingAction(RestoreLandingFragment restoreLandingFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = restoreLandingFragment;
    }

    /**
     * Maps kind to launcher: 0 third-party, 2 restore, 3 connect backup, 4 edit, and 5 or any
     * other value learn more. Only kinds 3 and above check the Intent for null before launching.
     */
    public final void launchIntent(Intent intent) {
        int kind = this.kind;
        RestoreLandingFragment restoreLandingFragment = this.fragment;
        switch (kind) {
            case 0:
                restoreLandingFragment.thirdPartyLauncher.launch(intent);
                return;
            case 2:
                restoreLandingFragment.duoRestoreLauncher.launch(intent);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(intent, "it");
                restoreLandingFragment.connectBackupLauncher.launch(intent);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(intent, "it");
                restoreLandingFragment.editLauncher.launch(intent);
                return;
            default:
                Intrinsics.checkNotNullParameter(intent, "it");
                restoreLandingFragment.learnMoreLauncher.launch(intent);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is returned on every path so the class satisfies Function1 for Kotlin callers.
        Unit unit = Unit.INSTANCE;
        RestoreLandingFragment restoreLandingFragment = this.fragment;
        int i = this.kind;
        switch (i) {
            case 0:
                launchIntent((Intent) obj);
                return unit;
            case 1: {
                // The cast throws ClassCastException if the argument is not a
                // RestoreRemoteOperationsClient. A state that is neither Enabled nor
                // Disabled.INSTANCE matches no branch and leaves the views as they were.
                RestoreRemoteOperationsClient state = (RestoreRemoteOperationsClient) obj;
                boolean isEnabled = state instanceof Enabled;
                int disconnectedVisibility = View.GONE;
                if (isEnabled) {
                    // binding is read afresh from the fragment and null-checked before every use.
                    // If the fragment's binding is null at any point, checkNotNull throws instead
                    // of updating views.
                    RestoreLandingBinding binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.groupRestoreDisabledDetail.setVisibility(View.GONE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.groupRestoreEnabledDetail.setVisibility(View.VISIBLE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Enabled enabled = (Enabled) state;
                    String emailAddress = enabled.emailAddress;
                    binding.restoreItem.setSummary(emailAddress);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The action button gets a new RestoreLandingClickListener of kind 3 each time
                    // an Enabled state arrives, replacing any earlier listener.
                    binding.actionButton.setOnClickListener(new RestoreLandingClickListener(restoreLandingFragment, 3));
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupEnabledAndConnected = binding.groupEnabledAndConnected;
                    Intrinsics.checkNotNullExpressionValue(groupEnabledAndConnected, "binding.groupEnabledAndConnected");
                    boolean backupDisconnected = enabled.backupDisconnected;
                    // The connected and disconnected groups are exact opposites:
                    // backupDisconnected true shows only the disconnected group, and false shows
                    // only the connected one.
                    groupEnabledAndConnected.setVisibility(!backupDisconnected ? View.VISIBLE : View.GONE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupEnabledAndDisconnected = binding.groupEnabledAndDisconnected;
                    Intrinsics.checkNotNullExpressionValue(groupEnabledAndDisconnected, "binding.groupEnabledAndDisconnected");
                    if (backupDisconnected) {
                        disconnectedVisibility = View.VISIBLE;
                    }
                    groupEnabledAndDisconnected.setVisibility(disconnectedVisibility);
                    String lastBackupString = enabled.lastBackupString;
                    // The last-backup text goes to the view that is visible. A disconnected backup
                    // with lastBackupString "X" fills disconnectedLastBackupView from
                    // disconnected_last_backup_template; otherwise lastBackupView is filled from
                    // last_backup_template. The view in the hidden group is left untouched.
                    if (backupDisconnected) {
                        binding = restoreLandingFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        String text = restoreLandingFragment.requireContext().getString(R.string.disconnected_last_backup_template, lastBackupString);
                        binding.disconnectedLastBackupView.setText(text);
                    } else {
                        binding = restoreLandingFragment.binding;
                        Intrinsics.checkNotNull(binding);
                        String text = restoreLandingFragment.requireContext().getString(R.string.last_backup_template, lastBackupString);
                        binding.lastBackupView.setText(text);
                    }
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    boolean thirdPartyAccountsEnabled = enabled.thirdPartyAccountsEnabled;
                    // The switch mirrors thirdPartyAccountsEnabled, and its summary is shown only
                    // while that flag is false, so an enabled switch hides its summary.
                    binding.thirdPartySwitch.setCheckedSilently(thirdPartyAccountsEnabled);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupThirdPartyRestore = binding.groupThirdPartyRestore;
                    Intrinsics.checkNotNullExpressionValue(groupThirdPartyRestore, "binding.groupThirdPartyRestore");
                    groupThirdPartyRestore.setVisibility(View.VISIBLE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.thirdPartySwitch.setShowSummary(!thirdPartyAccountsEnabled);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The restore item is checked for Enabled and unchecked for Disabled, so it
                    // follows the incoming state rather than earlier user input.
                    binding.restoreItem.setCheckedSilently(true);
                } else if (Intrinsics.areEqual(state, Disabled.INSTANCE)) {
                    RestoreLandingBinding binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupRestoreDisabledDetail = binding.groupRestoreDisabledDetail;
                    Intrinsics.checkNotNullExpressionValue(groupRestoreDisabledDetail, "binding.groupRestoreDisabledDetail");
                    groupRestoreDisabledDetail.setVisibility(View.VISIBLE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The summary string is resolved through the fragment here, while the Enabled
                    // path uses requireContext; both need the fragment attached.
                    String summary = restoreLandingFragment.getString(R.string.summary_enable_restore_item);
                    binding.restoreItem.setSummary(summary);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupRestoreEnabledDetail = binding.groupRestoreEnabledDetail;
                    Intrinsics.checkNotNullExpressionValue(groupRestoreEnabledDetail, "binding.groupRestoreEnabledDetail");
                    groupRestoreEnabledDetail.setVisibility(View.GONE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupEnabledAndConnected = binding.groupEnabledAndConnected;
                    Intrinsics.checkNotNullExpressionValue(groupEnabledAndConnected, "binding.groupEnabledAndConnected");
                    groupEnabledAndConnected.setVisibility(View.GONE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupEnabledAndDisconnected = binding.groupEnabledAndDisconnected;
                    Intrinsics.checkNotNullExpressionValue(groupEnabledAndDisconnected, "binding.groupEnabledAndDisconnected");
                    groupEnabledAndDisconnected.setVisibility(View.GONE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Group groupThirdPartyRestore = binding.groupThirdPartyRestore;
                    Intrinsics.checkNotNullExpressionValue(groupThirdPartyRestore, "binding.groupThirdPartyRestore");
                    groupThirdPartyRestore.setVisibility(View.GONE);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.restoreItem.setCheckedSilently(false);
                    binding = restoreLandingFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.thirdPartySwitch.setCheckedSilently(false);
                }
                return unit;
            }
            // Kinds 2 to 5 all delegate to launchIntent, which picks the launcher by kind.
            case 2:
                launchIntent((Intent) obj);
                return unit;
            case 3:
                launchIntent((Intent) obj);
                return unit;
            case 4:
                launchIntent((Intent) obj);
                return unit;
            case 5:
                launchIntent((Intent) obj);
                return unit;
            case 6: {
                // Unboxing throws if the argument is null. Since kind is 6 here, the inner switch
                // always takes its first arm: true launches signInLaunchCoroutine in the view
                // model scope, and false does nothing.
                boolean booleanValue = (Boolean) obj;
                switch (i) {
                    case 6:
                        if (booleanValue) {
                            RestoreViewModel2 viewModel = restoreLandingFragment.getViewModel();
                            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> SignInLaunchCoroutineKt.signInLaunchCoroutine(viewModel, (Continuation) continuation), 3);
                        }
                        break;
                    default:
                        if (booleanValue) {
                            restoreLandingFragment.getViewModel().startRestore();
                        }
                        break;
                }
                return unit;
            }
            default: {
                // Kinds 7 and above reach this arm, where the inner switch always falls to
                // default: true calls startRestore and false does nothing. For example,
                // invoke(Boolean.TRUE) on kind 7 starts the restore.
                boolean booleanValue = (Boolean) obj;
                switch (i) {
                    case 6:
                        if (booleanValue) {
                            RestoreViewModel2 viewModel = restoreLandingFragment.getViewModel();
                            CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (Function2) (scope, continuation) -> SignInLaunchCoroutineKt.signInLaunchCoroutine(viewModel, (Continuation) continuation), 3);
                        }
                        break;
                    default:
                        if (booleanValue) {
                            restoreLandingFragment.getViewModel().startRestore();
                        }
                        break;
                }
                return unit;
            }
        }
    }
}
