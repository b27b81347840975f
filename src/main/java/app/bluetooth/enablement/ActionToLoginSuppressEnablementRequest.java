/*
 * Describes one navigation step to the login destination. It carries a single true flag that tells
 * the target not to ask for enablement again. NavigationAction builds it for its suppressed-login
 * step, and the navigation controller reads the action id and the argument bundle from it.
 */
package app.bluetooth.enablement;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import androidx.navigation.NavDirections;

public final class ActionToLoginSuppressEnablementRequest implements NavDirections {
    public final boolean suppressEnablementRequest;

    public ActionToLoginSuppressEnablementRequest() {
        // The only constructor fixes the flag to true, so every instance carries the same argument
        // and any two instances are equal.
        this.suppressEnablementRequest = true;
    }

    @Override
    public final Bundle getArguments() {
        // A new bundle is built on every call; the key string is the argument name the destination
        // looks the flag up by.
        Bundle bundle = new Bundle();
        bundle.putBoolean("suppressEnablementRequest", this.suppressEnablementRequest);
        return bundle;
    }

    @Override
    public final int getActionId() {
        // Destination id that goes with the bundle built in getArguments().
        return R.id.action_to_login_suppress_enablement_request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionToLoginSuppressEnablementRequest) && this.suppressEnablementRequest == ((ActionToLoginSuppressEnablementRequest) obj).suppressEnablementRequest;
    }

    @Override
    public final int hashCode() {
        // Yields 1 for true and 0 for false, which agrees with equals comparing only the flag.
        int i = this.suppressEnablementRequest ? 1 : 0;
        return this.suppressEnablementRequest ? 1 : i;
    }

    @Override
    public final String toString() {
        return "ActionToLoginSuppressEnablementRequest(suppressEnablementRequest=" + this.suppressEnablementRequest + ")";
    }
}
