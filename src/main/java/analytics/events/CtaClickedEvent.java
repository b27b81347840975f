package analytics.events;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import app.restore3.CallToActionType;
import com.google.android.gms.internal.measurement.k2_2;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class CtaClickedEvent extends FirebaseEvent {
    public final Map properties;
    public final String text;

    public CtaClickedEvent(@NotNull CallToActionType callToActionType, int buttonType) {
        super();
        ah.g_2.G(callToActionType, "callToActionType");
        a6.g_2.t(buttonType, "buttonType");

        String label = callToActionType.dismissLabel;
        String buttonTypeStr = k2_2.d(buttonType);

        // A null dismissLabel appears as "null" in the text, while the properties map stays empty.
        this.text = "Clicked " + label + " " + buttonTypeStr;
        Map props = label == null ? (Map)qj.w_2.a :
                og.a_2.e0(new pj.g_2("CTA Name", label));
        this.properties = props;
    }

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        // Creates a new adapter of kind 0 on each call.
        return new EventMapperAdapter(this, 0);
    }
}
