/*
 * Holds the navigation arguments for the old-phone restore prompt, which are five booleans and an
 * optional pkey string, and builds them from a Bundle. fromBundle never throws for a missing key
 * because every absent key takes a default. An empty bundle gives continueWith3prIfAvailable true,
 * pkey null and every other flag false. equals, hashCode and toString cover all six fields, and
 * pkey is compared and hashed in a way that allows null.
 */
package restore;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class RestoreOldPhonePromptArgs implements NavArgs
{
    public final boolean continueWith3prIfAvailable;
    public final boolean startedFromAccountCard;
    /**
     * May be null, either because the key is missing or because the bundle maps it to null.
     */
    public final String pkey;
    public final boolean isAdmin;
    public final boolean shouldPromptToSetUp3pr;
    public final boolean didCreateAccount;
    
    public RestoreOldPhonePromptArgs(final boolean continueWith3prIfAvailable, final boolean startedFromAccountCard, final String pkey, final boolean isAdmin, final boolean shouldPromptToSetUp3pr, final boolean didCreateAccount) {
        this.continueWith3prIfAvailable = continueWith3prIfAvailable;
        this.startedFromAccountCard = startedFromAccountCard;
        this.pkey = pkey;
        this.isAdmin = isAdmin;
        this.shouldPromptToSetUp3pr = shouldPromptToSetUp3pr;
        this.didCreateAccount = didCreateAccount;
    }
    
    public static final RestoreOldPhonePromptArgs fromBundle(final Bundle bundle) {
        boolean boolean1;
        // A null bundle throws a NullPointerException here before any key is read.
        bundle.setClassLoader(RestoreOldPhonePromptArgs.class.getClassLoader());
        if (bundle.containsKey("continue_with_3pr_if_available")) {
            boolean1 = bundle.getBoolean("continue_with_3pr_if_available");
        }
        else {
            // continueWith3prIfAvailable is the only argument whose default is true.
            boolean1 = true;
        }
        boolean boolean2;
        if (bundle.containsKey("startedFromAccountCard")) {
            boolean2 = bundle.getBoolean("startedFromAccountCard");
        }
        else {
            boolean2 = false;
        }
        String string;
        if (bundle.containsKey("pkey")) {
            string = bundle.getString("pkey");
        }
        else {
            string = null;
        }
        boolean boolean3;
        if (bundle.containsKey("isAdmin")) {
            boolean3 = bundle.getBoolean("isAdmin");
        }
        else {
            boolean3 = false;
        }
        boolean boolean4;
        if (bundle.containsKey("shouldPromptToSetUp3pr")) {
            boolean4 = bundle.getBoolean("shouldPromptToSetUp3pr");
        }
        else {
            boolean4 = false;
        }
        boolean boolean5;
        if (bundle.containsKey("didCreateAccount")) {
            boolean5 = bundle.getBoolean("didCreateAccount");
        }
        else {
            boolean5 = false;
        }
        return new RestoreOldPhonePromptArgs(boolean1, boolean2, string, boolean3, boolean4, boolean5);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestoreOldPhonePromptArgs)) {
            return false;
        }
        final RestoreOldPhonePromptArgs restoreOldPhonePromptArgs = (RestoreOldPhonePromptArgs)o;
        // pkey is compared through Intrinsics.areEqual, which treats two nulls as equal, so two
        // instances with null pkeys and matching flags are equal.
        return this.continueWith3prIfAvailable == restoreOldPhonePromptArgs.continueWith3prIfAvailable && this.startedFromAccountCard == restoreOldPhonePromptArgs.startedFromAccountCard && Intrinsics.areEqual(this.pkey, restoreOldPhonePromptArgs.pkey) && this.isAdmin == restoreOldPhonePromptArgs.isAdmin && this.shouldPromptToSetUp3pr == restoreOldPhonePromptArgs.shouldPromptToSetUp3pr && this.didCreateAccount == restoreOldPhonePromptArgs.didCreateAccount;
    }
    
    @Override
    public final int hashCode() {
        int result = this.continueWith3prIfAvailable ? 1 : 0;
        result = result * 31 + (this.startedFromAccountCard ? 1 : 0);
        final String pkey = this.pkey;
        result = result * 31 + (pkey == null ? 0 : pkey.hashCode());
        result = result * 31 + (this.isAdmin ? 1 : 0);
        result = result * 31 + (this.shouldPromptToSetUp3pr ? 1 : 0);
        return result * 31 + (this.didCreateAccount ? 1 : 0);
    }
    
    @Override
    public final String toString() {
        final boolean continueWith3prIfAvailable = this.continueWith3prIfAvailable;
        final boolean startedFromAccountCard = this.startedFromAccountCard;
        final String pkey = this.pkey;
        final boolean isAdmin = this.isAdmin;
        final boolean shouldPromptToSetUp3pr = this.shouldPromptToSetUp3pr;
        final StringBuilder sb = new StringBuilder();
        sb.append("RestoreOldPhonePromptFragmentArgs(continueWith3prIfAvailable=");
        sb.append(continueWith3prIfAvailable);
        sb.append(", startedFromAccountCard=");
        sb.append(startedFromAccountCard);
        sb.append(", pkey=");
        // A null pkey is appended as the text null.
        sb.append(pkey);
        sb.append(", isAdmin=");
        sb.append(isAdmin);
        sb.append(", shouldPromptToSetUp3pr=");
        sb.append(shouldPromptToSetUp3pr);
        sb.append(", didCreateAccount=");
        sb.append(this.didCreateAccount);
        sb.append(")");
        return sb.toString();
    }
}
