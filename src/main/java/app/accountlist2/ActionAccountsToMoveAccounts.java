/*
 * Navigation directions to the move-accounts screen, carrying two integer positions that
 * getArguments stores in a new Bundle under adapter_position and scroll_to_position.
 */
package app.accountlist2;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.welsarix.duomobile.R;


public final class ActionAccountsToMoveAccounts implements NavDirections {
    public final int adapterPosition;
    public final int scrollToPosition;

    public ActionAccountsToMoveAccounts(int adapterPosition, int scrollToPosition) {
        this.adapterPosition = adapterPosition;
        this.scrollToPosition = scrollToPosition;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("adapter_position", this.adapterPosition);
        bundle.putInt("scroll_to_position", this.scrollToPosition);
        return bundle;
    }

    @Override
    public int getActionId() {
        // The id is read from resources on each call instead of being kept in a field, unlike the
        // reconnect directions.
        return R.id.action_accounts_to_move_accounts;
    }

    /**
     * Two instances are equal only when both positions match, so swapping the values gives a
     * different direction.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionAccountsToMoveAccounts)) {
            return false;
        }
        ActionAccountsToMoveAccounts actionAccountsToMoveAccounts = (ActionAccountsToMoveAccounts) obj;
        if (this.adapterPosition != actionAccountsToMoveAccounts.adapterPosition) {
            return false;
        }
        return this.scrollToPosition == actionAccountsToMoveAccounts.scrollToPosition;
    }

    /**
     * Integer.hashCode returns the value itself, so adapterPosition 2 and scrollToPosition 5 give
     * 2 * 31 + 5 = 67, while the swapped pair gives 5 * 31 + 2 = 157.
     */
    public int hashCode() {
        return Integer.hashCode(this.scrollToPosition)
                + Integer.hashCode(this.adapterPosition) * 31;
    }

    public String toString() {
        return new StringBuilder("ActionAccountsToMoveAccounts(adapterPosition=").append(this.adapterPosition)
                .append(", scrollToPosition=").append(this.scrollToPosition).append(")").toString();
    }
}
