/*
 * Describes one navigation action by its destination id and the arguments it carries. The
 * destination's title, description, animation and first-button resources are fixed constants. Only
 * the screen label and the first button's name vary between instances, and they are the only
 * fields that equals, hashCode and toString read. getArguments copies everything into a new Bundle
 * on each call.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;

import java.io.Serializable;

public final class ActionEnrollment3pAccountLinked implements ArgumentsProvider {
    public final ScreenLabel screenLabel;
    public final String button1Name;

    /**
     * Neither argument is checked here, but equals and hashCode dereference button1Name and
     * hashCode dereferences screenLabel, so a null in either makes those calls throw.
     */
    public ActionEnrollment3pAccountLinked(ScreenLabel screenLabel, String str) {
        this.screenLabel = screenLabel;
        this.button1Name = str;
    }

    @Override // unnamed.ArgumentsProvider
    public final int getPosition() {
        return R.id.action_enrollment_3p_account_linked;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ActionEnrollment3pAccountLinked) {
            ActionEnrollment3pAccountLinked actionEnrollment3pAccountLinked = (ActionEnrollment3pAccountLinked) obj;
            // The screen label is compared by reference while the button name is compared by
            // value, so two instances match only when they share the same ScreenLabel object.
            if (this.screenLabel == actionEnrollment3pAccountLinked.screenLabel && this.button1Name.equals(actionEnrollment3pAccountLinked.button1Name)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.ArgumentsProvider
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("animationResId", R.raw.linked);
        bundle.putInt("titleStringId", R.string.enrollment_linked_title);
        bundle.putInt("descriptionStringId", R.string.enrollment_linked_third_party_description);
        bundle.putInt("button1LabelStringId", R.string.enrollment_linked_third_party_next);
        bundle.putInt("button1ActionId", R.id.action_nav_to_accounts);
        // Zero in both second-button keys marks that no second button is configured.
        bundle.putInt("button2LabelStringId", 0);
        bundle.putInt("button2ActionId", 0);
        // The branch depends only on the ScreenLabel type, so every call takes the same one; if
        // that type is neither Parcelable nor Serializable, the "screenName" key is left out.
        if (Parcelable.class.isAssignableFrom(ScreenLabel.class)) {
            bundle.putParcelable("screenName", (Parcelable) (Object) this.screenLabel);
        } else if (Serializable.class.isAssignableFrom(ScreenLabel.class)) {
            bundle.putSerializable("screenName", this.screenLabel);
        }
        bundle.putString("button1Name", this.button1Name);
        return bundle;
    }

    public final int hashCode() {
        // Every input to this chain is a constant, so a is the same for every instance and the
        // final hash varies only with screenLabel and button1Name, matching what equals compares.
        int a = ParcelLists.hashStep(0, ParcelLists.hashStep(0, ParcelLists.hashStep(R.id.action_nav_to_accounts, ParcelLists.hashStep(R.raw.linked, ParcelLists.hashStep(R.string.enrollment_linked_third_party_next, ParcelLists.hashStep(R.string.enrollment_linked_third_party_description, Integer.hashCode(R.string.enrollment_linked_title) * 31, 31), 31), 31), 31), 31), 31);
        int a2 = this.screenLabel.hashCode() + a;
        return this.button1Name.hashCode() + (a2 * 31);
    }

    public final String toString() {
        return "ActionEnrollment3pAccountLinked(titleStringId=2131952129, descriptionStringId=2131952127, button1LabelStringId=2131952128, animationResId=2131886089, button1ActionId=2131296381, button2LabelStringId=0, button2ActionId=0, screenName=" + this.screenLabel + ", button1Name=" + this.button1Name + ")";
    }
}
