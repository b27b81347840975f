/*
 * Exposes the Lazy handler only while the wear feature reports enabled.
 */
package app.wear;

import app.di.Feature;
import app.di.FeatureImpl;

import kotlin.Lazy;

public final class WearFeatureGate {
    public final Feature wearFeature;
    public final Lazy handler;

    public WearFeatureGate(FeatureImpl wearFeature, Lazy handler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wearFeature, "wearFeature");
        this.wearFeature = wearFeature;
        this.handler = handler;
    }

    /**
     * Checked on every call, so the result can change between calls. It is null while the feature
     * is off, so callers must handle null.
     */
    public final Lazy getEnabledHandler() {
        return ((FeatureImpl) this.wearFeature).isEnabled() ? this.handler : null;
    }
}
