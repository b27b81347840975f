/*
 * Insertion-ordered parameter map, either empty or filled from a ParameterSet's map through
 * copyToLinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParameterMap {
    public final LinkedHashMap entries;

    public ParameterMap() {
        this.entries = new LinkedHashMap();
    }

    public ParameterMap(ParameterSet parameters) {
        this.entries = MapFactoryKt.copyToLinkedHashMap(parameters.map);
    }
}
