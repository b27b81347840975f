package analytics.events;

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
        ah.g_2.G(ctaType, "callToActionType");

        String label = ctaType.dismissLabel;
        // A null dismissLabel yields "Showed null".
        this.name = "Showed " + label;

        // screen_name is always "accounts", whatever the CTA type.
        pj.g_2 p = new pj.g_2("screen_name", "accounts");
        this.properties = og.a_2.e0(p);
    }

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        return new EventMapperAdapter(this, 1);
    }
}
