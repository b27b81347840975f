/*
 * Navigation arguments for a remediation dialog: a title string and a message string, read from a
 * Bundle by fromBundle and compared, hashed and printed by value. fromBundle needs both keys
 * present and non-null, and reports the first problem it meets as an IllegalArgumentException. The
 * constructor itself checks nothing.
 */
package unnamed;

import android.os.Bundle;

public final class PushRemediationDialogFragmentArgs implements androidx.navigation.NavArgs {
   public final String remediationErrorTitle;
   public final String remediationErrorMessage;

   public PushRemediationDialogFragmentArgs(String remediationErrorTitle, String remediationErrorMessage) {
      super();
      this.remediationErrorTitle = remediationErrorTitle;
      this.remediationErrorMessage = remediationErrorMessage;
   }

   public static final PushRemediationDialogFragmentArgs fromBundle(Bundle bundle) {
      String error;
      // The class loader is set before any read so the Bundle unparcels its contents with this
      // class's loader.
      bundle.setClassLoader(PushRemediationDialogFragmentArgs.class.getClassLoader());
      // The checks run in this order: title present, title non-null, message present, message
      // non-null. For example, a bundle holding only a null title fails the null-title check and
      // never looks at the message.
      if (!bundle.containsKey("remediation_error_title")) {
         error = "Required argument \"remediation_error_title\" is missing and does not have an android:defaultValue";
         throw new IllegalArgumentException(error);
      } else {
         String title = bundle.getString("remediation_error_title");
         if (title == null) {
            error = "Argument \"remediation_error_title\" is marked as non-null but was passed a null value.";
            throw new IllegalArgumentException(error);
         } else if (!bundle.containsKey("remediation_error_message")) {
            error = "Required argument \"remediation_error_message\" is missing and does not have an android:defaultValue";
            throw new IllegalArgumentException(error);
         } else {
            String message = bundle.getString("remediation_error_message");
            if (message == null) {
               error = "Argument \"remediation_error_message\" is marked as non-null but was passed a null value.";
               throw new IllegalArgumentException(error);
            } else {
               return new PushRemediationDialogFragmentArgs(title, message);
            }
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns true at once. Otherwise both fields must match by
      // String.equals, which throws NullPointerException if this object was built with a null
      // title or message.
      if (this != other) {
         if (!(other instanceof PushRemediationDialogFragmentArgs)) {
            return false;
         }

         PushRemediationDialogFragmentArgs args = (PushRemediationDialogFragmentArgs)other;
         if (!this.remediationErrorTitle.equals(args.remediationErrorTitle) || !this.remediationErrorMessage.equals(args.remediationErrorMessage)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the title hash plus the message hash, so swapping title and message
      // usually changes it.
      return this.remediationErrorMessage.hashCode() + this.remediationErrorTitle.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String title = this.remediationErrorTitle;
      String message = this.remediationErrorMessage;
      StringBuilder builder = new StringBuilder("PushRemediationDialogFragmentArgs(remediationErrorTitle=");
      builder.append(title);
      builder.append(", remediationErrorMessage=");
      builder.append(message);
      builder.append(")");
      return builder.toString();
   }
}
