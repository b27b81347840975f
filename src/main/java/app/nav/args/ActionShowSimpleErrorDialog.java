/*
 * Passes a title resource id and a message resource id to the action that opens a simple error
 * dialog. getArguments stores them under "titleId" and "messageId", and equals, hashCode and
 * toString use exactly those two ints.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

public final /* data */ class ActionShowSimpleErrorDialog implements NavDirections {
    public final int titleId;
    public final int messageId;

    public ActionShowSimpleErrorDialog(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", this.titleId);
        bundle.putInt("messageId", this.messageId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_show_simple_error_dialog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionShowSimpleErrorDialog)) {
            return false;
        }
        ActionShowSimpleErrorDialog actionShowSimpleErrorDialog = (ActionShowSimpleErrorDialog) other;
        return this.titleId == actionShowSimpleErrorDialog.titleId && this.messageId == actionShowSimpleErrorDialog.messageId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is titleId*31+messageId; titleId
        // 2 and messageId 5 give 67. Swapping the two ids generally changes the hash.
        return Integer.hashCode(this.messageId) + (Integer.hashCode(this.titleId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionShowSimpleErrorDialog(titleId=");
        sb.append(this.titleId);
        sb.append(", messageId=");
        return sb.append(this.messageId).append(")").toString();
    }
}
