/*
 * Typed navigation arguments for a restore step screen: four resource ids for the title,
 * description, button label and illustration, read from a Bundle and compared by value.
 */
package restore;

import android.os.Bundle;


import androidx.navigation.NavArgs;

public final class RestoreStepFragmentArgs implements NavArgs {
    public final int buttonLabelStringId;
    public final int descriptionStringId;
    public final int illustrationDrawableId;
    public final int titleStringId;

    public RestoreStepFragmentArgs(int titleStringId, int descriptionStringId, int buttonLabelStringId, int illustrationDrawableId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    /**
     * Each key is optional, and a missing key yields 0. For example, a Bundle holding only
     * titleStringId gives the other three ids as 0 rather than failing. The class loader is set
     * first so the Bundle unparcels with this class's loader.
     */
    public static final RestoreStepFragmentArgs fromBundle(Bundle bundle) {
        int titleStringId;
        int descriptionStringId;
        int buttonLabelStringId;
        int illustrationDrawableId;
        bundle.setClassLoader(RestoreStepFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("titleStringId")) {
            titleStringId = bundle.getInt("titleStringId");
        } else {
            titleStringId = 0;
        }
        if (bundle.containsKey("descriptionStringId")) {
            descriptionStringId = bundle.getInt("descriptionStringId");
        } else {
            descriptionStringId = 0;
        }
        if (bundle.containsKey("buttonLabelStringId")) {
            buttonLabelStringId = bundle.getInt("buttonLabelStringId");
        } else {
            buttonLabelStringId = 0;
        }
        if (bundle.containsKey("illustrationDrawableId")) {
            illustrationDrawableId = bundle.getInt("illustrationDrawableId");
        } else {
            illustrationDrawableId = 0;
        }
        return new RestoreStepFragmentArgs(titleStringId, descriptionStringId, buttonLabelStringId, illustrationDrawableId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreStepFragmentArgs)) {
            return false;
        }
        RestoreStepFragmentArgs restoreStepFragmentArgs = (RestoreStepFragmentArgs) obj;
        // Equality covers all four ids in field order; hashCode uses the same ids, so equal args
        // hash alike.
        if (this.titleStringId != restoreStepFragmentArgs.titleStringId) {
            return false;
        }
        if (this.descriptionStringId != restoreStepFragmentArgs.descriptionStringId) {
            return false;
        }
        if (this.buttonLabelStringId != restoreStepFragmentArgs.buttonLabelStringId) {
            return false;
        }
        return this.illustrationDrawableId == restoreStepFragmentArgs.illustrationDrawableId;
    }

    @Override
    public final int hashCode() {
        // Folds the title, description and button label with multiplier 31, then multiplies by 31
        // and adds the illustration id. With all four ids equal to 1, this gives
        // ((1*31+1)*31+1)*31+1 = 30784. Large ids overflow and wrap as int arithmetic does.
        return Integer.hashCode(this.illustrationDrawableId) + ((((Integer.hashCode(this.titleStringId) * 31) + Integer.hashCode(this.descriptionStringId)) * 31) + Integer.hashCode(this.buttonLabelStringId)) * 31;
    }

    @Override
    public final String toString() {
        // Lists all four ids by name, in constructor order.
        return new StringBuilder("RestoreStepFragmentArgs(titleStringId=").append(this.titleStringId)
                .append(", descriptionStringId=").append(this.descriptionStringId).append(", buttonLabelStringId=").append(this.buttonLabelStringId)
                .append(", illustrationDrawableId=").append(this.illustrationDrawableId).append(")").toString();
    }
}
