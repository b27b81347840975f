/*
 * Describes the action into the account editor when an account is being created for the key pkey.
 * The constructor always sets isCreatingAccount to true, so every instance tells the destination
 * it is in creation mode, together with whether this is the first account of its type.
 * getArguments writes the string and both flags into a new Bundle, and the destination reads them
 * by key, not by order.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ActionToEditAccount implements NavDirections {
    public final String pkey;
    public final boolean isCreatingAccount;
    public final boolean isCreatingFirstAccountOfType;
    public final int actionId;

    public ActionToEditAccount(String pkey, boolean isCreatingFirstAccountOfType) {
        this.pkey = pkey;
        // This is not a constructor parameter: it is fixed to true for every instance.
        this.isCreatingAccount = true;
        this.isCreatingFirstAccountOfType = isCreatingFirstAccountOfType;
        this.actionId = R.id.action_to_edit_account;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("pkey", this.pkey);
        bundle.putBoolean("isCreatingFirstAccountOfType", this.isCreatingFirstAccountOfType);
        bundle.putBoolean("isCreatingAccount", this.isCreatingAccount);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToEditAccount)) {
            return false;
        }
        ActionToEditAccount actionToEditAccount = (ActionToEditAccount) other;
        // Compares pkey null-safely, then both flags. Because isCreatingAccount is always true, in
        // practice only pkey and the first-of-type flag can differ.
        return Intrinsics.areEqual(this.pkey, actionToEditAccount.pkey) && this.isCreatingAccount == actionToEditAccount.isCreatingAccount && this.isCreatingFirstAccountOfType == actionToEditAccount.isCreatingFirstAccountOfType;
    }

    @Override
    public final int hashCode() {
        // pkey is dereferenced here, so hashCode requires a non-null pkey even though equals
        // accepts null. The result is (pkey.hashCode()*31+1)*31+first, where the 1 comes from the
        // always-true isCreatingAccount and first is 1 or 0.
        int hashCode = this.pkey.hashCode() * 31;
        boolean creatingAccount = this.isCreatingAccount;
        int lastHash = 1;
        int creatingAccountHash = creatingAccount ? 1 : 0;
        if (creatingAccountHash != 0) {
            creatingAccountHash = 1;
        }
        int combined = (hashCode + creatingAccountHash) * 31;
        boolean creatingFirst = this.isCreatingFirstAccountOfType;
        if (!creatingFirst) {
            lastHash = creatingFirst ? 1 : 0;
        }
        return combined + lastHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToEditAccount(pkey=");
        sb.append(this.pkey);
        sb.append(", isCreatingAccount=");
        sb.append(this.isCreatingAccount);
        sb.append(", isCreatingFirstAccountOfType=");
        return sb.append(this.isCreatingFirstAccountOfType).append(")").toString();
    }
}
