/*
 * One Producer dispatches on an integer type code to pick what it yields for an untyped target.
 * Eight branches, including the default, return a fragment's f bundle; one looks up a navigation
 * back stack entry, and one runs main activity setup. The type and target are fixed at
 * construction and must agree, because each case casts target to a specific class, so a mismatch
 * throws ClassCastException only when invoke runs.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.enrollment.ThirdPartyHowItWorksFragment;
import com.welsarix.duomobile.ui.error.SimpleErrorDialogFragment;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.SuspiciousPushReportedFragment;
import com.welsarix.duomobile.ui.push_os_logon.WhyIsThisRequiredFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyAlmostThereFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.ThirdPartyEnterPasswordFragment;
import com.welsarix.duomobile.ui.troubleshoot.details.TroubleshootDetailFragment;
import com.jalrador.sdk2.inquiry.ui.uiStep.UiStepFragment;

public final class BundleArgumentsSupplier implements Producer {
    /**
     * Selects the branch in invoke; any code outside 0 to 8 falls to the default case, which
     * expects a WhyIsThisRequiredFragment.
     */
    public final int type;
    public final Object target;

    // Produces a value for the target, chosen by type: a fragment's arguments,
    // a navigation back stack entry, or the result of setting up the main activity.
    public BundleArgumentsSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Fragment fragment;
        Bundle args;
        switch (this.type) {
            case 0:
                fragment = (SetPasswordFragment) target;
                args = fragment.f;
                break;
            case 1:
                fragment = (SimpleErrorDialogFragment) target;
                args = fragment.f;
                break;
            case 2:
                fragment = (SuspiciousPushReportedFragment) target;
                args = fragment.f;
                break;
            case 3:
                // Returns at once and so skips the null-arguments check at the end; the entry is
                // looked up by the restore navigation graph id.
                return NavHelper.from((ThirdPartyAlmostThereFragment) target).controller.getBackStackEntry(
                        R.id.restore_duo_protected_navigation
                );
            case 4:
                fragment = (ThirdPartyEnterPasswordFragment) target;
                args = fragment.f;
                break;
            case 5:
                fragment = (ThirdPartyHowItWorksFragment) target;
                args = fragment.f;
                break;
            case 6:
                fragment = (TroubleshootDetailFragment) target;
                args = fragment.f;
                break;
            case 7:
                fragment = (UiStepFragment) target;
                args = fragment.f;
                break;
            case 8:
                V4MainActivity activity = (V4MainActivity) target;
                // Runs the toolbar, drawer and accessibility setup in this order, then returns the
                // NoResult marker instead of a bundle.
                V4MainActivity.setupToolbar(activity);
                V4MainActivity.setupDrawer(activity);
                V4MainActivity.setupAccessibilityCompose(activity);
                return NoResult.INSTANCE;
            default:
                fragment = (WhyIsThisRequiredFragment) target;
                args = fragment.f;
        }

        // Shared by every bundle branch: a null f is passed to Checks.failWith with the fragment
        // in the message, and null is returned if that call returns.
        if (args != null) {
            return args;
        } else {
            Checks.failWith("Fragment ", fragment, " has null arguments");
            return null;
        }
    }
}
