/*
 * Gives analytics events value semantics and a readable text form, both based on what their params
 * provider reports: screen name, event name, extras bundle and properties map. Equality compares
 * all four. The hash code covers all but the extras. toString joins a screen part and an event
 * part, and either part may be missing.
 */
package app.analytics2;

import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class FirebaseEvent implements ParamsHolder {
    // Formats the map as "{key=value, ...}" with entries sorted for Locale.US.
    public static String formatParams(Map map) {
        Iterable iterable = (Iterable) map.entrySet();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            arrayList.add(entry.getKey() + "=" + entry.getValue());
        }
        Collator collator = Collator.getInstance(Locale.US);
        Intrinsics.checkNotNullExpressionValue(collator, "getInstance(Locale.US)");
        // The -1 limit means no truncation, so the ... marker never appears. For {b=2, a=1} the
        // result is {a=1, b=2}.
        return "{" + CollectionsKt.joinToString(CollectionsKt.sortedWith(arrayList, collator), ", ", "", "", -1, "...", null) + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FirebaseEvent)) {
            return false;
        }
        ParamsHolder paramsHolder = (ParamsHolder) obj;
        Object screenName = paramsHolder.getParams().getScreenName(paramsHolder);
        if (screenName == null) {
            screenName = null;
        }
        Object screenName2 = getParams().getScreenName(this);
        if (!Intrinsics.areEqual(screenName, screenName2 != null ? screenName2 : null)) {
            return false;
        }
        Object eventName = paramsHolder.getParams().getEventName(paramsHolder);
        if (eventName == null) {
            eventName = null;
        }
        Object eventName2 = getParams().getEventName(this);
        if (!Intrinsics.areEqual(eventName, eventName2 != null ? eventName2 : null)) {
            return false;
        }
        BaseBundle baseBundleBuildExtras = getParams().buildExtras(this);
        BaseBundle baseBundleBuildExtras2 = paramsHolder.getParams().buildExtras(paramsHolder);
        // Comparing sizes first lets the loop below check only this event's keys.
        if (baseBundleBuildExtras.size() != baseBundleBuildExtras2.size()) {
            return false;
        }
        Iterator it = baseBundleBuildExtras.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // Bundle.get returns null for an absent key, so a key missing from the other bundle
            // compares as null.
            if (!Intrinsics.areEqual(baseBundleBuildExtras.get(key), baseBundleBuildExtras2.get(key))) {
                return false;
            }
        }
        // Properties are compared with Map equals, so entry order does not matter.
        return Intrinsics.areEqual(paramsHolder.getParams().buildProperties(paramsHolder), getParams().buildProperties(this));
    }

    @Override
    public int hashCode() {
        // Extras are left out. This stays consistent with equals, because equal events also match
        // on these three values.
        return Objects.hash(getParams().getScreenName(this), getParams().getEventName(this), getParams().buildProperties(this));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Object screenName = getParams().getScreenName(this);
        if (screenName != null) {
            Object screenName3 = getParams().getScreenName(this);
            sb.append("F: " + screenName3 + " { ");
            // Extras keep the bundle's own key order, while the properties part below is sorted by
            // formatParams.
            Bundle bundleBuildExtras = getParams().buildExtras(this);
            Set<String> setKeySet = bundleBuildExtras.keySet();
            Intrinsics.checkNotNullExpressionValue(setKeySet, "keySet()");
            sb.append(CollectionsKt.joinToString(CollectionsKt.toList(setKeySet), ", ", "", "", -1, "...", key -> key + "=" + bundleBuildExtras.get(key)));
            sb.append(" }");
        }
        Object eventName = getParams().getEventName(this);
        if (eventName != null) {
            // When the screen name is null, only the event part appears, with no leading
            // separator.
            if (sb.length() > 0) {
                // For screen Home with extra id=5 and event tap with properties {x=1}, the result
                // is F: Home { id=5 } / A: tap {x=1}.
                sb.append(" / ");
            }
            Object eventName3 = getParams().getEventName(this);
            sb.append("A: " + eventName3 + " ");
            sb.append(formatParams(getParams().buildProperties(this)));
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply {\n\u2026\n      }\n    }.toString()");
        return string;
    }
}
