/*
 * Outcome event whose shared WRONG_CODE instance reports "wrong_code" under the outcome key.
 */
package analytics.events;

import org.jetbrains.annotations.NotNull;

public final class WrongCodeEvent extends StringOutcomeEvent {
    @NotNull
    public static final WrongCodeEvent WRONG_CODE = new WrongCodeEvent("wrong_code");

    public WrongCodeEvent(String outcome) {
        super(outcome);
    }
}
