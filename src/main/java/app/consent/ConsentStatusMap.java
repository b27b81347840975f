/*
 * Turns the enum values into a LinkedHashMap keyed by label, so a lookup goes from text such as
 * denied back to the constant.
 */
package app.consent;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

/**
 * Builds the lookup table from each status label to its status.
 */
public final class ConsentStatusMap extends Lambda implements Function0 {
    public static final ConsentStatusMap INSTANCE = new ConsentStatusMap(0);

    public ConsentStatusMap(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        ConsentStatus[] values = ConsentStatus.values();
        int mapCapacity = MapsKt.mapCapacity(values.length);
        // The floor of 16 applies whenever the computed capacity is smaller.
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (ConsentStatus consentStatus : values) {
            // Insertion order follows declaration order; a repeated label would keep the later
            // constant.
            linkedHashMap.put(consentStatus.label, consentStatus);
        }
        return linkedHashMap;
    }
}
