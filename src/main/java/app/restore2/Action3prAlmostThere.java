/*
 * Navigation action that carries four resource ids (title, description, button label,
 * illustration) to the destination of the action_3pr_almost_there action. getArguments packs them
 * into a fresh Bundle each call, and value equality lets two actions with the same ids compare and
 * hash alike.
 */
package app.restore2;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import androidx.navigation.NavDirections;

public final class Action3prAlmostThere implements NavDirections {

    public final int titleStringId;
    public final int descriptionStringId;
    public final int buttonLabelStringId;
    public final int illustrationDrawableId;

    public Action3prAlmostThere(
            int titleStringId, int descriptionStringId, int buttonLabelStringId, int illustrationDrawableId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys are the field names as plain strings, so whatever reads this Bundle must look
        // up exactly these four strings.
        bundle.putInt("titleStringId", titleStringId);
        bundle.putInt("descriptionStringId", descriptionStringId);
        bundle.putInt("buttonLabelStringId", buttonLabelStringId);
        bundle.putInt("illustrationDrawableId", illustrationDrawableId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_3pr_almost_there;
    }

    @Override
    public final boolean equals(Object obj) {
        // All four ints must match for equality, which keeps equals consistent with hashCode.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Action3prAlmostThere)) {
            return false;
        }
        Action3prAlmostThere action3prAlmostThere = (Action3prAlmostThere) obj;
        if (this.titleStringId != action3prAlmostThere.titleStringId) {
            return false;
        }
        if (this.descriptionStringId != action3prAlmostThere.descriptionStringId) {
            return false;
        }
        if (this.buttonLabelStringId != action3prAlmostThere.buttonLabelStringId) {
            return false;
        }
        return this.illustrationDrawableId == action3prAlmostThere.illustrationDrawableId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as ((t*31 + d)*31 + b)*31 + i; for ids 1, 2, 3, 4
        // that is (33*31 + 3)*31 + 4 = 1026*31 + 4 = 31810. Large resource ids overflow and wrap,
        // which is harmless since only agreement with equals matters.
        return Integer.hashCode(this.illustrationDrawableId) + ((((Integer.hashCode(this.titleStringId) * 31) + Integer.hashCode(this.descriptionStringId)) * 31) + Integer.hashCode(this.buttonLabelStringId)) * 31;
    }

    @Override
    public final String toString() {
        // Output lists every field in declaration order, for example
        // Action3prAlmostThere(titleStringId=1, descriptionStringId=2, buttonLabelStringId=3,
        // illustrationDrawableId=4).
        StringBuilder sb = new StringBuilder("Action3prAlmostThere(titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", buttonLabelStringId=");
        sb.append(this.buttonLabelStringId);
        sb.append(", illustrationDrawableId=");
        return sb.append(this.illustrationDrawableId).append(")").toString();
    }
}
