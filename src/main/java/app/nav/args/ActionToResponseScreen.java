/*
 * Holds two booleans as the arguments of one fixed navigation action, written under snake_case
 * keys. equals and hashCode compare both flags, giving four distinct values.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

public final class ActionToResponseScreen implements NavDirections {
    public final boolean canQuarantine;
    public final boolean hasReportedFraud;

    public ActionToResponseScreen(boolean hasReportedFraud, boolean canQuarantine) {
        this.hasReportedFraud = hasReportedFraud;
        this.canQuarantine = canQuarantine;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Both keys are snake_case and must stay in step with whatever reads the Bundle.
        result.putBoolean("has_reported_fraud", this.hasReportedFraud);
        result.putBoolean("can_quarantine", this.canQuarantine);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToResponseScreen)) {
            return false;
        }
        ActionToResponseScreen actionToResponseScreen = (ActionToResponseScreen) other;
        // Equal only when both flags match.
        return this.hasReportedFraud == actionToResponseScreen.hasReportedFraud && this.canQuarantine == actionToResponseScreen.canQuarantine;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_response_screen;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1, so the result is one of 0, 1, 31 or 32. Example:
        // hasReportedFraud true and canQuarantine false gives 31.
        int result = (this.hasReportedFraud ? 1 : 0) * 31;
        return result + (this.canQuarantine ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ActionToResponseScreen(hasReportedFraud=" + this.hasReportedFraud + ", canQuarantine=" + this.canQuarantine + ")";
    }
}
