/*
 * Puts many no-argument lookups behind a single Action, with the target object and an integer kind
 * both fixed at construction. invoke casts the target to the type its kind expects. It then
 * returns one of these: a fragment's arguments Bundle, a navigation back stack entry, a value
 * built by a lazy delegate, a set of scope members, or a type parameter scope. Most kinds are
 * fragment argument lookups that share one rule: a missing Bundle is reported through
 * ExceptionThrowers.throwIllegalStateWith. Pairing a kind with a target of the wrong type fails
 * with ClassCastException when invoke runs, not at construction.
 */
package unnamed;

import android.os.Bundle;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.account_list.AccountListFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountNameToGetCodeFragment;
import com.welsarix.duomobile.ui.add_account.HeadBackToAppFragment;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenAccessPausedFragment;
import com.welsarix.duomobile.ui.auth_factor_change_details.CyraRenDetailsFragment;
import com.welsarix.duomobile.ui.customize_account.CustomizeAccountFragment;
import com.welsarix.duomobile.ui.delete_account.DeleteAccountDialogFragment;
import com.welsarix.duomobile.ui.edit_account.EditAccountFragment;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAlmostThereFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoBackupFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoBackupOrPasscodeFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentAutoRestoreNoPasscodeFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentBackupSetPasswordInfoFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentPracticeDenySuccessFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentPracticeFragment;
import com.welsarix.duomobile.ui.enrollment.EnrollmentStepFragment;
import com.welsarix.duomobile.ui.error.ErrorMessageDialogFragment;
import com.welsarix.duomobile.ui.restore.BackupFoundFragment;
import com.welsarix.duomobile.ui.restore.instant_restore.ConnectMoreAccountsFragment;
import com.jalrador.sdk2.inquiry.document.step.DocumentStepFragment;
import com.jalrador.sdk2.inquiry.governmentid.persona_workflow.GovernmentIdStepFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;

public final class NoArgSupplier implements Action {

    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases; any other value,
     * negatives included, falls to the HeadBackToAppFragment branch.
     */
    public final int kind;
    /**
     * Its type depends on kind, which is why it is held as Object.
     */
    public final Object target;

    /**
     * Argument order is target then kind, the reverse of the field order.
     */
    public NoArgSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 names the scope after the type parameter and intersects its upper bounds; a
            // parameter named T gives "Scope for type parameter T".
            case 0: {
                TypeParameterScopeSource source = (TypeParameterScopeSource) obj;
                return TypeIntersectionScope.create("Scope for type parameter " + source.name.asString(), source.typeParameter.getUpperBounds());
            }
            // Kind 1 returns the AccountListFragment's arguments Bundle when present.
            case 1: {
                androidx.fragment.app.Fragment fragment = (AccountListFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // The message is built from "Fragment ", the fragment and " has null arguments".
                // The null return is reached only if that call returns.
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 2 applies the same lookup to an AddAccountActivationFragment.
            case 2: {
                androidx.fragment.app.Fragment fragment = (AddAccountActivationFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 3 does this for an AddAccountNameToGetCodeFragment; a non-null Bundle is
            // returned as is.
            case 3: {
                androidx.fragment.app.Fragment fragment = (AddAccountNameToGetCodeFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 4 reads the AnalyticsDisclosureFragment's arguments under the same null rule.
            case 4: {
                androidx.fragment.app.Fragment fragment = (AnalyticsDisclosureFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 5 finds the NavController for the CyraRenAccessPausedFragment and returns its
            // back stack entry for R.id.noti_container_navigation.
            case 5:
                return NavigationFinder.findNavController((CyraRenAccessPausedFragment) obj).impl.getBackStackEntry(R.id.noti_container_navigation);
            // Kind 6 returns the entry for that same id, reached from a CyraRenDetailsFragment, so
            // both kinds resolve the same destination.
            case 6:
                return NavigationFinder.findNavController((CyraRenDetailsFragment) obj).impl.getBackStackEntry(R.id.noti_container_navigation);
            // Kind 7 returns the BackupFoundFragment's arguments or reports them missing.
            case 7: {
                androidx.fragment.app.Fragment fragment = (BackupFoundFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 8 looks up a different back stack entry id, starting from a
            // ConnectMoreAccountsFragment's NavController.
            case 8:
                return NavigationFinder.findNavController((ConnectMoreAccountsFragment) obj).impl.getBackStackEntry(R.id.restore_duo_protected_navigation);
            // Kind 9 serves a CustomizeAccountFragment under the same arguments rule.
            case 9: {
                androidx.fragment.app.Fragment fragment = (CustomizeAccountFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 10 serves a DeleteAccountDialogFragment; a dialog fragment follows the same
            // arguments rule.
            case 10: {
                androidx.fragment.app.Fragment fragment = (DeleteAccountDialogFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 11 serves a DocumentStepFragment.
            case 11: {
                androidx.fragment.app.Fragment fragment = (DocumentStepFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 12 serves an EditAccountFragment.
            case 12: {
                androidx.fragment.app.Fragment fragment = (EditAccountFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kinds 13 to 20 each serve one enrollment fragment, starting here with
            // EnrollmentAlmostThereFragment.
            case 13: {
                androidx.fragment.app.Fragment fragment = (EnrollmentAlmostThereFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 14 serves EnrollmentAutoRestoreNoBackupFragment.
            case 14: {
                androidx.fragment.app.Fragment fragment = (EnrollmentAutoRestoreNoBackupFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 15 serves EnrollmentAutoRestoreNoBackupOrPasscodeFragment.
            case 15: {
                androidx.fragment.app.Fragment fragment = (EnrollmentAutoRestoreNoBackupOrPasscodeFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 16 serves EnrollmentAutoRestoreNoPasscodeFragment.
            case 16: {
                androidx.fragment.app.Fragment fragment = (EnrollmentAutoRestoreNoPasscodeFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 17 serves EnrollmentBackupSetPasswordInfoFragment.
            case 17: {
                androidx.fragment.app.Fragment fragment = (EnrollmentBackupSetPasswordInfoFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 18 serves EnrollmentPracticeDenySuccessFragment.
            case 18: {
                androidx.fragment.app.Fragment fragment = (EnrollmentPracticeDenySuccessFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 19 serves EnrollmentPracticeFragment.
            case 19: {
                androidx.fragment.app.Fragment fragment = (EnrollmentPracticeFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 20, the last enrollment kind, serves EnrollmentStepFragment.
            case 20: {
                androidx.fragment.app.Fragment fragment = (EnrollmentStepFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 21 gathers, for every name the scope declares, the functions and variables
            // contributed under that name, passing the non-tracked lookup location.
            case 21: {
                ContributedMembersScope scope = (ContributedMembersScope) obj;
                // A HashSet merges a member returned for more than one name into one element, and
                // leaves the result order unspecified.
                Collection result = new HashSet<>();
                for (Name name : (Set<Name>) scope.declarations.names.invoke()) {
                    result.addAll(scope.getContributedFunctions(name, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                    result.addAll(scope.getContributedVariables(name, NoLookupLocation.FOR_NON_TRACKED_SCOPE));
                }
                return result;
            }
            // Kind 22 serves an ErrorMessageDialogFragment.
            case 22: {
                androidx.fragment.app.Fragment fragment = (ErrorMessageDialogFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Kind 23 asks the LazyProducer's delegate to create a value on every invoke; nothing
            // is cached here.
            case 23:
                return ((LazyProducer) obj).delegate.create();
            // Kind 24 resolves through the OwnerLookup built from the OwnerSource target.
            case 24:
                return OwnerLookup.from((OwnerSource) obj).resolve();
            // Kind 25 repeats kind 23's LazyProducer call.
            case 25:
                return ((LazyProducer) obj).delegate.create();
            // Kind 26 does the same through a LazySupplier's delegate.
            case 26:
                return ((LazySupplier) obj).delegate.create();
            // Kind 27 returns the target itself; a non-List target throws ClassCastException,
            // while null passes through.
            case 27:
                return (List) obj;
            // Kind 28 serves a GovernmentIdStepFragment.
            case 28: {
                androidx.fragment.app.Fragment fragment = (GovernmentIdStepFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
            // Every other kind treats the target as a HeadBackToAppFragment and returns its
            // arguments under the same null rule.
            default: {
                androidx.fragment.app.Fragment fragment = (HeadBackToAppFragment) obj;
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                ExceptionThrowers.throwIllegalStateWith("Fragment ", fragment, " has null arguments");
                return null;
            }
        }
    }
}
