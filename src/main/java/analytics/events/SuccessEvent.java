/*
 * Outcome event whose shared SUCCESS instance reports "success" under the outcome key.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class SuccessEvent extends StringOutcomeEvent {
    @NotNull
    public static final SuccessEvent SUCCESS = new SuccessEvent("success");

    public SuccessEvent(String outcome) {
        super(outcome);
    }
}
