/*
 * Bundles nine values (seven int resource or action ids and two strings) into a navigation request
 * whose action id is fixed when the object is built. The navigation component reads getActionId to
 * pick the route and getArguments to get the Bundle handed to the destination. equals, hashCode
 * and toString treat the object as an immutable value over the nine constructor inputs, so two
 * requests built from the same inputs compare equal and hash alike.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActionEnrollment3pAccountLinked implements NavDirections {
    /**
     * Set only by the constructor and always to the same resource id, so it never differs between
     * two instances and is left out of equals and hashCode.
     */
    public final int actionId;
    public final int animationResId;
    public final int button1ActionId;
    public final int button1LabelStringId;
    public final String button1Name;
    public final int button2ActionId;
    public final int button2LabelStringId;
    public final int descriptionStringId;
    public final String screenName;
    public final int titleStringId;

    /**
     * Parameters are stored unchanged; the order here matches the order used by equals, hashCode
     * and toString, so adding a field means updating all four places.
     */
    public ActionEnrollment3pAccountLinked(int animationResId, int titleStringId, int descriptionStringId, int button1LabelStringId, int button1ActionId, int button2LabelStringId, int button2ActionId, String screenName, String button1Name) {
        this.animationResId = animationResId;
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.button1LabelStringId = button1LabelStringId;
        this.button1ActionId = button1ActionId;
        this.button2LabelStringId = button2LabelStringId;
        this.button2ActionId = button2ActionId;
        this.screenName = screenName;
        this.button1Name = button1Name;
        this.actionId = R.id.action_enrollment_3p_account_linked;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("animationResId", this.animationResId);
        result.putInt("titleStringId", this.titleStringId);
        result.putInt("descriptionStringId", this.descriptionStringId);
        result.putInt("button1LabelStringId", this.button1LabelStringId);
        result.putInt("button1ActionId", this.button1ActionId);
        result.putInt("button2LabelStringId", this.button2LabelStringId);
        result.putInt("button2ActionId", this.button2ActionId);
        result.putString("screenName", this.screenName);
        result.putString("button1Name", this.button1Name);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionEnrollment3pAccountLinked)) {
            return false;
        }
        ActionEnrollment3pAccountLinked actionEnrollment3pAccountLinked = (ActionEnrollment3pAccountLinked) other;
        // Ints are compared with == and the two strings with Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise defers to String.equals.
        return this.animationResId == actionEnrollment3pAccountLinked.animationResId && this.titleStringId == actionEnrollment3pAccountLinked.titleStringId && this.descriptionStringId == actionEnrollment3pAccountLinked.descriptionStringId && this.button1LabelStringId == actionEnrollment3pAccountLinked.button1LabelStringId && this.button1ActionId == actionEnrollment3pAccountLinked.button1ActionId && this.button2LabelStringId == actionEnrollment3pAccountLinked.button2LabelStringId && this.button2ActionId == actionEnrollment3pAccountLinked.button2ActionId && Intrinsics.areEqual(this.screenName, actionEnrollment3pAccountLinked.screenName) && Intrinsics.areEqual(this.button1Name, actionEnrollment3pAccountLinked.button1Name);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiply-by-31 scheme in constructor order, then adds
        // button1Name's hash last without a multiplier. screenName and button1Name are
        // dereferenced directly here, so both are expected to be non-null.
        return this.button1Name.hashCode() + (((((((Integer.hashCode(this.animationResId) * 31 + Integer.hashCode(this.titleStringId)) * 31 + Integer.hashCode(this.descriptionStringId)) * 31 + Integer.hashCode(this.button1LabelStringId)) * 31 + Integer.hashCode(this.button1ActionId)) * 31 + Integer.hashCode(this.button2LabelStringId)) * 31 + Integer.hashCode(this.button2ActionId)) * 31 + this.screenName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Prints every field except actionId, in constructor order, as Name(field=value, ...).
        StringBuilder sb = new StringBuilder("ActionEnrollment3pAccountLinked(animationResId=");
        sb.append(this.animationResId);
        sb.append(", titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", button1LabelStringId=");
        sb.append(this.button1LabelStringId);
        sb.append(", button1ActionId=");
        sb.append(this.button1ActionId);
        sb.append(", button2LabelStringId=");
        sb.append(this.button2LabelStringId);
        sb.append(", button2ActionId=");
        sb.append(this.button2ActionId);
        sb.append(", screenName=");
        sb.append(this.screenName);
        sb.append(", button1Name=");
        return sb.append(this.button1Name).append(")").toString();
    }
}
