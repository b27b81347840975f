/*
 * Describes a click on a call-to-action button; the constructor builds the event text and
 * properties once, and getParams hands them out through a fresh EventMapperAdapter of kind 0.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import app.restore3.CallToActionType;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class CtaClickedEvent extends FirebaseEvent {
    public final Map properties;
    public final String text;

    public CtaClickedEvent(@NotNull CallToActionType callToActionType, int buttonType) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callToActionType, "callToActionType");
        if (buttonType == 0) throw new NullPointerException("buttonType");

        String label = callToActionType.dismissLabel;
        String buttonTypeStr = EventLabels.ctaButtonName(buttonType);

        // For example, dismissLabel "Later" and a button name "close" give "Clicked Later close";
        // a null label yields "Clicked null close" through string concatenation.
        this.text = "Clicked " + label + " " + buttonTypeStr;
        // Without a label the properties are empty rather than holding a null "CTA Name".
        Map props = label == null ? (Map)kotlin.collections.MapsKt.emptyMap() :
                kotlin.collections.MapsKt.mapOf(new kotlin.Pair("CTA Name", label));
        this.properties = props;
    }

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        return new EventMapperAdapter(this, 0);
    }
}
