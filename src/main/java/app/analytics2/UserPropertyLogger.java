/*
 * Declares the calls for setting the user id and user properties, each returning a boolean, and a
 * call for logging an event.
 */
package app.analytics2;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;

public interface UserPropertyLogger {
    boolean setUserId(String str);

    boolean setUserProperty(AccountStateKey accountStateKey, StateOption stateOption);

    boolean setUserPropertyValues(AccountStateKey accountStateKey, String[] strArr);

    void logEvent(FirebaseEvent firebaseEvent);
}
