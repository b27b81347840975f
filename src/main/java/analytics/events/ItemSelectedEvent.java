/*
 * Records an item choice by name with a selected flag, extending FirebaseEvent directly with its
 * own static AppHelpers(2) as params provider.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.FirebaseEvent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import restore.AppHelpers;

public final class ItemSelectedEvent extends FirebaseEvent {
    public final String itemName;
    public final Boolean selected;


    public ItemSelectedEvent(@NotNull String itemName2, @Nullable Boolean selected2) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemName2, "itemName");
        this.itemName = itemName2;
        // selected is a nullable Boolean, so it holds true, false or no value; only itemName is
        // null-checked.
        this.selected = selected2;
    }

    public static final AppHelpers eventType = new AppHelpers(2);

    @Override
    public final AnalyticsPropertiesProvider getParams() {
        return eventType;
    }
}
