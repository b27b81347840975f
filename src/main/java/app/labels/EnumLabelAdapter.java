package app.labels;

import android.os.Bundle;

import java.util.Map;

import kotlin.collections.MapsKt;
import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.ParamsHolder;
import app.tags.CoroutineBuildersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Analytics properties shared by the enum labels: kind 0 serves FeatureLabel, kind 1 ToggleLabel.
 */
public final class EnumLabelAdapter implements AnalyticsPropertiesProvider {
    /**
     * 0 and 1 are the label adapters for FeatureLabel and ToggleLabel.
     */
    public final int kind;

    public EnumLabelAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle buildExtras(ParamsHolder ParamsHolder) {
        // Kind 0 casts to FeatureLabel and every other kind to ToggleLabel. Passing the other enum
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CoroutineBuildersKt.buildBundle((FeatureLabel) ParamsHolder);
            default:
                return CoroutineBuildersKt.buildBundle((ToggleLabel) ParamsHolder);
        }
    }

    @Override
    public Map buildProperties(ParamsHolder ParamsHolder) {
        // Properties are always the shared empty map; only the entity check runs.
        Map empty = MapsKt.emptyMap();
        switch (this.kind) {
            case 0:
                CoroutineBuildersKt.checkEntity((FeatureLabel) ParamsHolder);
                return empty;
            default:
                CoroutineBuildersKt.checkEntity((ToggleLabel) ParamsHolder);
                return empty;
        }
    }

    @Override
    public String getEventName(ParamsHolder ParamsHolder) {
        // The event name is always the Amplitude name of the enum constant.
        switch (this.kind) {
            case 0:
                FeatureLabel featureLabel = (FeatureLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(featureLabel, "entity");
                return featureLabel.amplitudeName;
            default:
                ToggleLabel toggleLabel = (ToggleLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(toggleLabel, "entity");
                return toggleLabel.amplitudeName;
        }
    }

    @Override
    public String getScreenName(ParamsHolder ParamsHolder) {
        // The screen name is always the Firebase name of the enum constant.
        switch (this.kind) {
            case 0:
                FeatureLabel featureLabel = (FeatureLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(featureLabel, "entity");
                return featureLabel.firebaseName;
            default:
                ToggleLabel toggleLabel = (ToggleLabel) ParamsHolder;
                Intrinsics.checkNotNullParameter(toggleLabel, "entity");
                return toggleLabel.firebaseName;
        }
    }
}
