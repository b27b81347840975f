package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;

public final class FailureReasonEvent extends AnalyticsEvent {
    public final int reason;

    public FailureReasonEvent(int reason2) {
        super(2);

        if (reason2 == 0) throw new NullPointerException("reason");
        this.reason = reason2;
    }

    /**
     * Label 2. The raw reason int is stored and converted to its name only when attributes are
     * built.
     */
    @Override
    public final ManifestConfig getAttributes() {
        kotlin.Pair p = new kotlin.Pair("reason", EventLabels.addFailureReasonName(reason));
        return BundleBuilder.buildBundle(p);
    }
}
