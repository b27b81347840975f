/*
 * Outcome event whose shared PARTIAL_SUCCESS instance sends "partial_success" under the outcome
 * key.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class PartialSuccessEvent extends StringOutcomeEvent {
    @NotNull
    public static final PartialSuccessEvent PARTIAL_SUCCESS = new PartialSuccessEvent("partial_success");

    public PartialSuccessEvent(String outcome) {
        super(outcome);
    }
}
