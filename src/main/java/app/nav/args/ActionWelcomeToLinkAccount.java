/*
 * Packs the content of a welcome screen reached by the link-account action: an animation, title
 * and description resource ids, two buttons that each have a label id and an action id, a screen
 * name, and a name for each button. getArguments copies all ten values into a new Bundle under
 * their field names, and the receiving screen reads them back by those keys. equals, hashCode and
 * toString use these ten fields in constructor order. actionId is fixed in the constructor and
 * left out of comparison.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ActionWelcomeToLinkAccount implements NavDirections {
    public final int animationResId;
    public final int titleStringId;
    public final int descriptionStringId;
    public final int button1LabelStringId;
    /**
     * Passed to the destination as plain data; this class never navigates with it.
     */
    public final int button1ActionId;
    public final int button2LabelStringId;
    public final int button2ActionId;
    /**
     * The three strings are stored as given, but hashCode dereferences all of them, so they must
     * be non-null for hashing.
     */
    public final String screenName;
    public final String button1Name;
    public final String button2Name;
    public final int actionId;

    public ActionWelcomeToLinkAccount(int animationResId, int titleStringId, int descriptionStringId, int button1LabelStringId, int button1ActionId, int button2LabelStringId, int button2ActionId, String screenName, String button1Name, String button2Name) {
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
        // The same for every instance, which is why equals and hashCode ignore it.
        this.actionId = R.id.action_welcome_to_link_account;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("animationResId", this.animationResId);
        bundle.putInt("titleStringId", this.titleStringId);
        bundle.putInt("descriptionStringId", this.descriptionStringId);
        bundle.putInt("button1LabelStringId", this.button1LabelStringId);
        bundle.putInt("button1ActionId", this.button1ActionId);
        bundle.putInt("button2LabelStringId", this.button2LabelStringId);
        bundle.putInt("button2ActionId", this.button2ActionId);
        bundle.putString("screenName", this.screenName);
        bundle.putString("button1Name", this.button1Name);
        bundle.putString("button2Name", this.button2Name);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionWelcomeToLinkAccount)) {
            return false;
        }
        ActionWelcomeToLinkAccount actionWelcomeToLinkAccount = (ActionWelcomeToLinkAccount) other;
        // The seven ints are compared first, then the three strings null-safely. Any single
        // differing field makes the instances unequal.
        return this.animationResId == actionWelcomeToLinkAccount.animationResId && this.titleStringId == actionWelcomeToLinkAccount.titleStringId && this.descriptionStringId == actionWelcomeToLinkAccount.descriptionStringId && this.button1LabelStringId == actionWelcomeToLinkAccount.button1LabelStringId && this.button1ActionId == actionWelcomeToLinkAccount.button1ActionId && this.button2LabelStringId == actionWelcomeToLinkAccount.button2LabelStringId && this.button2ActionId == actionWelcomeToLinkAccount.button2ActionId && Intrinsics.areEqual(this.screenName, actionWelcomeToLinkAccount.screenName) && Intrinsics.areEqual(this.button1Name, actionWelcomeToLinkAccount.button1Name) && Intrinsics.areEqual(this.button2Name, actionWelcomeToLinkAccount.button2Name);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the ten fields in constructor order: starting from
        // animationResId, each step multiplies by 31 and adds the next field's hash, and
        // button2Name is added last. animationResId ends up multiplied by 31 to the ninth power,
        // so the int arithmetic overflows and wraps, and negative results are normal. If all ints
        // and the first two string hashes were 0, the result would equal button2Name.hashCode().
        return this.button2Name.hashCode() + ((((((((Integer.hashCode(this.animationResId) * 31 + Integer.hashCode(this.titleStringId)) * 31 + Integer.hashCode(this.descriptionStringId)) * 31 + Integer.hashCode(this.button1LabelStringId)) * 31 + Integer.hashCode(this.button1ActionId)) * 31 + Integer.hashCode(this.button2LabelStringId)) * 31 + Integer.hashCode(this.button2ActionId)) * 31 + this.screenName.hashCode()) * 31 + this.button1Name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // Fields appear in the same order as in the constructor and in equals.
        StringBuilder sb = new StringBuilder("ActionWelcomeToLinkAccount(animationResId=");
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
        return sb.append(this.button2Name).append(")").toString();
    }
}
