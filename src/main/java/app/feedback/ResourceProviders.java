package app.feedback;

import android.content.Context;

import functions.Function0;
import runtime.KotlinHelpers;
import app.security.SecurityServiceFactory;

/**
 * Factories for storage, the default locale and the default time zone. The locale and time zone
 * factories read the system default on every call.
 */
public final class ResourceProviders {
    public final Function0 storageFactory;
    public final Function0 localeFactory;
    public final Function0 timeZoneFactory;

    public ResourceProviders(Context context) {
        SecurityServiceFactory security = new SecurityServiceFactory(context, 1);
        SystemDefaultSupplier locale = SystemDefaultSupplier.localeProvider;
        SystemDefaultSupplier timeZone = SystemDefaultSupplier.timeZoneProvider;
        KotlinHelpers.checkNotNullParameter(context, "context");
        this.storageFactory = security;
        this.localeFactory = locale;
        this.timeZoneFactory = timeZone;
    }
}
