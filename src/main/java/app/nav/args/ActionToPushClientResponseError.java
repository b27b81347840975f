/*
 * Carries up to four strings (title, message, link label, link address) for one navigation action
 * whose id is fixed at construction. getArguments puts all four in a Bundle, including nulls for
 * absent link values. Equality uses all four strings; hashing assumes title and message are
 * present but allows either link field to be null.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import com.welsarix.duomobile.R;
import kotlin.jvm.internal.Intrinsics;

public final class ActionToPushClientResponseError implements NavDirections {
    public final int actionId;
    /**
     * linkAddress and linkLabel may be null: hashCode maps each to 0 and equals compares with
     * Intrinsics.areEqual.
     */
    public final String linkAddress;
    public final String linkLabel;
    public final String message;
    public final String title;

    public ActionToPushClientResponseError(String title, String message, String linkLabel, String linkAddress) {
        this.title = title;
        this.message = message;
        this.linkLabel = linkLabel;
        this.linkAddress = linkAddress;
        // Always the same resource id, so it is left out of equals and hashCode.
        this.actionId = R.id.action_to_push_client_response_error;
    }

    @Override
    public final Bundle getArguments() {
        // Null link strings are still written, so the key is present in the Bundle with a null
        // value.
        Bundle result = new Bundle();
        result.putString("title", this.title);
        result.putString("message", this.message);
        result.putString("linkLabel", this.linkLabel);
        result.putString("linkAddress", this.linkAddress);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final int hashCode() {
        // title and message are dereferenced directly, so both must be non-null; the folding order
        // is title, message, label, address.
        int combined = (this.title.hashCode() * 31 + this.message.hashCode()) * 31;
        String label = this.linkLabel;
        // A null label contributes 0 before the next multiply by 31.
        int hashCode = (combined + (label == null ? 0 : label.hashCode())) * 31;
        String address = this.linkAddress;
        return hashCode + (address != null ? address.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionToPushClientResponseError(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", linkLabel=");
        sb.append(this.linkLabel);
        sb.append(", linkAddress=");
        return sb.append(this.linkAddress).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToPushClientResponseError)) {
            return false;
        }
        ActionToPushClientResponseError actionToPushClientResponseError = (ActionToPushClientResponseError) other;
        // All four strings use Intrinsics.areEqual, so nulls compare equal to nulls.
        return Intrinsics.areEqual(this.title, actionToPushClientResponseError.title) && Intrinsics.areEqual(this.message, actionToPushClientResponseError.message) && Intrinsics.areEqual(this.linkLabel, actionToPushClientResponseError.linkLabel) && Intrinsics.areEqual(this.linkAddress, actionToPushClientResponseError.linkAddress);
    }
}
