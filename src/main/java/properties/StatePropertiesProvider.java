package properties;

import android.os.Bundle;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.ParamsHolder;
import app.tags.CoroutineBuildersKt;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Params of the account-state values (StateHolder.registry): a value is reported under its
 * constant name in lower case, e.g. DUO_ONLY_ENABLED as "duo_only_enabled".
 */
public final class StatePropertiesProvider implements AnalyticsPropertiesProvider {
    @Override
    public String getEventName(ParamsHolder entity) {
        return ((Enum<?>) entity).name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getScreenName(ParamsHolder entity) {
        return getEventName(entity);
    }

    @Override
    public Bundle buildExtras(ParamsHolder entity) {
        return CoroutineBuildersKt.buildBundle(entity);
    }

    @Override
    public Map buildProperties(ParamsHolder entity) {
        CoroutineBuildersKt.checkEntity(entity);
        return MapsKt.emptyMap();
    }
}
