/*
 * Holds the typed navigation arguments of the backup set-password info screen and rebuilds them
 * from a Bundle. email is required and must be non-null, while the two booleans are optional and
 * default to false when their keys are absent. equals, hashCode and toString cover all three
 * fields, so two args with the same values compare equal.
 */
package app.enrollment;

import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavArgs;

/**
 * EnrollmentBackupSetPasswordInfoFragmentArgs is a NavArgs class for EnrollmentBackupSetPasswordInfoFragment.
 */
public final class EnrollmentBackupSetPasswordInfoFragmentArgs
  implements NavArgs {
  public final String email;

  public final boolean backupAndAccountAlreadyExist;

  public final boolean didCreateAccount;

  public EnrollmentBackupSetPasswordInfoFragmentArgs(String email, boolean backupAndAccountAlreadyExist, boolean didCreateAccount) {
  super();
  this.email = email;
  this.backupAndAccountAlreadyExist = backupAndAccountAlreadyExist;
  this.didCreateAccount = didCreateAccount;
}

  public static final EnrollmentBackupSetPasswordInfoFragmentArgs fromBundle(Bundle bundle) {
    // Sets the class loader before any read so the Bundle unparcels its contents with this app's
    // classes.
    bundle.setClassLoader(EnrollmentBackupSetPasswordInfoFragmentArgs.class.getClassLoader());
    // A missing email key and a key holding null both fail with IllegalArgumentException, so
    // fromBundle never returns args with a null email.
    if (!bundle.containsKey("email")) {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    String email = bundle.getString("email");
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    boolean backupAndAccountAlreadyExist = false;
    if (bundle.containsKey("backupAndAccountAlreadyExist")) {
      backupAndAccountAlreadyExist = bundle.getBoolean("backupAndAccountAlreadyExist");
    }
    return new EnrollmentBackupSetPasswordInfoFragmentArgs(email, backupAndAccountAlreadyExist, bundle.containsKey("didCreateAccount") ? bundle.getBoolean("didCreateAccount") : false);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof EnrollmentBackupSetPasswordInfoFragmentArgs)) {
      return false;
    }
    EnrollmentBackupSetPasswordInfoFragmentArgs that = (EnrollmentBackupSetPasswordInfoFragmentArgs) other;
    if (!Intrinsics.areEqual(this.email, that.email)) {
      return false;
    }
    if (!(this.backupAndAccountAlreadyExist == that.backupAndAccountAlreadyExist)) {
      return false;
    }
    if (!(this.didCreateAccount == that.didCreateAccount)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields as 31 * previous + next; for example, an email hash h with true then
    // false gives (31*h + 1) * 31 + 0.
    int result = this.email.hashCode();
    result = 31 * result + (this.backupAndAccountAlreadyExist ? 1 : 0);
    result = 31 * result + (this.didCreateAccount ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EnrollmentBackupSetPasswordInfoFragmentArgs(email=" + this.email + ", backupAndAccountAlreadyExist=" + this.backupAndAccountAlreadyExist + ", didCreateAccount=" + this.didCreateAccount + ')';
  }
}
