/*
 * Holds two fixed label lists and turns a list of lists into an insertion-ordered map from each
 * entry's first element to its second.
 */
package app.report;


import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;


public abstract class FieldLabels {
    public static final List<String> HEADER_LABELS = CollectionsKt.listOf(new String[]{"Integration", "Organization"});
    public static final List<String> DETAIL_LABELS = CollectionsKt.listOf(new String[]{"Username", "Location", "IP Address", "Time"});

    /** Maps the first element of each list with at least two elements to its second element. */
    public static final LinkedHashMap pairsToMap(List pairs) {
        Iterable iterable = pairs;
        Collection destination = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Entries shorter than two are skipped and elements after the second are ignored, so
            // ["Time","t","x"] maps Time to t. An element that is not a List throws
            // ClassCastException.
            if (((List) element).size() >= 2) {
                destination.add(element);
            }
        }
        List filtered = (List) destination;
        // Sizes the map for the filtered count, with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        LinkedHashMap map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator pairIterator = filtered.iterator();
        while (pairIterator.hasNext()) {
            List pair = (List) pairIterator.next();
            // A repeated key keeps its first position in the map but takes the later value.
            map.put(pair.get(0), pair.get(1));
        }
        return map;
    }
}
