/*
 * Picks a navigation target and triggers it on the navigation view model passed to invoke. The
 * branch index fixed at construction chooses one of three flows, and the state field is cast to
 * the view model that flow needs. Branch 0 routes after an account is linked, using the account
 * type, whether it is active, connectivity, auto-restore availability, trusted endpoint entries
 * and the last enrollment kind. Branch 1 chooses between password setup instructions and the
 * account list after a restore. Every other branch value chooses between a paused screen and a
 * response screen after suspicious activity.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;
import com.welsarix.duomobile.ui.restore.RestoreAccountsLinkedViewModel;

import java.util.Arrays;

public final class AccountNavigator implements Function1 {
    /**
     * Selects the case in invoke: 0, 1, or anything else for the suspicious-activity flow.
     */
    public final int branch;
    /**
     * Held as the common EventData type and cast in invoke to the view model that the selected
     * branch expects.
     */
    public final EventData state;
    /**
     * Meaning depends on the branch: in branch 0 it is compared with FALSE before the notification
     * permission step, in branch 1 it gates the password step, and in the last branch it is sent
     * as has_reported_fraud.
     */
    public final boolean flag;

    /**
     * Used for branch 1 and the suspicious-activity branch, where state is a view model whose type
     * must match the branch, or the cast in invoke fails.
     */
    public AccountNavigator(boolean flag, BaseViewModel2 state, int branch) {
        this.branch = branch;
        this.flag = flag;
        this.state = state;
    }

    /**
     * Fixes branch to 0, so invoke always takes the account-linking route for this state.
     */
    public AccountNavigator(ViewModelRef viewModelRef, boolean flag) {
        branch = 0;
        state = viewModelRef;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object target) {
        int which = branch;
        Unit unit = Unit.INSTANCE;
        EventData state = this.state;
        boolean flag = this.flag;
        switch (which) {
            case 0:
                ViewModelRef viewModelRef = (ViewModelRef) state;
                NavViewModel navigator = (NavViewModel) target;
                NavDependencies dependencies = viewModelRef.dependencies;
                boolean active = viewModelRef.active;
                Account2 account = viewModelRef.account;
                OtpAccount$AccountType type = account.accountType();
                // Dereferencing the type makes a null account type fail here, before any routing
                // decision.
                type.getClass();
                boolean canAutoRestore = viewModelRef.canAutoRestore;
                String accountName = account.name;
                Boolean flagBoxed = flag;
                dependencies.getClass();
                TrustedEndpointStore trustedEndpoints = dependencies.trustedEndpoints;
                NavDirection direction;
                // Third-party accounts take one of three routes, depending on which restore paths
                // exist and whether the account is active.
                if (type == OtpAccount$AccountType.THIRD_PARTY_ACCOUNT) {
                    AutoRestorePolicy autoRestorePolicy = dependencies.autoRestorePolicy;
                    ConnectivityChecker connectivity = (ConnectivityChecker) dependencies.connectivityHolder.instance;
                    // The linked screen needs an active account and at least one restore path.
                    // Example: an inactive account with auto-restore available skips this and
                    // reaches the last else below.
                    if ((connectivity.isSupported() && connectivity.isEnabled() || autoRestorePolicy.isAvailable() || trustedEndpoints.hasEntries()) && active) {
                        ScreenLabel label = ScreenLabel.ACCOUNT_LINKED_3P;
                        label.getClass();
                        direction = new ActionEnrollment3pAccountLinked(label, "next");
                    } else if (!autoRestorePolicy.isAvailable() && !trustedEndpoints.hasEntries()) {
                        EnrollmentKind kind = ((EnrollmentStore) dependencies.enrollmentStore).lastEnrollmentKind();
                        int index;
                        // A null kind maps to -1, which takes the same per-type route as index 1.
                        if (kind == null) {
                            index = -1;
                        } else {
                            index = EnrollmentKindSwitchMap.$SwitchMap$unnamed$EnrollmentKind[kind.ordinal()];
                        }
                        // Index values other than -1, 1, 2 and 3 reach noBranchMatched, and invoke
                        // then returns null without navigating.
                        if (index != -1) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        WhenExceptions.noBranchMatched();
                                        return null;
                                    }
                                    direction = new EnrollmentRouteAlternate();
                                } else {
                                    direction = new EnrollmentRoutePlain();
                                }
                            } else {
                                direction = new EnrollmentRouteForType("THIRD_PARTY_ACCOUNT");
                            }
                        } else {
                            direction = new EnrollmentRouteForType("THIRD_PARTY_ACCOUNT");
                        }
                    } else {
                        // Reached only when auto-restore is available or trusted endpoints exist.
                        // It offers to enable auto-restore only if the account allows it and the
                        // setting is off; otherwise it opens the account list with no name.
                        direction = canAutoRestore && autoRestorePolicy.isAvailable() && !dependencies.autoRestoreSetting.isEnabled()
                                ? new ActionIdDirection(R.id.action_enable_autorestore_for_3p_account)
                                : new ActionNavToAccounts(null);
                    }
                } else {
                    OtpAccount$AccountType duoAccountType = OtpAccount$AccountType.DUO_ACCOUNT;
                    // Inactive Duo accounts fall through to the generic branch below and end on
                    // the account list.
                    if (type == duoAccountType && active) {
                        DuoAccountRouter versionInfo = dependencies.duoAccountRouter;
                        versionInfo.getClass();
                        duoAccountType.getClass();
                        // On SDK 33 or later with flag false, the notification permission screen
                        // comes first; otherwise the fallback router decides, passing true.
                        direction = versionInfo.sdkInt >= 33 && flagBoxed.equals(Boolean.FALSE)
                                ? new ActionIdDirection(R.id.action_go_to_notification_permission_request)
                                : versionInfo.fallbackRouter.directionFor(duoAccountType, true);
                    } else {
                        // Other types reach their own route only when listed in supportedTypes and
                        // active; otherwise the account list opens with this account's name.
                        direction = dependencies.supportedTypes.contains(type) && active
                                ? dependencies.accountRouter.directionFor(type, false)
                                : new ActionNavToAccounts(accountName);
                    }
                }
                navigator.navigate(direction);
                return unit;
            case 1:
                RestoreAccountsLinkedViewModel viewModel2 = (RestoreAccountsLinkedViewModel) state;
                NavViewModel navigator2 = (NavViewModel) target;
                navigator2.getClass();
                // The password step needs both the flag and a restore that has started; either one
                // missing sends the user to the account list.
                if (flag && viewModel2.restoreStarted) {
                    String value = (String) viewModel2.repository.emailState.getValue();
                    // A missing email becomes an empty string, so the email key is always present
                    // in the bundle.
                    if (value == null) {
                        value = "";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("email", value);
                    // Fixed values tell the next screen that a backup and an account already exist
                    // and that no account was created in this flow.
                    bundle.putBoolean("backupAndAccountAlreadyExist", true);
                    bundle.putBoolean("didCreateAccount", false);
                    navigator2.navigateTo(R.id.action_proceed_to_set_password_instructions, bundle, null);
                } else {
                    // The account list receives the use case's decision on whether to ask for a
                    // review.
                    boolean shouldPrompt = viewModel2.useCase.shouldPromptForReview();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("should_prompt_for_review", shouldPrompt);
                    navigator2.navigateTo(R.id.action_account_list, bundle2, null);
                }
                return unit;
            default:
                SuspiciousActivityViewModel navigator3 = (SuspiciousActivityViewModel) state;
                NavViewModel navigator4 = (NavViewModel) target;
                navigator4.getClass();
                // With the flag set and quarantine possible, the paused screen opens with an empty
                // bundle.
                if (flag && navigator3.canQuarantine()) {
                    navigator4.navigateTo(R.id.action_to_access_paused_screen, BundleBuilder.bundleOf(Arrays.copyOf(new Pair[0], 0)), null);
                } else {
                    // canQuarantine is asked again here. Example: flag true and canQuarantine
                    // false sends has_reported_fraud=true and can_quarantine=false.
                    boolean quarantine = navigator3.canQuarantine();
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("has_reported_fraud", flag);
                    bundle3.putBoolean("can_quarantine", quarantine);
                    navigator4.navigateTo(R.id.action_to_response_screen, bundle3, null);
                }
                return unit;
        }
    }
}
