/*
 * Holds the two navigation arguments of the delete-account dialog, a boolean flag and a non-null
 * string. fromBundle rebuilds them from a Bundle and throws IllegalArgumentException when either
 * key is absent or the string is null. equals, hashCode and toString compare, hash and print both
 * fields by value.
 */
package unnamed;

import android.os.Bundle;

public final class DeleteAccountDialogFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean isDuoAccount;
    public final String pkey;

    public DeleteAccountDialogFragmentArgs(boolean z, String str) {
        // Throws NullPointerException for a null string, so pkey is never null after construction
        // and hashCode can call pkey.hashCode without a check.
        str.getClass();
        this.isDuoAccount = z;
        this.pkey = str;
    }

    public static final DeleteAccountDialogFragmentArgs fromBundle(Bundle bundle) {
        String str;
        // Sets the bundle's class loader before any read, so values unparcelled from it resolve
        // against this class's loader.
        bundle.setClassLoader(DeleteAccountDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("isDuoAccount")) {
            throw new IllegalArgumentException("Required argument \"isDuoAccount\" is missing and does not have an android:defaultValue");
        }
        boolean z = bundle.getBoolean("isDuoAccount");
        // The flag has been read and checked first; a bundle with the flag but without pkey still
        // fails here, and so does a bundle whose pkey is explicitly null.
        if (bundle.containsKey("pkey")) {
            str = bundle.getString("pkey");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"pkey\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"pkey\" is missing and does not have an android:defaultValue");
        }
        return new DeleteAccountDialogFragmentArgs(z, str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteAccountDialogFragmentArgs)) {
            return false;
        }
        DeleteAccountDialogFragmentArgs deleteAccountDialogFragmentArgs = (DeleteAccountDialogFragmentArgs) obj;
        if (this.isDuoAccount != deleteAccountDialogFragmentArgs.isDuoAccount) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.pkey, deleteAccountDialogFragmentArgs.pkey);
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the flag's hash plus the string's hash, so two instances that are equal
        // under equals also hash equally.
        return this.pkey.hashCode() + (Boolean.hashCode(this.isDuoAccount) * 31);
    }

    @Override
    public final String toString() {
        return "DeleteAccountDialogFragmentArgs(isDuoAccount=" + this.isDuoAccount + ", pkey=" + this.pkey + ')';
    }
}
