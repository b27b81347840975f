/*
 * Base for events that carry an int label; all subclasses share one params provider and by default
 * report an empty property map and an empty ManifestConfig, which subclasses replace by overriding
 * getProperties or getAttributes.
 */
package analytics.events;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.ManifestConfig;
import restore.AppHelpers;

import java.util.Map;

public abstract class AnalyticsEvent extends app.analytics2.FirebaseEvent {
    /**
     * Because getParams is final, this single instance serves every subclass.
     */
    public static final AppHelpers eventTypeFactory = new AppHelpers(1);

    public final int label;
    public final Map properties = kotlin.collections.MapsKt.emptyMap();
    public final ManifestConfig attributes;

    public AnalyticsEvent(int functionalEventLabel) {
        super();

        // The label is an enum stored as ordinal + 1; 0 stands for null.
        if (functionalEventLabel == 0) throw new NullPointerException("functionalEventLabel");
        this.label = functionalEventLabel;
        // Each event gets its own ManifestConfig, so this default is never shared between events.
        this.attributes = new ManifestConfig();
    }

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        return eventTypeFactory;
    }

    public Map getProperties() {
        return properties;
    }

    public ManifestConfig getAttributes() {
        return attributes;
    }
}
