package analytics.events;

import java.util.Map;

public final class SetupOutcomeEvent extends AnalyticsEvent {
    public final Map properties2;

    public SetupOutcomeEvent(int setupOutcome) {
        super(21);

        a6.g_2.t(setupOutcome, "outcome");
        // Label 21. The outcome name is resolved once, at construction, through scanResultName.
        pj.g_2 p = new pj.g_2("outcome", EventLabels.scanResultName(setupOutcome));
        this.properties2 = og.a_2.e0(p);
    }

    @Override
    public final Map getProperties() {
        return properties2;
    }
}
