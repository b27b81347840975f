/*
 * Carries four int resource ids (title, description, button label, illustration) for one fixed
 * navigation action. getArguments writes them into a Bundle under camelCase keys, and equals and
 * hashCode make instances with the same ids equal. Unlike the two almost-there classes, the button
 * label comes before the illustration in both the constructor and the hash order.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

/**
 * All fields are final, so equal instances stay equal.
 */
public final class ActionWelcomeToNoBackupFound implements NavDirections {
    public final int buttonLabelStringId;

    public final int descriptionStringId;

    public final int illustrationDrawableId;

    public final int titleStringId;

    /**
     * Parameter order is title, description, button label, illustration; positional callers must
     * follow this order, not the one used by the other four-id classes.
     */
    public ActionWelcomeToNoBackupFound(int titleStringId, int descriptionStringId, int buttonLabelStringId, int illustrationDrawableId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    @Override
    public final Bundle getArguments() {
        // Keys follow the constructor order; zero ids are written like any other value.
        Bundle result = new Bundle();
        result.putInt("titleStringId", this.titleStringId);
        result.putInt("descriptionStringId", this.descriptionStringId);
        result.putInt("buttonLabelStringId", this.buttonLabelStringId);
        result.putInt("illustrationDrawableId", this.illustrationDrawableId);
        return result;
    }

    @Override
    public final int getActionId() {
        // A per-class constant, not stored in a field.
        return R.id.action_welcome_to_no_backup_found;
    }

    @Override
    public final int hashCode() {
        // Equals ((title*31 + description)*31 + button)*31 + illustration. Example: ids 1, 2, 3, 4
        // give 1026*31 + 4 = 31810, the same number as the offline class, but with button and
        // illustration swapped.
        return Integer.hashCode(this.illustrationDrawableId) + ((Integer.hashCode(this.titleStringId) * 31 + Integer.hashCode(this.descriptionStringId)) * 31 + Integer.hashCode(this.buttonLabelStringId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionWelcomeToNoBackupFound(titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", buttonLabelStringId=");
        sb.append(this.buttonLabelStringId);
        sb.append(", illustrationDrawableId=");
        return sb.append(this.illustrationDrawableId).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionWelcomeToNoBackupFound)) {
            return false;
        }
        ActionWelcomeToNoBackupFound actionWelcomeToNoBackupFound = (ActionWelcomeToNoBackupFound) other;
        // Checks the four ids in constructor order, with == for each.
        return this.titleStringId == actionWelcomeToNoBackupFound.titleStringId && this.descriptionStringId == actionWelcomeToNoBackupFound.descriptionStringId && this.buttonLabelStringId == actionWelcomeToNoBackupFound.buttonLabelStringId && this.illustrationDrawableId == actionWelcomeToNoBackupFound.illustrationDrawableId;
    }
}
