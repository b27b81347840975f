/*
 * Receives whatever passes AnalyticsEmitterImpl's consent gate, plus setEnabled each time
 * setAnalyticsEnabled gets past its early return.
 */
package app.analytics2;

import app.account.state.AccountStateKey;
import app.account.state.StateOption;

public interface AnalyticsObserver {
    void setEnabled(boolean enabled);
    void setUserId(String psid);
    void setUserProperty(AccountStateKey key, StateOption val);
    void setUserPropertyValues(AccountStateKey key, String[] vals);
    void logEvent(FirebaseEvent event);
}
