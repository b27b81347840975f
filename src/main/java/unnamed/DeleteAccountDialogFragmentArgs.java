package unnamed;

import android.os.Bundle;

public final class DeleteAccountDialogFragmentArgs implements NavigationArgs {
    public final boolean isDuoAccount;
    public final String pkey;

    /**
     * pkey must not be null. The getClass call throws NullPointerException before any field is
     * set.
     */
    public DeleteAccountDialogFragmentArgs(boolean z, String str) {
        str.getClass();
        this.isDuoAccount = z;
        this.pkey = str;
    }

    /**
     * Both arguments are required. isDuoAccount must be present, and pkey must be present and
     * non-null. Each failure is reported through DebugLog, and null is returned after it.
     */
    public static final DeleteAccountDialogFragmentArgs fromBundle(Bundle bundle) {
        String str;
        if (!AnchorUtils.hasArgument(bundle, DeleteAccountDialogFragmentArgs.class, "isDuoAccount")) {
            DebugLog.throwIllegalArgumentMessage("Required argument \"isDuoAccount\" is missing and does not have an android:defaultValue");
            return null;
        }
        boolean z = bundle.getBoolean("isDuoAccount");
        if (bundle.containsKey("pkey")) {
            str = bundle.getString("pkey");
            if (str == null) {
                DebugLog.throwIllegalArgumentMessage("Argument \"pkey\" is marked as non-null but was passed a null value.");
                return null;
            }
        } else {
            DebugLog.throwIllegalArgumentMessage("Required argument \"pkey\" is missing and does not have an android:defaultValue");
            return null;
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
        return Checks.areEqual(this.pkey, deleteAccountDialogFragmentArgs.pkey);
    }

    @Override
    public final int hashCode() {
        // Both fields contribute, matching equals. The result is 31 times the boolean hash plus
        // the pkey hash.
        return this.pkey.hashCode() + (Boolean.hashCode(this.isDuoAccount) * 31);
    }

    @Override
    public final String toString() {
        return "DeleteAccountDialogFragmentArgs(isDuoAccount=" + this.isDuoAccount + ", pkey=" + this.pkey + ')';
    }
}
