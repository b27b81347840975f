/*
 * Holds five booleans and one nullable string for one fixed navigation action, typically built
 * through the mask factory startInstantRestore. getArguments writes all six under fixed keys;
 * equals and hashCode cover the same six fields. pkey is the only field that can be null, and
 * every method here accepts that.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class StartInstantRestore implements NavDirections {
    /**
     * Written under the snake_case key continue_with_3pr_if_available; the other five keys are
     * camelCase.
     */
    public final boolean continueWith3prIfAvailable;
    public final boolean didCreateAccount;
    public final boolean isAdmin;
    /**
     * May be null, for example when the factory's 0x4 mask bit is set; a null pkey is still stored
     * in the Bundle.
     */
    public final String pkey;
    public final boolean shouldPromptToSetUp3pr;
    public final boolean startedFromAccountCard;

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // Six keys in mixed styles; the reading side must use these exact strings.
        result.putBoolean("continue_with_3pr_if_available", this.continueWith3prIfAvailable);
        result.putBoolean("startedFromAccountCard", this.startedFromAccountCard);
        result.putString("pkey", this.pkey);
        result.putBoolean("isAdmin", this.isAdmin);
        result.putBoolean("shouldPromptToSetUp3pr", this.shouldPromptToSetUp3pr);
        result.putBoolean("didCreateAccount", this.didCreateAccount);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartInstantRestore)) {
            return false;
        }
        StartInstantRestore startInstantRestore = (StartInstantRestore) obj;
        // pkey uses Intrinsics.areEqual so that two nulls are equal; the booleans use ==.
        return this.continueWith3prIfAvailable == startInstantRestore.continueWith3prIfAvailable && this.startedFromAccountCard == startInstantRestore.startedFromAccountCard && Intrinsics.areEqual(this.pkey, startInstantRestore.pkey) && this.isAdmin == startInstantRestore.isAdmin && this.shouldPromptToSetUp3pr == startInstantRestore.shouldPromptToSetUp3pr && this.didCreateAccount == startInstantRestore.didCreateAccount;
    }

    @Override
    public final int getActionId() {
        return R.id.start_instant_restore;
    }

    @Override
    public final int hashCode() {
        // Folds all six fields in declaration order, each boolean counting as 0 or 1.
        int result = (this.continueWith3prIfAvailable ? 1 : 0) * 31;
        result = (result + (this.startedFromAccountCard ? 1 : 0)) * 31;
        String key = this.pkey;
        // A null pkey contributes 0. Example: all flags false and pkey null give a hash of 0.
        result = (result + (key == null ? 0 : key.hashCode())) * 31;
        result = (result + (this.isAdmin ? 1 : 0)) * 31;
        result = (result + (this.shouldPromptToSetUp3pr ? 1 : 0)) * 31;
        return result + (this.didCreateAccount ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "StartInstantRestore(continueWith3prIfAvailable=" + this.continueWith3prIfAvailable + ", startedFromAccountCard=" + this.startedFromAccountCard + ", pkey=" + this.pkey
                + ", isAdmin=" + this.isAdmin + ", shouldPromptToSetUp3pr=" + this.shouldPromptToSetUp3pr + ", didCreateAccount=" + this.didCreateAccount + ")";
    }

    /**
     * Argument order matches the field order used by equals, hashCode and getArguments.
     */
    public StartInstantRestore(boolean continueWith3prIfAvailable, boolean startedFromAccountCard, String pkey, boolean isAdmin, boolean shouldPromptToSetUp3pr, boolean didCreateAccount) {
        this.continueWith3prIfAvailable = continueWith3prIfAvailable;
        this.startedFromAccountCard = startedFromAccountCard;
        this.pkey = pkey;
        this.isAdmin = isAdmin;
        this.shouldPromptToSetUp3pr = shouldPromptToSetUp3pr;
        this.didCreateAccount = didCreateAccount;
    }
}
