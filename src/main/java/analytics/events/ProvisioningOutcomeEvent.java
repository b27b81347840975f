package analytics.events;

import java.util.Map;

public final class ProvisioningOutcomeEvent extends AnalyticsEvent {
    public final Map properties3;

    public ProvisioningOutcomeEvent(int provisioningOutcome) {
        super(19);

        a6.g_2.t(provisioningOutcome, "outcome");
        // Label 19. The outcome name is resolved once, at construction, through confirmResultName.
        pj.g_2 p = new pj.g_2("outcome", EventLabels.confirmResultName(provisioningOutcome));
        this.properties3 = og.a_2.e0(p);
    }

    @Override
    public final Map getProperties() {
        return properties3;
    }
}
