/*
 * Carries a navigation action together with the ten values an enrollment screen is shown with: an
 * animation, title and description resources, two buttons each described by a label resource, a
 * destination id and a name, and a screen name. The action id is fixed in the constructor, so
 * every instance navigates the same action and only the arguments differ. getArguments copies each
 * value into a Bundle under its field name, while equals, hashCode and toString give value
 * semantics over the ten constructor arguments.
 */
package app.editaccount;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import analytics.events.EventLabels;


import kotlin.jvm.internal.Intrinsics;

public final class ActionNameAccountToEnrollment implements NavDirections {
    /**
     * Never a constructor argument: it is assigned the same resource id for every instance, which
     * is why equals, hashCode and toString leave it out.
     */
    public final int actionId;
    public final int animationResId;
    public final int button1ActionId;
    public final String button1Name;
    public final int button1LabelStringId;
    public final int button2ActionId;
    public final String button2Name;
    public final int button2LabelStringId;
    public final int descriptionStringId;
    public final String screenName;
    public final int titleStringId;

    public ActionNameAccountToEnrollment(int animationResId, int titleStringId, int descriptionStringId, int button1LabelStringId, int button1ActionId, int button2LabelStringId, int button2ActionId, String screenName, String button1Name, String button2Name) {
        this.animationResId = animationResId;
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.button1LabelStringId = button1LabelStringId;
        this.button1ActionId = button1ActionId;
        this.button2LabelStringId = button2LabelStringId;
        this.button2ActionId = button2ActionId;
        this.screenName = screenName;
        this.button1Name = button1Name;
        this.button2Name = button2Name;
        this.actionId = R.id.action_name_account_to_enrollment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionNameAccountToEnrollment)) {
            return false;
        }
        ActionNameAccountToEnrollment actionNameAccountToEnrollment = (ActionNameAccountToEnrollment) obj;
        // Ints compare with ==; the three strings go through Intrinsics.areEqual, which treats two
        // nulls as equal and does not throw on a null receiver.
        return this.animationResId == actionNameAccountToEnrollment.animationResId && this.titleStringId == actionNameAccountToEnrollment.titleStringId && this.descriptionStringId == actionNameAccountToEnrollment.descriptionStringId && this.button1LabelStringId == actionNameAccountToEnrollment.button1LabelStringId && this.button1ActionId == actionNameAccountToEnrollment.button1ActionId && this.button2LabelStringId == actionNameAccountToEnrollment.button2LabelStringId && this.button2ActionId == actionNameAccountToEnrollment.button2ActionId && Intrinsics.areEqual(this.screenName, actionNameAccountToEnrollment.screenName) && Intrinsics.areEqual(this.button1Name, actionNameAccountToEnrollment.button1Name) && Intrinsics.areEqual(this.button2Name, actionNameAccountToEnrollment.button2Name);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order as h = h * 31 + next, starting from animationResId
        // and ending with button2Name added unmultiplied; Integer.hashCode and Objects.hashCode of
        // an int both give the int itself, so animationResId 1 and titleStringId 2 give 1 * 31 + 2
        // = 33 before the next multiply.
        return this.button2Name.hashCode() + ((((((((((((((((Integer.hashCode(this.animationResId) * 31 + java.util.Objects.hashCode(this.titleStringId)) * 31) + java.util.Objects.hashCode(this.descriptionStringId)) * 31) + java.util.Objects.hashCode(this.button1LabelStringId)) * 31) + java.util.Objects.hashCode(this.button1ActionId)) * 31) + java.util.Objects.hashCode(this.button2LabelStringId)) * 31) + java.util.Objects.hashCode(this.button2ActionId)) * 31) + java.util.Objects.hashCode(this.screenName)) * 31) + java.util.Objects.hashCode(this.button1Name)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionNameAccountToEnrollment(animationResId=");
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
        sb.append(this.button1Name);
        sb.append(", button2Name=");
        // Lists every constructor argument as name=value in constructor order, so the Duo
        // enrollment action built by the click handler ends in ", button2Name=skip)".
        return sb.append(this.button2Name).append(")").toString();
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The keys are the field names exactly; whatever reads these arguments must use the same
        // strings, so renaming a key here leaves that value absent on the reading side.
        bundle.putInt("animationResId", this.animationResId);
        bundle.putInt("titleStringId", this.titleStringId);
        bundle.putInt("descriptionStringId", this.descriptionStringId);
        bundle.putInt("button1LabelStringId", this.button1LabelStringId);
        bundle.putInt("button1ActionId", this.button1ActionId);
        bundle.putInt("button2LabelStringId", this.button2LabelStringId);
        bundle.putInt("button2ActionId", this.button2ActionId);
        // Strings are stored as given, so a null screenName or button name travels as a null entry
        // rather than as a missing key.
        bundle.putString("screenName", this.screenName);
        bundle.putString("button1Name", this.button1Name);
        bundle.putString("button2Name", this.button2Name);
        return bundle;
    }
}
