/*
 * Navigation arguments for a set-password info screen: a required non-null email and two flags.
 * fromBundle reads them from a Bundle, rejects an email that is missing or stored as null with
 * separate messages, and treats either absent flag as false. equals, hashCode and toString cover
 * all three fields.
 */
package unnamed;

import android.os.Bundle;

public final class EnrollmentBackupSetPasswordInfoFragmentArgs implements androidx.navigation.NavArgs {
    public final String email;
    public final boolean backupAndAccountAlreadyExist;
    public final boolean didCreateAccount;

    public EnrollmentBackupSetPasswordInfoFragmentArgs(String email, boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
        this.email = email;
        this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
        this.didCreateAccount = didCreateAccount;
    }

    public static final EnrollmentBackupSetPasswordInfoFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any get, so values unparcelled from the bundle resolve
        // their classes through this class's loader.
        bundle.setClassLoader(EnrollmentBackupSetPasswordInfoFragmentArgs.class.getClassLoader());
        // Presence is tested apart from nullness: a key stored with a null value passes here and
        // is rejected further down with the non-null message.
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email != null) {
            // Absent flags default to false, so a bundle holding only an email yields (email,
            // false, false).
            return new EnrollmentBackupSetPasswordInfoFragmentArgs(email, bundle.containsKey("backupAndAccountAlreadyExist") ? bundle.getBoolean("backupAndAccountAlreadyExist") : false, bundle.containsKey("didCreateAccount") ? bundle.getBoolean("didCreateAccount") : false);
        }
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnrollmentBackupSetPasswordInfoFragmentArgs)) {
            return false;
        }
        EnrollmentBackupSetPasswordInfoFragmentArgs other = (EnrollmentBackupSetPasswordInfoFragmentArgs) o;
        return this.email.equals(other.email) && this.backupAndAccountAlreadyExist == other.backupAndAccountAlreadyExist && this.didCreateAccount == other.didCreateAccount;
    }

    @Override
    public final int hashCode() {
        // The result is ((email.hashCode() * 31 + hash(backup)) * 31) + hash(didCreate), where
        // Boolean.hashCode gives 1231 for true and 1237 for false; equal argument sets give equal
        // hashes.
        return Boolean.hashCode(this.didCreateAccount) + ((this.email.hashCode() * 31 + Boolean.hashCode(this.backupAndAccountAlreadyExist)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EnrollmentBackupSetPasswordInfoFragmentArgs(email=");
        sb.append(this.email);
        sb.append(", backupAndAccountAlreadyExist=");
        sb.append(this.backupAndAccountAlreadyExist);
        sb.append(", didCreateAccount=");
        return sb.append(this.didCreateAccount).append(")").toString();
    }
}
