package app.helpers;

import android.os.Bundle;

import analytics.bundle.AnalyticsPropertiesProvider;
import app.analytics2.ParamsHolder;
import app.tags.CoroutineBuildersKt;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Params of the account-state keys (AccountStateKey.converter): a key is reported under its
 * constant name in lower case, e.g. HAS_DUO_ACCOUNT as "has_duo_account".
 */
public final class SecurityHelper implements AnalyticsPropertiesProvider {
    public static String getEntityKey(ParamsHolder key) {
        return ((Enum<?>) key).name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String getEventName(ParamsHolder entity) {
        return getEntityKey(entity);
    }

    @Override
    public String getScreenName(ParamsHolder entity) {
        return getEntityKey(entity);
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
