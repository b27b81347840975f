/*
 * Carries an error dialog's text to the action that opens that dialog: a title, a message, and an
 * optional link label and link address. The action id is fixed in the constructor and returned by
 * getActionId. getArguments copies the four strings into a new Bundle under keys equal to the
 * field names. equals compares the four strings null-safely and leaves actionId out, because it is
 * the same for every instance.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class ActionShowErrorMessageDialog implements NavDirections {
    public final String title;
    public final String message;
    public final String linkLabel;
    public final String linkAddress;
    public final int actionId;

    public ActionShowErrorMessageDialog(String title, String message, String linkLabel, String linkAddress) {
        this.title = title;
        this.message = message;
        this.linkLabel = linkLabel;
        this.linkAddress = linkAddress;
        // Set once here rather than read in getActionId, and every instance gets the same value.
        this.actionId = R.id.action_show_error_message_dialog;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putString("message", this.message);
        bundle.putString("linkLabel", this.linkLabel);
        bundle.putString("linkAddress", this.linkAddress);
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
        if (!(other instanceof ActionShowErrorMessageDialog)) {
            return false;
        }
        ActionShowErrorMessageDialog actionShowErrorMessageDialog = (ActionShowErrorMessageDialog) other;
        // Intrinsics.areEqual compares with equals but treats two nulls as equal, so a dialog
        // without a link matches another dialog without a link.
        return Intrinsics.areEqual(this.title, actionShowErrorMessageDialog.title) && Intrinsics.areEqual(this.message, actionShowErrorMessageDialog.message) && Intrinsics.areEqual(this.linkLabel, actionShowErrorMessageDialog.linkLabel) && Intrinsics.areEqual(this.linkAddress, actionShowErrorMessageDialog.linkAddress);
    }

    @Override
    public final int hashCode() {
        // title and message are dereferenced directly, so hashCode needs both to be non-null. A
        // null linkLabel or linkAddress counts as 0 instead, which matches equals treating two
        // null links as equal.
        int messageHash = (this.title.hashCode() * 31 + this.message.hashCode()) * 31;
        String label = this.linkLabel;
        int hashCode = (messageHash + (label != null ? label.hashCode() : 0)) * 31;
        String address = this.linkAddress;
        return hashCode + (address != null ? address.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionShowErrorMessageDialog(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", linkLabel=");
        sb.append(this.linkLabel);
        sb.append(", linkAddress=");
        return sb.append(this.linkAddress).append(")").toString();
    }
}
