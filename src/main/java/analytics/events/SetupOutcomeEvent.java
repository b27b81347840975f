/*
 * Setup outcome under label 21; scanResultName turns the outcome into text once in the
 * constructor, and it is sent only through getProperties.
 */
package analytics.events;

import java.util.Map;

public final class SetupOutcomeEvent extends AnalyticsEvent {
    public final Map properties2;

    public SetupOutcomeEvent(int setupOutcome) {
        super(21);

        if (setupOutcome == 0) throw new NullPointerException("outcome");
        kotlin.Pair p = new kotlin.Pair("outcome", EventLabels.scanResultName(setupOutcome));
        this.properties2 = kotlin.collections.MapsKt.mapOf(p);
    }

    @Override
    public final Map getProperties() {
        return properties2;
    }
}
