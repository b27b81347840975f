/*
 * Bundles four integer resource identifiers for the action that opens a password-set success
 * screen: a title string, a description string, an illustration drawable and a button label
 * string. getArguments writes each one under a key that matches its field name, and the receiving
 * screen reads them back by those keys. equals and hashCode cover all four fields, and toString
 * lists them in constructor order.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

public final /* data */ class ActionSetPasswordSuccessfully implements NavDirections {
    public final int titleStringId;
    public final int descriptionStringId;
    public final int illustrationDrawableId;
    public final int buttonLabelStringId;

    /**
     * Values are stored as given and nothing here checks that they are valid resource ids, so a 0
     * passes through unchanged into the Bundle.
     */
    public ActionSetPasswordSuccessfully(int titleStringId, int descriptionStringId, int illustrationDrawableId, int buttonLabelStringId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.illustrationDrawableId = illustrationDrawableId;
        this.buttonLabelStringId = buttonLabelStringId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("titleStringId", this.titleStringId);
        bundle.putInt("descriptionStringId", this.descriptionStringId);
        bundle.putInt("illustrationDrawableId", this.illustrationDrawableId);
        bundle.putInt("buttonLabelStringId", this.buttonLabelStringId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_set_password_successfully;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionSetPasswordSuccessfully)) {
            return false;
        }
        ActionSetPasswordSuccessfully actionSetPasswordSuccessfully = (ActionSetPasswordSuccessfully) other;
        // Instances are equal only when all four ids match, and the check stops at the first
        // mismatch.
        return this.titleStringId == actionSetPasswordSuccessfully.titleStringId && this.descriptionStringId == actionSetPasswordSuccessfully.descriptionStringId && this.illustrationDrawableId == actionSetPasswordSuccessfully.illustrationDrawableId && this.buttonLabelStringId == actionSetPasswordSuccessfully.buttonLabelStringId;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over title, description, illustration and button label, in that
        // order: ((title*31+description)*31+illustration)*31+button. Integer.hashCode returns the
        // value itself, so ids 1, 2, 3 and 4 give ((31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.buttonLabelStringId) + ((Integer.hashCode(this.titleStringId) * 31 + Integer.hashCode(this.descriptionStringId)) * 31 + Integer.hashCode(this.illustrationDrawableId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionSetPasswordSuccessfully(titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", illustrationDrawableId=");
        sb.append(this.illustrationDrawableId);
        sb.append(", buttonLabelStringId=");
        return sb.append(this.buttonLabelStringId).append(")").toString();
    }
}
