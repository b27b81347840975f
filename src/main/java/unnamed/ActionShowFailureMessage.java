/*
 * Carries a messaging event and an account name as the arguments of the action whose id is
 * R.id.action_show_failure_message. getArguments packs both into a Bundle under the keys
 * "messageEvent" and "accountName". equals, hashCode and toString give the class value semantics
 * over the same two fields.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.inline_auth.TrustedEndpointsVerifyMessagingEvent;

import java.io.Serializable;

public final class ActionShowFailureMessage implements ArgumentsProvider {

    public final TrustedEndpointsVerifyMessagingEvent messageEvent;

    public final String accountName;

    public ActionShowFailureMessage(TrustedEndpointsVerifyMessagingEvent messageEvent, String str) {
        this.messageEvent = messageEvent;
        this.accountName = str;
    }

    @Override
    public final int getPosition() {
        return R.id.action_show_failure_message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionShowFailureMessage)) {
            return false;
        }
        ActionShowFailureMessage other = (ActionShowFailureMessage) obj;
        // The event is compared by reference, not with equals(), so two distinct but equal event
        // objects make the actions unequal.
        if (this.messageEvent != other.messageEvent) {
            return false;
        }
        if (!EntryMatcher.areEqual(this.accountName, other.accountName)) {
            return false;
        }
        return true;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The branch is picked from the event's declared class, not from the runtime value. If
        // that class is neither Parcelable nor Serializable, every call throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(TrustedEndpointsVerifyMessagingEvent.class)) {
            bundle.putParcelable("messageEvent", (Parcelable) (Object) this.messageEvent);
        } else if (Serializable.class.isAssignableFrom(TrustedEndpointsVerifyMessagingEvent.class)) {
            bundle.putSerializable("messageEvent", (Serializable) this.messageEvent);
        } else {
            throw new UnsupportedOperationException(TrustedEndpointsVerifyMessagingEvent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A null accountName is stored as a null string entry under its key.
        bundle.putString("accountName", this.accountName);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // A null messageEvent throws NullPointerException here, while a null accountName
        // contributes 0 to the hash.
        int hashCode = this.messageEvent.hashCode() * 31;
        String str = this.accountName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ActionShowFailureMessage(messageEvent=" + this.messageEvent + ", accountName=" + this.accountName + ")";
    }
}
