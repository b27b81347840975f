package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import com.google.android.gms.internal.measurement.k2_2;

public final class FailureReasonEvent extends AnalyticsEvent {
    public final int reason;

    public FailureReasonEvent(int reason2) {
        super(2);

        a6.g_2.t(reason2, "reason");
        this.reason = reason2;
    }

    /**
     * Label 2. The raw reason int is stored and converted through k2_2.e only when attributes are
     * built.
     */
    @Override
    public final ManifestConfig getAttributes() {
        pj.g_2 p = new pj.g_2("reason", k2_2.e(reason));
        return BundleBuilder.buildBundle(p);
    }
}
