/*
 * Bundles three zero-argument factories: a security-service factory built from the context, and
 * shared suppliers of the current default locale and time zone.
 */
package app.feedback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.security.SecurityServiceFactory;

public final class ResourceProviders {
    public final Function0 storageFactory;
    public final Function0 localeFactory;
    public final Function0 timeZoneFactory;

    public ResourceProviders(Context context) {
        // Built with the argument 1; the locale and time-zone entries are shared static instances,
        // so every holder gets the same supplier objects.
        SecurityServiceFactory security = new SecurityServiceFactory(context, 1);
        SystemDefaultSupplier locale = SystemDefaultSupplier.localeProvider;
        SystemDefaultSupplier timeZone = SystemDefaultSupplier.timeZoneProvider;
        Intrinsics.checkNotNullParameter(context, "context");
        this.storageFactory = security;
        this.localeFactory = locale;
        this.timeZoneFactory = timeZone;
    }
}
