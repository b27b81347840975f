/*
 * Navigation arguments carrying two required int ids read from a Bundle, with value equality over
 * both. fromBundle checks titleId first, so when both keys are absent the error names titleId.
 */
package unnamed;

import android.os.Bundle;

public final class SimpleErrorDialogFragmentArgs implements androidx.navigation.NavArgs {
    public final int titleId;
    public final int messageId;

    public SimpleErrorDialogFragmentArgs(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    public static SimpleErrorDialogFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SimpleErrorDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("titleId")) {
            int titleId = bundle.getInt("titleId");
            if (bundle.containsKey("messageId")) {
                return new SimpleErrorDialogFragmentArgs(titleId, bundle.getInt("messageId"));
            }
            // No default is used: a missing key always raises IllegalArgumentException rather than
            // producing zero.
            throw new IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"titleId\" is missing and does not have an android:defaultValue");
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SimpleErrorDialogFragmentArgs)) {
            return false;
        }
        if (this.titleId != ((SimpleErrorDialogFragmentArgs) object).titleId) {
            return false;
        }
        return this.messageId == ((SimpleErrorDialogFragmentArgs) object).messageId;
    }

    public final int hashCode() {
        // Computes titleId hash * 31 + messageId hash; titleId 1 and messageId 2 give 31 + 2 = 33.
        return Integer.hashCode(this.messageId) + (Integer.hashCode(this.titleId) * 31);
    }

    public final String toString() {
        return "SimpleErrorDialogFragmentArgs(titleId=" + this.titleId + ", messageId=" + this.messageId + ")";
    }
}
