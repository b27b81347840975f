/*
 * Serves CtaClickedEvent and CtaShownEvent through one AnalyticsPropertiesProvider: adapterKind 0
 * handles a CtaClickedEvent and any other value a CtaShownEvent. Each method casts the incoming
 * holder to that type, checks it for null, then returns data from the stored entity rather than
 * from the holder. The two event classes create a new adapter on each getParams call, passing
 * themselves with 0 or 1, so kind and entity match there.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import analytics.bundle.AnalyticsPropertiesProvider;
import android.os.Bundle;
import app.analytics2.FirebaseEvent;
import app.analytics2.ParamsHolder;

import java.util.Map;

public final class EventMapperAdapter implements AnalyticsPropertiesProvider {
    public final int adapterKind;
    public final FirebaseEvent entity;

    public EventMapperAdapter(FirebaseEvent entity, int adapterKind) {
        this.adapterKind = adapterKind;
        this.entity = entity;

    }


    @Override
    public final Map buildProperties(ParamsHolder paramsHolder) {
        switch(adapterKind) {
        case 0:
            // A holder of the wrong type throws ClassCastException here, before the null check
            // runs.
            CtaClickedEvent typedParams0 = (CtaClickedEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams0, "entity");
            // Returns the map built in the CtaClickedEvent constructor: either empty or "CTA Name"
            // mapped to the label.
            return (((CtaClickedEvent)this.entity).properties);
        default:
            CtaShownEvent typedParams1 = (CtaShownEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams1, "entity");
            return (((CtaShownEvent)this.entity).properties);
        }
    }

    @Override
    public final String getEventName(ParamsHolder paramsHolder) {
        switch(adapterKind) {
        case 0:
            CtaClickedEvent typedParams0 = (CtaClickedEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams0, "entity");
            // The text built at construction, such as "Clicked Later close".
            return ((CtaClickedEvent)this.entity).text;

        default:
            CtaShownEvent typedParams1 = (CtaShownEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams1, "entity");
            return ((CtaShownEvent)this.entity).name;
        }
    }

    @Override
    public final String getScreenName(ParamsHolder paramsHolder) {
        switch(adapterKind) {
        case 0:
            CtaClickedEvent typedParams0 = (CtaClickedEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams0, "entity");
            // Neither kind supplies a screen name.
            return null;

        default:
            CtaShownEvent typedParams1 = (CtaShownEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams1, "entity");
            return null;
        }
    }

    @Override
    public final Bundle buildExtras(ParamsHolder paramsHolder) {
        switch(adapterKind) {
        case 0:
            CtaClickedEvent typedParams0 = (CtaClickedEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams0, "entity");
            // Both kinds answer with a new empty Bundle, so no extras are sent.
            return new Bundle();

        default:
            CtaShownEvent typedParams1 = (CtaShownEvent)paramsHolder;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typedParams1, "entity");
            return new Bundle();
        }
    }

}
