/*
 * Carries the four boolean navigation arguments of the backup-found screen, reads them from a
 * Bundle in fromBundle, and compares them by value. fromBundle sets shouldPromptToSetUp3pr to
 * false when it is absent but requires the other three keys, so whoever navigates here must put
 * hasInstantRestore, has3PR and didCreateAccount into the bundle. equals and hashCode both use all
 * four fields, so two instances built from bundles with the same values are interchangeable as map
 * or set keys.
 */
package restore;

import android.os.Bundle;

import androidx.navigation.NavArgs;


public final class BackupFoundArgs implements NavArgs
{
    public final boolean hasInstantRestore;
    public final boolean has3PR;
    public final boolean didCreateAccount;
    public final boolean shouldPromptToSetUp3pr;
    
    public BackupFoundArgs(final boolean hasInstantRestore, final boolean has3PR, final boolean didCreateAccount, final boolean shouldPromptToSetUp3pr) {
        this.hasInstantRestore = hasInstantRestore;
        this.has3PR = has3PR;
        this.didCreateAccount = didCreateAccount;
        this.shouldPromptToSetUp3pr = shouldPromptToSetUp3pr;
    }
    
    /**
     * A null bundle throws a NullPointerException at setClassLoader before any key is read.
     * Required keys are checked in the order hasInstantRestore, has3PR, didCreateAccount, and the
     * exception names only the first missing one. For example, a bundle that holds only
     * shouldPromptToSetUp3pr=true fails on hasInstantRestore.
     */
    public static final BackupFoundArgs fromBundle(final Bundle bundle) {
        boolean boolean1;
        bundle.setClassLoader(BackupFoundArgs.class.getClassLoader());
        // This is the only key with a default, so an absent key gives false rather than an
        // exception.
        if (bundle.containsKey("shouldPromptToSetUp3pr")) {
            boolean1 = bundle.getBoolean("shouldPromptToSetUp3pr");
        }
        else {
            boolean1 = false;
        }
        if (!bundle.containsKey("hasInstantRestore")) {
            throw new IllegalArgumentException("Required argument \"hasInstantRestore\" is missing and does not have an android:defaultValue");
        }
        final boolean boolean2 = bundle.getBoolean("hasInstantRestore");
        if (!bundle.containsKey("has3PR")) {
            throw new IllegalArgumentException("Required argument \"has3PR\" is missing and does not have an android:defaultValue");
        }
        final boolean boolean3 = bundle.getBoolean("has3PR");
        if (bundle.containsKey("didCreateAccount")) {
            return new BackupFoundArgs(boolean2, boolean3, bundle.getBoolean("didCreateAccount"), boolean1);
        }
        throw new IllegalArgumentException("Required argument \"didCreateAccount\" is missing and does not have an android:defaultValue");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackupFoundArgs)) {
            return false;
        }
        final BackupFoundArgs backupFoundArgs = (BackupFoundArgs)o;
        return this.hasInstantRestore == backupFoundArgs.hasInstantRestore && this.has3PR == backupFoundArgs.has3PR && this.didCreateAccount == backupFoundArgs.didCreateAccount && this.shouldPromptToSetUp3pr == backupFoundArgs.shouldPromptToSetUp3pr;
    }
    
    @Override
    public final int hashCode() {
        int result = this.hasInstantRestore ? 1 : 0;
        result = result * 31 + (this.has3PR ? 1 : 0);
        result = result * 31 + (this.didCreateAccount ? 1 : 0);
        return result * 31 + (this.shouldPromptToSetUp3pr ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        final boolean hasInstantRestore = this.hasInstantRestore;
        final boolean has3PR = this.has3PR;
        final boolean didCreateAccount = this.didCreateAccount;
        final boolean shouldPromptToSetUp3pr = this.shouldPromptToSetUp3pr;
        final StringBuilder sb = new StringBuilder();
        sb.append("BackupFoundFragmentArgs(hasInstantRestore=");
        sb.append(hasInstantRestore);
        sb.append(", has3PR=");
        sb.append(has3PR);
        sb.append(", didCreateAccount=");
        sb.append(didCreateAccount);
        sb.append(", shouldPromptToSetUp3pr=");
        sb.append(shouldPromptToSetUp3pr);
        sb.append(")");
        return sb.toString();
    }
}
