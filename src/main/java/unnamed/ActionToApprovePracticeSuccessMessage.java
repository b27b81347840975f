/*
 * Carries the arguments for the screen shown after a practice approval succeeds. The caller
 * supplies two button names and a screen label, and the class fixes resource ids for the title,
 * description, first button label, animation and first button action. getArguments packs all of
 * these into a Bundle under string keys. equals compares only the three caller values, while
 * hashCode and toString also fold in the fixed ids.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.labels.ScreenLabel;

import java.io.Serializable;

public final class ActionToApprovePracticeSuccessMessage implements ArgumentsProvider {
    public final String button1Name;
    public final ScreenLabel screenName;
    public final String button2Name;

    public ActionToApprovePracticeSuccessMessage(String button1Name, ScreenLabel screenName, String button2Name) {
        this.button1Name = button1Name;
        this.screenName = screenName;
        this.button2Name = button2Name;
    }

    @Override
    public final int getPosition() {
        // Returns the fixed id resource that this argument set is tied to.
        return R.id.action_to_approve_practice_success_message;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToApprovePracticeSuccessMessage)) {
            return false;
        }
        ActionToApprovePracticeSuccessMessage other = (ActionToApprovePracticeSuccessMessage) obj;
        // screenName is compared by identity. Both button names are compared with equals, so a
        // null button1Name or button2Name on this instance throws NullPointerException.
        return this.button1Name.equals(other.button1Name) && this.screenName == other.screenName && this.button2Name.equals(other.button2Name);
    }

    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("titleStringId", R.string.enrollment_practice_approve_success_title);
        bundle.putInt("descriptionStringId", R.string.enrollment_practice_approve_success_description);
        bundle.putInt("button1LabelStringId", R.string.done_keyboard_action_label);
        bundle.putString("button1Name", this.button1Name);
        bundle.putInt("animationResId", R.raw.practice_success);
        bundle.putInt("button1ActionId", R.id.enrollment_almost_there);
        // Both second-button ids are written as 0, but button2Name is still stored further down.
        bundle.putInt("button2LabelStringId", 0);
        bundle.putInt("button2ActionId", 0);
        // screenName is stored as a Parcelable if ScreenLabel implements Parcelable, otherwise as
        // a Serializable if it implements that. If it implements neither, the bundle gets no
        // screenName key.
        if (Parcelable.class.isAssignableFrom(ScreenLabel.class)) {
            ScreenLabel screenLabel = this.screenName;
            bundle.putParcelable("screenName", (Parcelable) (Object) screenLabel);
        } else if (Serializable.class.isAssignableFrom(ScreenLabel.class)) {
            bundle.putSerializable("screenName", this.screenName);
        }
        bundle.putString("button2Name", this.button2Name);
        return bundle;
    }

    public final int hashCode() {
        // The fixed ids are mixed in the order getArguments writes them. The chain starts from the
        // title id times 31, button1Name joins right after the label id, and the two zero
        // second-button ids are mixed last.
        int hash = ParcelLists.mixHash(0,
                ParcelLists.mixHash(0,
                ParcelLists.mixHash(R.id.enrollment_almost_there,
                ParcelLists.mixHash(R.raw.practice_success,
                HashSteps.mixStringHash(ParcelLists.mixHash(R.string.done_keyboard_action_label,
                ParcelLists.mixHash(R.string.enrollment_practice_approve_success_description,
                Integer.hashCode(R.string.enrollment_practice_approve_success_title) * 31, 31), 31), 31, this.button1Name), 31),
                31), 31), 31);
        // screenName and then button2Name are added with the usual multiply-by-31 step; a null in
        // either throws.
        int combined = (this.screenName.hashCode() + hash) * 31;
        return this.button2Name.hashCode() + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToApprovePracticeSuccessMessage(titleStringId=2131952136, descriptionStringId=2131952135, button1LabelStringId=2131952055, button1Name=");
        sb.append(this.button1Name);
        sb.append(", animationResId=2131886147, button1ActionId=2131296790, button2LabelStringId=0, button2ActionId=0, screenName=");
        sb.append(this.screenName);
        sb.append(", button2Name=");
        return StringTails.finish(sb, this.button2Name, ")");
    }
}
