/*
 * Marks a call-to-action being shown; its name is "Showed " plus the dismissLabel, and getParams
 * exposes name and properties through an EventMapperAdapter of kind 1.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import app.restore3.CallToActionType;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class CtaShownEvent extends FirebaseEvent {
    public final Map properties;
    public final String name;

    public CtaShownEvent(@NotNull CallToActionType ctaType) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctaType, "callToActionType");

        String label = ctaType.dismissLabel;
        this.name = "Showed " + label;

        kotlin.Pair p = new kotlin.Pair("screen_name", "accounts");
        // The properties hold only screen_name "accounts", whatever the call-to-action type.
        this.properties = kotlin.collections.MapsKt.mapOf(p);
    }

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        return new EventMapperAdapter(this, 1);
    }
}
