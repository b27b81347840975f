/*
 * Navigation directions for the continue-to-connect-more-accounts action, carrying four resource
 * ids for the title, description, button label and illustration. The destination reads them back
 * from the argument bundle. getArguments, equals, hashCode and toString all cover the same four
 * fields, so a new field must be added to each of them to keep instances behaving as values.
 */
package restore;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import androidx.navigation.NavDirections;

public final class ActionContinueToConnectMoreAccounts implements NavDirections {
    /**
     * All four fields are resource ids passed through as given; nothing here checks that they are
     * valid or nonzero.
     */
    public final int titleStringId;
    public final int descriptionStringId;
    public final int buttonLabelStringId;
    public final int illustrationDrawableId;

    public ActionContinueToConnectMoreAccounts(int titleStringId, int descriptionStringId, int buttonLabelStringId, int illustrationDrawableId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys match the field names exactly, and the receiving screen must read back the same
        // strings.
        bundle.putInt("titleStringId", this.titleStringId);
        bundle.putInt("descriptionStringId", this.descriptionStringId);
        bundle.putInt("buttonLabelStringId", this.buttonLabelStringId);
        bundle.putInt("illustrationDrawableId", this.illustrationDrawableId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActionContinueToConnectMoreAccounts)) {
                return false;
            }
            ActionContinueToConnectMoreAccounts actionContinueToConnectMoreAccounts = (ActionContinueToConnectMoreAccounts) obj;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (this.titleStringId != actionContinueToConnectMoreAccounts.titleStringId) {
                return false;
            }
            if (this.descriptionStringId != actionContinueToConnectMoreAccounts.descriptionStringId) {
                return false;
            }
            if (this.buttonLabelStringId != actionContinueToConnectMoreAccounts.buttonLabelStringId) {
                return false;
            }
            return this.illustrationDrawableId == actionContinueToConnectMoreAccounts.illustrationDrawableId;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        return R.id.action_continue_to_connect_more_accounts;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over the fields in order: ((title*31 + description)*31
        // + button)*31 + illustration. For ids 1, 2, 3 and 4 that gives ((31+2)*31+3)*31+4 =
        // 31810.
        return Integer.hashCode(this.illustrationDrawableId) + ((((Integer.hashCode(this.titleStringId) * 31) + Integer.hashCode(this.descriptionStringId)) * 31) + Integer.hashCode(this.buttonLabelStringId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionContinueToConnectMoreAccounts(titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", buttonLabelStringId=");
        sb.append(this.buttonLabelStringId);
        sb.append(", illustrationDrawableId=");
        return sb.append(this.illustrationDrawableId).append(")").toString();
    }
}
