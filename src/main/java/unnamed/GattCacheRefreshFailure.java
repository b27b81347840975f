/*
 * Singleton event whose name is gatt_cache_refresh_failure. Every instance is equal to every other
 * and all share one fixed hash code, so any instance works as the same key in sets and maps.
 */
package unnamed;

public final class GattCacheRefreshFailure extends NamedEvent implements AnalyticsEvent, LoggableEvent, ReportableEvent {
    public static final GattCacheRefreshFailure INSTANCE = new GattCacheRefreshFailure();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality, which keeps equals consistent with the constant hashCode.
        return other instanceof GattCacheRefreshFailure;
    }

    @Override
    public final String getName() {
        return "gatt_cache_refresh_failure";
    }

    @Override
    public final int hashCode() {
        return 1148214785;
    }

    @Override
    public final String toString() {
        return "GattCacheRefreshFailure";
    }
}
