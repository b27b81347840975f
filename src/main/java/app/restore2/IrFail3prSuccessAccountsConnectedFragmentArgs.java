/*
 * Reads a screen's five navigation arguments from a Bundle, filling each missing key with a fixed
 * default, and keeps them as immutable fields with value equality. fromBundle builds an instance
 * from a Bundle, while the constructor takes already resolved values directly.
 */
package app.restore2;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import androidx.navigation.NavArgs;

public final class IrFail3prSuccessAccountsConnectedFragmentArgs implements NavArgs {

    public final int titleStringId;
    public final int descriptionStringId;
    public final int buttonLabelStringId;
    public final boolean didCreateAccount;
    public final int illustrationDrawableId;

    public IrFail3prSuccessAccountsConnectedFragmentArgs(
            int titleStringId, int descriptionStringId, int buttonLabelStringId, boolean didCreateAccount, int illustrationDrawableId) {
        this.titleStringId = titleStringId;
        this.descriptionStringId = descriptionStringId;
        this.buttonLabelStringId = buttonLabelStringId;
        this.didCreateAccount = didCreateAccount;
        this.illustrationDrawableId = illustrationDrawableId;
    }

    public static final IrFail3prSuccessAccountsConnectedFragmentArgs fromBundle(Bundle bundle) {
        int titleStringId;
        int descriptionStringId;
        int buttonLabelStringId;
        boolean didCreateAccount;
        int illustrationDrawableId;

        // Gives the Bundle this class's loader before any key lookup, since a parcelled Bundle
        // unpacks its contents on first access.
        bundle.setClassLoader(IrFail3prSuccessAccountsConnectedFragmentArgs.class.getClassLoader());
        // Each key is tested with containsKey rather than relying on getInt's 0 fallback, so an
        // absent key gets a real resource default while an explicitly stored 0 is kept.
        boolean hasTitle = bundle.containsKey("titleStringId");
        if (hasTitle) {
            titleStringId = bundle.getInt("titleStringId");
        } else {
            // Default title used when the caller supplied none.
            titleStringId = R.string.title_restore_ir_fail_3pr_success;
        }
        if (bundle.containsKey("descriptionStringId")) {
            descriptionStringId = bundle.getInt("descriptionStringId");
        } else {
            descriptionStringId = R.string.body_restore_ir_fail_3pr_success;
        }
        if (bundle.containsKey("buttonLabelStringId")) {
            buttonLabelStringId = bundle.getInt("buttonLabelStringId");
        } else {
            // Missing button label falls back to the plain OK dialog string.
            buttonLabelStringId = R.string.dialog_OK;
        }
        if (bundle.containsKey("didCreateAccount")) {
            didCreateAccount = bundle.getBoolean("didCreateAccount");
        } else {
            // An absent flag reads as false, the same value as an explicitly stored false.
            didCreateAccount = false;
        }
        if (bundle.containsKey("illustrationDrawableId")) {
            illustrationDrawableId = bundle.getInt("illustrationDrawableId");
        } else {
            // Missing illustration falls back to the old-phone drawable.
            illustrationDrawableId = R.drawable.ill_old_phone;
        }
        // Values go to the constructor in declaration order, with the boolean fourth.
        return new IrFail3prSuccessAccountsConnectedFragmentArgs(titleStringId, descriptionStringId, buttonLabelStringId, didCreateAccount, illustrationDrawableId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IrFail3prSuccessAccountsConnectedFragmentArgs)) {
            return false;
        }
        IrFail3prSuccessAccountsConnectedFragmentArgs irFail3prSuccessAccountsConnectedFragmentArgs =
                (IrFail3prSuccessAccountsConnectedFragmentArgs) obj;
        if (this.titleStringId != irFail3prSuccessAccountsConnectedFragmentArgs.titleStringId) {
            return false;
        }
        if (this.descriptionStringId != irFail3prSuccessAccountsConnectedFragmentArgs.descriptionStringId) {
            return false;
        }
        if (this.buttonLabelStringId != irFail3prSuccessAccountsConnectedFragmentArgs.buttonLabelStringId) {
            return false;
        }
        // Equality covers all five fields, including the boolean.
        return this.didCreateAccount == irFail3prSuccessAccountsConnectedFragmentArgs.didCreateAccount && this.illustrationDrawableId == irFail3prSuccessAccountsConnectedFragmentArgs.illustrationDrawableId;
    }

    @Override
    public final int hashCode() {
        // The boolean folds in as 1 or 0 between the button label and the illustration: for 1, 2,
        // 3, true, 4 it is ((1026*31 + 1)*31) + 4 = 31807*31 + 4 = 986021.
        return Integer.hashCode(this.illustrationDrawableId) + ((((((Integer.hashCode(this.titleStringId) * 31) + Integer.hashCode(this.descriptionStringId)) * 31) + Integer.hashCode(this.buttonLabelStringId)) * 31 + (this.didCreateAccount ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Output names every field in declaration order, matching the constructor's parameter
        // order.
        StringBuilder sb = new StringBuilder("IrFail3prSuccessAccountsConnectedFragmentArgs(titleStringId=");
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
