/*
 * Navigation action that carries a NavigatableErrorMessage. getPosition returns a fixed resource
 * id for the action, and getArguments packs the message into a new Bundle under the key "message".
 * equals and hashCode depend only on the message, so two actions holding equal messages are
 * interchangeable.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.error.NavigatableErrorMessage;

import java.io.Serializable;

public final class ActionToPushClientResponseError implements ArgumentsProvider {
    public final NavigatableErrorMessage message;

    public ActionToPushClientResponseError(NavigatableErrorMessage message) {
        this.message = message;
    }

    @Override
    public int getPosition() {
        return R.id.action_to_push_client_response_error;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionToPushClientResponseError) {
                ActionToPushClientResponseError action = (ActionToPushClientResponseError) other;
                // Identity is checked first, then the type, and only then the message, so a
                // non-matching type returns false without comparing messages.
                if (this.message.equals(action.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();

        // The test is made on the declared class, not on the runtime object, so every instance
        // takes the same branch. Parcelable is preferred over Serializable, and a type that is
        // neither makes this method throw.
        if (Parcelable.class.isAssignableFrom(NavigatableErrorMessage.class)) {
            result.putParcelable("message", this.message);
        } else if (Serializable.class.isAssignableFrom(NavigatableErrorMessage.class)) {
            result.putSerializable("message", (Serializable) this.message);
        } else {
            throw new UnsupportedOperationException(NavigatableErrorMessage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }

        return result;
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        return "ActionToPushClientResponseError(message=" + this.message + ")";
    }
}
