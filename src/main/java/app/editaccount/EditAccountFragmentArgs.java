/*
 * Holds the edit-account screen's navigation arguments: the account key and two creation flags.
 * fromBundle rebuilds them from a Bundle, requiring a non-null pkey and an isCreatingAccount entry
 * and defaulting isCreatingFirstAccountOfType to false, while equals, hashCode and toString
 * compare and print all three.
 */
package app.editaccount;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class EditAccountFragmentArgs implements NavArgs {
    public final boolean isCreatingAccount;
    public final boolean isCreatingFirstAccountOfType;
    public final String pkey;

    public EditAccountFragmentArgs(String pkey, boolean isCreatingAccount, boolean isCreatingFirstAccountOfType) {
        this.pkey = pkey;
        this.isCreatingAccount = isCreatingAccount;
        this.isCreatingFirstAccountOfType = isCreatingFirstAccountOfType;
    }

    public static final EditAccountFragmentArgs fromBundle(Bundle bundle) {
        // Sets the loader before any read so the Bundle unparcels its contents with this app's
        // classes.
        bundle.setClassLoader(EditAccountFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("pkey")) {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        String pkey = bundle.getString("pkey");
        // A present key holding null is rejected too, so pkey is never null after this point.
        if (pkey == null) {
            throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
        }
        // Optional: an absent key yields false.
        boolean isCreatingFirstAccountOfType = bundle.containsKey("isCreatingFirstAccountOfType") ? bundle.getBoolean("isCreatingFirstAccountOfType") : false;
        // Checked after pkey, so with both keys missing the pkey error is the one reported.
        if (!bundle.containsKey("isCreatingAccount")) {
            throw new IllegalArgumentException("Required argument \"isCreatingAccount\" is missing and does not have an android:defaultValue");
        }
        return new EditAccountFragmentArgs(pkey, bundle.getBoolean("isCreatingAccount"), isCreatingFirstAccountOfType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditAccountFragmentArgs)) {
            return false;
        }
        EditAccountFragmentArgs editAccountFragmentArgs = (EditAccountFragmentArgs) obj;
        return Intrinsics.areEqual(this.pkey, editAccountFragmentArgs.pkey) && this.isCreatingAccount == editAccountFragmentArgs.isCreatingAccount && this.isCreatingFirstAccountOfType == editAccountFragmentArgs.isCreatingFirstAccountOfType;
    }

    @Override
    public final int hashCode() {
        // Example: pkey "a" (hash 97), creating true and first-of-type false give (97 * 31 + 1) *
        // 31 + 0 = 93248.
        return (((this.pkey.hashCode() * 31) + (this.isCreatingAccount ? 1 : 0)) * 31) + (this.isCreatingFirstAccountOfType ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EditAccountFragmentArgs(pkey=");
        sb.append(this.pkey).append(", isCreatingAccount=").append(this.isCreatingAccount).append(", isCreatingFirstAccountOfType=");
        return sb.append(this.isCreatingFirstAccountOfType).append(")").toString();
    }
}
