/*
 * Supplies the PushDenialOutcome that a finished flow should act on.
 */
package app.flow3;

import app.push.ui.PushDenialOutcome;

public interface CompletedStateProvider {
    PushDenialOutcome completionAction();
}
