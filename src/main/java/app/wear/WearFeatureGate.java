package app.wear;

import features.Feature;
import app.di.FeatureImpl;

public final class WearFeatureGate {
    public final Feature wearFeature;
    public final pj.e_2 handler;

    public WearFeatureGate(FeatureImpl wearFeature, pj.k_2 handler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wearFeature, "wearFeature");
        this.wearFeature = wearFeature;
        this.handler = handler;
    }

    /**
     * Returns null whenever the feature is disabled, so callers must handle null. The cast holds
     * because the constructor takes only FeatureImpl.
     */
    public final pj.e_2 getEnabledHandler() {
        return ((FeatureImpl) this.wearFeature).isEnabled() ? this.handler : null;
    }
}
