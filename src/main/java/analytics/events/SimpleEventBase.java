/*
 * Base for events that carry only a label; every instance returns the same empty ManifestConfig.
 */
package analytics.events;

import app.analytics2.ManifestConfig;

public abstract class SimpleEventBase extends AnalyticsEvent {
    /**
     * One static ManifestConfig shared by every subclass instance; writing into it would change
     * the attributes of all simple events.
     */
    public static final ManifestConfig EMPTY_ATTRIBUTES = new ManifestConfig();
    public final ManifestConfig attributes2 = EMPTY_ATTRIBUTES;

    public SimpleEventBase(int functionalEventLabel) {
        super(functionalEventLabel);

        if (functionalEventLabel == 0) throw new NullPointerException("functionalEventLabel");
    }

    @Override
    public final ManifestConfig getAttributes() {
        return attributes2;
    }
}
