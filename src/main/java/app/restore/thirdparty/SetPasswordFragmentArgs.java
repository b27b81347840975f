/*
 * Typed navigation arguments for the set-password screen: three flags read from a Bundle, each
 * false when its key is absent. equals, hashCode and toString use all three flags, so instances
 * holding the same flags compare equal and hash alike.
 */
package app.restore.thirdparty;

import android.os.Bundle;


import androidx.navigation.NavArgs;

public final class SetPasswordFragmentArgs implements NavArgs {
    public final boolean isEnrollmentFlow;
    public final boolean backupAndAccountAlreadyExist;
    public final boolean didCreateAccount;

    public SetPasswordFragmentArgs(boolean isEnrollmentFlow, boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
        this.isEnrollmentFlow = isEnrollmentFlow;
        this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
        this.didCreateAccount = didCreateAccount;
    }

    public static final SetPasswordFragmentArgs fromBundle(Bundle bundle) {
        boolean isEnrollmentFlow = false;
        // This changes the caller's bundle, because its class loader is replaced before any value
        // is read.
        bundle.setClassLoader(SetPasswordFragmentArgs.class.getClassLoader());
        // The containsKey guard keeps the false default when the key is missing; getBoolean also
        // returns false when the stored value is not a boolean.
        if (bundle.containsKey("isEnrollmentFlow")) {
            isEnrollmentFlow = bundle.getBoolean("isEnrollmentFlow");
        }
        boolean backupAndAccountAlreadyExist = false;
        if (bundle.containsKey("backupAndAccountAlreadyExist")) {
            backupAndAccountAlreadyExist = bundle.getBoolean("backupAndAccountAlreadyExist");
        }
        boolean didCreateAccount = false;
        if (bundle.containsKey("didCreateAccount")) {
            didCreateAccount = bundle.getBoolean("didCreateAccount");
        }
        return new SetPasswordFragmentArgs(isEnrollmentFlow, backupAndAccountAlreadyExist, didCreateAccount);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the last check clears same; an earlier difference returns false directly.
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetPasswordFragmentArgs)) {
            return false;
        }
        SetPasswordFragmentArgs setPasswordFragmentArgs = (SetPasswordFragmentArgs) obj;
        if (this.isEnrollmentFlow != setPasswordFragmentArgs.isEnrollmentFlow) {
            return false;
        }
        if (this.backupAndAccountAlreadyExist != setPasswordFragmentArgs.backupAndAccountAlreadyExist) {
            return false;
        }
        if (this.didCreateAccount != setPasswordFragmentArgs.didCreateAccount) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0. For example, (true, false, true) gives ((1*31+0)*31)+1 =
        // 962, and each of the eight flag combinations hashes to a different value.
        int result = (this.isEnrollmentFlow ? 1 : 0) * 31;
        result = (result + (this.backupAndAccountAlreadyExist ? 1 : 0)) * 31;
        return result + (this.didCreateAccount ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetPasswordFragmentArgs(isEnrollmentFlow=");
        sb.append(this.isEnrollmentFlow);
        sb.append(", backupAndAccountAlreadyExist=");
        sb.append(this.backupAndAccountAlreadyExist);
        sb.append(", didCreateAccount=");
        return sb.append(this.didCreateAccount).append(")").toString();
    }
}
