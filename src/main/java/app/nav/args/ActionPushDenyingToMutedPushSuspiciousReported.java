/*
 * Carries one int duration as the sole argument of a fixed navigation action, with equality and
 * hashing based on that int alone.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

public final class ActionPushDenyingToMutedPushSuspiciousReported implements NavDirections {
    /**
     * No range is enforced; any int, including zero or negative values, is stored and passed
     * through unchanged.
     */
    public final int authMuteDuration;

    public ActionPushDenyingToMutedPushSuspiciousReported(int authMuteDuration) {
        this.authMuteDuration = authMuteDuration;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The key spelling must match the reader's argument name exactly.
        result.putInt("authMuteDuration", this.authMuteDuration);
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_push_denying_to_muted_push_suspicious_reported;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a duration of 30 hashes to 30.
        return Integer.hashCode(this.authMuteDuration);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionPushDenyingToMutedPushSuspiciousReported(authMuteDuration=").append(this.authMuteDuration).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        return (other instanceof ActionPushDenyingToMutedPushSuspiciousReported) && this.authMuteDuration == ((ActionPushDenyingToMutedPushSuspiciousReported) other).authMuteDuration;
    }
}
