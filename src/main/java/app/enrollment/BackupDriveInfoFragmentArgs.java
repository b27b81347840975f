/*
 * Holds the single boolean navigation argument didCreateAccount for the backup drive-info screen.
 * fromBundle reads it from a Bundle, and equals, hashCode and toString are based on its value.
 */
package app.enrollment;

import android.os.Bundle;

import androidx.navigation.NavArgs;


public final class BackupDriveInfoFragmentArgs implements NavArgs {
    public final boolean didCreateAccount;

    public BackupDriveInfoFragmentArgs(boolean didCreateAccount) {
        this.didCreateAccount = didCreateAccount;
    }

    public static final BackupDriveInfoFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(BackupDriveInfoFragmentArgs.class.getClassLoader());
        // There is no default value. A Bundle without the key throws, while a present key always
        // yields a boolean through getBoolean.
        if (!bundle.containsKey("didCreateAccount")) {
            throw new IllegalArgumentException("Required argument \"didCreateAccount\" is missing and does not have an android:defaultValue");
        }
        return new BackupDriveInfoFragmentArgs(bundle.getBoolean("didCreateAccount"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof BackupDriveInfoFragmentArgs) && this.didCreateAccount == ((BackupDriveInfoFragmentArgs) other).didCreateAccount;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1 and false to 0, so two args that are equal under equals share a hash.
        boolean z = this.didCreateAccount;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Prints the value under a different class name, for example
        // EnrollmentBackupSetUpDriveInfoFragmentArgs(didCreateAccount=true).
        return "EnrollmentBackupSetUpDriveInfoFragmentArgs(didCreateAccount=" + this.didCreateAccount + ')';
    }
}
