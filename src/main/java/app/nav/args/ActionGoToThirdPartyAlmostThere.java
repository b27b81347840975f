/*
 * Holds four int resource ids (title, description, illustration, button label) for a single
 * navigation action and exposes them as Bundle arguments under fixed keys. The route id is a
 * constant from getActionId. Value semantics come from equals and hashCode over the four ids, and
 * toString lists them in constructor order. The layout matches the offline variant field for field
 * and differs only in the action id.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

/**
 * Immutable once built, since every field is final and assigned only in the constructor.
 */
public final class ActionGoToThirdPartyAlmostThere implements NavDirections {
    public final int buttonLabelStringId;

    public final int descriptionStringId;

    public final int illustrationDrawableId;

    public final int titleStringId;

    /**
     * Takes title, description, illustration, then button label; the fields are stored in that
     * order.
     */
    public ActionGoToThirdPartyAlmostThere(int titleStringId, int descriptionStringId, int illustrationDrawableId, int buttonLabelStringId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.illustrationDrawableId = illustrationDrawableId;
        this.buttonLabelStringId = buttonLabelStringId;
    }

    @Override
    public final Bundle getArguments() {
        // The Bundle keys here must stay in step with the names the receiving screen reads, or
        // that screen gets no value for the renamed key.
        Bundle result = new Bundle();
        result.putInt("titleStringId", this.titleStringId);
        result.putInt("descriptionStringId", this.descriptionStringId);
        result.putInt("illustrationDrawableId", this.illustrationDrawableId);
        result.putInt("buttonLabelStringId", this.buttonLabelStringId);
        return result;
    }

    @Override
    public final int getActionId() {
        // A constant per class, not stored in a field.
        return R.id.action_go_to_third_party_almost_there;
    }

    @Override
    public final int hashCode() {
        // Reduces to ((title*31 + description)*31 + illustration)*31 + button, since
        // Integer.hashCode returns the int itself. Example: title 2 with the rest 0 gives 2*29791
        // = 59582.
        return Integer.hashCode(this.buttonLabelStringId) + ((Integer.hashCode(this.titleStringId) * 31 + Integer.hashCode(this.descriptionStringId)) * 31 + Integer.hashCode(this.illustrationDrawableId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGoToThirdPartyAlmostThere(titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", illustrationDrawableId=");
        sb.append(this.illustrationDrawableId);
        sb.append(", buttonLabelStringId=");
        return sb.append(this.buttonLabelStringId).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionGoToThirdPartyAlmostThere)) {
            return false;
        }
        ActionGoToThirdPartyAlmostThere actionGoToThirdPartyAlmostThere = (ActionGoToThirdPartyAlmostThere) other;
        // Compares the four ids in constructor order and stops at the first mismatch.
        return this.titleStringId == actionGoToThirdPartyAlmostThere.titleStringId && this.descriptionStringId == actionGoToThirdPartyAlmostThere.descriptionStringId && this.illustrationDrawableId == actionGoToThirdPartyAlmostThere.illustrationDrawableId && this.buttonLabelStringId == actionGoToThirdPartyAlmostThere.buttonLabelStringId;
    }
}
