/*
 * Describes a button click with an optional source label, a button name and extra properties; it
 * extends FirebaseEvent directly, so it has no int label and answers getParams with its own static
 * AppHelpers(0).
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import app.labels.AnalyticsLabel;
import org.jetbrains.annotations.NotNull;
import restore.AppHelpers;

import java.util.Map;

public final class ButtonClickEvent extends FirebaseEvent {
    public final AnalyticsLabel source;
    public final String buttonName;
    public final Map extraProperties;


    public ButtonClickEvent(AnalyticsLabel source, @NotNull String buttonName, @NotNull Map extraAmplitudeProperties) {
        super();
        // checkNotNullParameter throws on a null buttonName or map; source is not checked and may
        // be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraAmplitudeProperties, "extraAmplitudeProperties");
        this.source = source;
        this.buttonName = buttonName;
        // The map reference is stored as given.
        this.extraProperties = extraAmplitudeProperties;
    }

    public static final AppHelpers eventType = new AppHelpers(0);

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        return eventType;
    }
}
