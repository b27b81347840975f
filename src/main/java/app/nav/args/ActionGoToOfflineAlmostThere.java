/*
 * Carries four int resource ids (title text, description text, illustration drawable, button
 * label) for one fixed navigation action. getActionId names the route and getArguments packs the
 * ids into a Bundle under fixed keys. equals and hashCode make two instances with the same four
 * ids interchangeable, for example as map keys or when comparing pending navigation requests.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;

/**
 * All four fields are final and set once in the constructor, so an instance's hash stays stable
 * for its lifetime.
 */
public final class ActionGoToOfflineAlmostThere implements NavDirections {
    public final int buttonLabelStringId;

    public final int descriptionStringId;

    public final int illustrationDrawableId;

    public final int titleStringId;

    /**
     * Argument order is title, description, illustration, button; the similar no-backup class
     * takes button before illustration, so positional calls are easy to mix up.
     */
    public ActionGoToOfflineAlmostThere(int titleStringId, int descriptionStringId, int illustrationDrawableId, int buttonLabelStringId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.illustrationDrawableId = illustrationDrawableId;
        this.buttonLabelStringId = buttonLabelStringId;
    }

    @Override
    public final Bundle getArguments() {
        // Each call returns a new Bundle holding all four ids, including any that are zero.
        Bundle result = new Bundle();
        result.putInt("titleStringId", this.titleStringId);
        result.putInt("descriptionStringId", this.descriptionStringId);
        result.putInt("illustrationDrawableId", this.illustrationDrawableId);
        result.putInt("buttonLabelStringId", this.buttonLabelStringId);
        return result;
    }

    @Override
    public final int getActionId() {
        // Returned as a constant rather than from a field, so it plays no part in equality.
        return R.id.action_go_to_offline_almost_there;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(x) is x, so this is ((title*31 + description)*31 + illustration)*31 +
        // button. Example: ids 1, 2, 3, 4 give ((31+2)*31+3)*31+4 = 1026*31+4 = 31810.
        return Integer.hashCode(this.buttonLabelStringId) + ((Integer.hashCode(this.titleStringId) * 31 + Integer.hashCode(this.descriptionStringId)) * 31 + Integer.hashCode(this.illustrationDrawableId)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGoToOfflineAlmostThere(titleStringId=");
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
        if (!(other instanceof ActionGoToOfflineAlmostThere)) {
            return false;
        }
        ActionGoToOfflineAlmostThere actionGoToOfflineAlmostThere = (ActionGoToOfflineAlmostThere) other;
        // True only when all four ids match pairwise; the action id needs no check because it is
        // the same for every instance.
        return this.titleStringId == actionGoToOfflineAlmostThere.titleStringId && this.descriptionStringId == actionGoToOfflineAlmostThere.descriptionStringId && this.illustrationDrawableId == actionGoToOfflineAlmostThere.illustrationDrawableId && this.buttonLabelStringId == actionGoToOfflineAlmostThere.buttonLabelStringId;
    }
}
