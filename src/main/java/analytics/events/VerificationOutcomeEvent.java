package analytics.events;

import java.util.Map;

public final class VerificationOutcomeEvent extends AnalyticsEvent {
    public final Map properties4;

    public VerificationOutcomeEvent(int verificationOutcome) {
        super(25);

        a6.g_2.t(verificationOutcome, "outcome");
        // Label 25. The outcome name is resolved once, at construction, through
        // passwordResultName.
        pj.g_2 p = new pj.g_2("outcome", EventLabels.passwordResultName(verificationOutcome));
        this.properties4 = og.a_2.e0(p);
    }

    @Override
    public final Map getProperties() {
        return properties4;
    }
}
