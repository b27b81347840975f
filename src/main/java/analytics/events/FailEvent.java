/*
 * Outcome event whose shared FAIL instance reports "fail" under the outcome key.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class FailEvent extends StringOutcomeEvent {
    @NotNull
    public static final FailEvent FAIL = new FailEvent("fail");

    public FailEvent(String outcome) {
        super(outcome);
    }
}
