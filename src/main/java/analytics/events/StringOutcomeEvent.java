/*
 * Outcome events under label 20 that send their outcome string as the single "outcome" attribute;
 * the subclasses differ only in that string.
 */
package analytics.events;

import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;

public abstract class StringOutcomeEvent extends AnalyticsEvent {
    public final String outcome;

    public StringOutcomeEvent(@NotNull String outcome) {
        super(20);
        this.outcome = outcome;
    }

    @Override
    public final ManifestConfig getAttributes() {
        // A fresh ManifestConfig per call, so callers may add to it without affecting other
        // events.
        ManifestConfig b = new ManifestConfig();
        b.putString("outcome", outcome);
        return b;
    }
}
