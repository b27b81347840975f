/*
 * Carries the two string resource ids for a simple error dialog as navigation arguments, read from
 * a Bundle and compared by value.
 */
package app.error;

import android.os.Bundle;


import androidx.navigation.NavArgs;

public final class SimpleErrorDialogArgs implements NavArgs {
    public final int messageId;

    public final int titleId;

    public SimpleErrorDialogArgs(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    /**
     * Both keys are required. titleId is checked first, so a bundle missing both keys reports
     * titleId. Any stored int, including 0, is accepted.
     */
    public static SimpleErrorDialogArgs fromBundle(Bundle bundle) {
        // Sets the bundle's class loader to the one that loaded this class before any key is read.
        bundle.setClassLoader(SimpleErrorDialogArgs.class.getClassLoader());
        if (bundle.containsKey("titleId")) {
            int titleId = bundle.getInt("titleId");
            if (bundle.containsKey("messageId")) {
                return new SimpleErrorDialogArgs(titleId, bundle.getInt("messageId"));
            }
            throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleErrorDialogArgs)) {
            return false;
        }
        SimpleErrorDialogArgs simpleErrorDialogArgs = (SimpleErrorDialogArgs) obj;
        if (this.titleId != simpleErrorDialogArgs.titleId) {
            return false;
        }
        return this.messageId == simpleErrorDialogArgs.messageId;
    }

    public final int hashCode() {
        // Equals 31 * titleId + messageId, since Integer.hashCode returns the value itself; e.g.
        // titleId 2 and messageId 5 give 67. Equal args therefore share a hash.
        return Integer.hashCode(this.messageId) + (Integer.hashCode(this.titleId) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SimpleErrorDialogFragmentArgs(titleId=");
        sb.append(this.titleId);
        sb.append(", messageId=");
        return sb.append(this.messageId).append(")").toString();
    }
}
