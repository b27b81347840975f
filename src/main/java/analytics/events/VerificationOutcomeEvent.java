/*
 * Verification outcome under label 25; passwordResultName turns the outcome into text once in the
 * constructor, and it is sent only through getProperties.
 */
package analytics.events;

import java.util.Map;

public final class VerificationOutcomeEvent extends AnalyticsEvent {
    public final Map properties4;

    public VerificationOutcomeEvent(int verificationOutcome) {
        super(25);

        if (verificationOutcome == 0) throw new NullPointerException("outcome");
        kotlin.Pair p = new kotlin.Pair("outcome", EventLabels.passwordResultName(verificationOutcome));
        this.properties4 = kotlin.collections.MapsKt.mapOf(p);
    }

    @Override
    public final Map getProperties() {
        return properties4;
    }
}
