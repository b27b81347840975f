/*
 * Reports a fragment reused under an earlier ID. The message names the fragment and that ID and is
 * logged under the FragmentManager tag, with the violation attached as the throwable; the policy
 * lookup then runs.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class StrictModeReporter {
    public static final StrictModePolicy DEFAULT_POLICY = StrictModePolicy.DEFAULT;

    // Visits every ancestor fragment; the default policy is always returned.
    public static StrictModePolicy resolvePolicy(Fragment fragment) {
        for (; fragment != null; fragment = fragment.B) {
            if (fragment.E()) {
                fragment.w();
            }
        }
        return DEFAULT_POLICY;
    }

    public static void logViolation(FragmentViolation violation) {
        if (FragmentManager.N(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.fragment.getClass().getName()), violation);
        }
    }

    public static final void reportFragmentReuse(Fragment fragment, String previousId) {
        logViolation(new ReusedFragmentViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId));
        // The returned policy is not used by this method.
        resolvePolicy(fragment);
    }
}
