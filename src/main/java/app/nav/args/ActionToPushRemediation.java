/*
 * Carries an error title and message as the two string arguments of one fixed navigation action.
 * getArguments uses snake_case keys, and equals and hashCode compare the two strings. hashCode
 * dereferences both strings, so neither is expected to be null.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToPushRemediation implements NavDirections {
    public final int actionId;
    public final String remediationErrorMessage;
    public final String remediationErrorTitle;

    public ActionToPushRemediation(String remediationErrorTitle, String remediationErrorMessage) {
        this.remediationErrorTitle = remediationErrorTitle;
        this.remediationErrorMessage = remediationErrorMessage;
        // Constant for every instance, so it is not compared in equals.
        this.actionId = R.id.action_to_push_remediation;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // These keys are snake_case and must match the destination's argument names exactly.
        result.putString("remediation_error_title", this.remediationErrorTitle);
        result.putString("remediation_error_message", this.remediationErrorMessage);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // Computed as title*31 + message over the two string hashes. Example: title "a" (97) and
        // message "b" (98) give 97*31 + 98 = 3105.
        return this.remediationErrorMessage.hashCode() + (this.remediationErrorTitle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToPushRemediation(remediationErrorTitle=");
        sb.append(this.remediationErrorTitle);
        sb.append(", remediationErrorMessage=");
        return sb.append(this.remediationErrorMessage).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToPushRemediation)) {
            return false;
        }
        ActionToPushRemediation actionToPushRemediation = (ActionToPushRemediation) other;
        // Title is checked first; Intrinsics.areEqual falls back to String.equals for non-null
        // values.
        return Intrinsics.areEqual(this.remediationErrorTitle, actionToPushRemediation.remediationErrorTitle) && Intrinsics.areEqual(this.remediationErrorMessage, actionToPushRemediation.remediationErrorMessage);
    }
}
