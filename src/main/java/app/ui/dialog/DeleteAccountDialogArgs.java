/*
 * Navigation arguments for the delete-account dialog: a flag and a pkey string. fromBundle reads
 * them from a Bundle, and equals and hashCode compare them by value.
 */
package app.ui.dialog;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;


import android.os.Bundle;



public final class DeleteAccountDialogArgs implements NavArgs {
    public final boolean isDuoAccount;
    public final String pkey;

    public DeleteAccountDialogArgs(boolean isDuoAccount, String str) {
        this.isDuoAccount = isDuoAccount;
        this.pkey = str;
    }

    public static final DeleteAccountDialogArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so values in the bundle resolve with this
        // class's loader.
        bundle.setClassLoader(DeleteAccountDialogArgs.class.getClassLoader());
        // The checks run in order: isDuoAccount present, then pkey present, then pkey non-null.
        // The first check that fails throws IllegalArgumentException naming that argument.
        if (bundle.containsKey("isDuoAccount")) {
            boolean z = bundle.getBoolean("isDuoAccount");
            if (bundle.containsKey("pkey")) {
                String str = bundle.getString("pkey");
                if (str != null) {
                    return new DeleteAccountDialogArgs(z, str);
                }
                throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"isDuoAccount\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteAccountDialogArgs)) {
            return false;
        }
        DeleteAccountDialogArgs deleteAccountDialogArgs = (DeleteAccountDialogArgs) other;
        if (this.isDuoAccount != deleteAccountDialogArgs.isDuoAccount) {
            return false;
        }
        // areEqual treats two null keys as equal.
        if (!Intrinsics.areEqual(this.pkey, deleteAccountDialogArgs.pkey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields: pkey "a" (hash 97) with isDuoAccount true gives 97 + 31 = 128, and
        // with false gives 97.
        return this.pkey.hashCode() + ((this.isDuoAccount ? 1 : 0) * 31);
    }

    @Override
    public final String toString() {
        return "DeleteAccountDialogFragmentArgs(isDuoAccount=" + this.isDuoAccount + ", pkey=" + this.pkey + ")";
    }
}
