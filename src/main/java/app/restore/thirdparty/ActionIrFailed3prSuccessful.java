/*
 * Carries the arguments for one navigation action. The constructor stores five values, and
 * getArguments packs them into a new Bundle under keys that match the field names. getActionId
 * names the action resource the NavController follows. equals, hashCode and toString cover all
 * five fields, so two instances with the same values compare equal and hash alike.
 */
package app.restore.thirdparty;

import android.os.Bundle;

import com.welsarix.duomobile.R;


import androidx.navigation.NavDirections;

public final class ActionIrFailed3prSuccessful implements NavDirections {
    public final int buttonLabelStringId;
    public final int descriptionStringId;
    public final int illustrationDrawableId;
    public final int titleStringId;
    /**
     * The only boolean argument; the other four values are int resource IDs.
     */
    public final boolean didCreateAccount;

    /**
     * The parameter order differs from the field order: title, description, button label, the
     * flag, then illustration.
     */
    public ActionIrFailed3prSuccessful(int titleStringId, int descriptionStringId, int buttonLabelStringId, boolean didCreateAccount, int illustrationDrawableId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.didCreateAccount = didCreateAccount;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    @Override
    public final Bundle getArguments() {
        // A fresh Bundle is built on each call, so a caller that changes it affects neither this
        // object nor later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("titleStringId", this.titleStringId);
        bundle.putInt("descriptionStringId", this.descriptionStringId);
        bundle.putInt("buttonLabelStringId", this.buttonLabelStringId);
        bundle.putBoolean("didCreateAccount", this.didCreateAccount);
        bundle.putInt("illustrationDrawableId", this.illustrationDrawableId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_ir_failed_3pr_successful;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ActionIrFailed3prSuccessful) {
            ActionIrFailed3prSuccessful other = (ActionIrFailed3prSuccessful) obj;
            // The ints and the flag are compared one by one, and any single difference makes the
            // objects unequal.
            if (this.titleStringId != other.titleStringId || this.descriptionStringId != other.descriptionStringId || this.buttonLabelStringId != other.buttonLabelStringId) {
                return false;
            }
            if (this.didCreateAccount != other.didCreateAccount || this.illustrationDrawableId != other.illustrationDrawableId) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in constructor order, with the flag counted as 1 or
        // 0. For example, title 1, description 2, button 3, flag true and illustration 4 give
        // ((((1*31+2)*31+3)*31+1)*31)+4 = 986021. Large resource IDs wrap on overflow, which Java
        // int arithmetic allows.
        int result = (Integer.hashCode(this.titleStringId) * 31 + Integer.hashCode(this.descriptionStringId)) * 31;
        result = (result + Integer.hashCode(this.buttonLabelStringId)) * 31;
        return Integer.hashCode(this.illustrationDrawableId) + ((result + (this.didCreateAccount ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionIrFailed3prSuccessful(titleStringId=");
        sb.append(this.titleStringId);
        sb.append(", descriptionStringId=");
        sb.append(this.descriptionStringId);
        sb.append(", buttonLabelStringId=");
        sb.append(this.buttonLabelStringId);
        sb.append(", didCreateAccount=");
        sb.append(this.didCreateAccount);
        sb.append(", illustrationDrawableId=");
        return sb.append(this.illustrationDrawableId).append(")").toString();
    }
}
