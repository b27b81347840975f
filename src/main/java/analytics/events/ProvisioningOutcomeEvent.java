/*
 * Provisioning outcome under label 19; the outcome name is resolved once in the constructor and
 * sent as a property map, while attributes stay the inherited empty ManifestConfig.
 */
package analytics.events;

import java.util.Map;

public final class ProvisioningOutcomeEvent extends AnalyticsEvent {
    public final Map properties3;

    public ProvisioningOutcomeEvent(int provisioningOutcome) {
        super(19);

        // A zero outcome is rejected before any name lookup.
        if (provisioningOutcome == 0) throw new NullPointerException("outcome");
        kotlin.Pair p = new kotlin.Pair("outcome", EventLabels.confirmResultName(provisioningOutcome));
        this.properties3 = kotlin.collections.MapsKt.mapOf(p);
    }

    @Override
    public final Map getProperties() {
        return properties3;
    }
}
