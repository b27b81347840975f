/*
 * Maps lower-cased keys of the form first-second-name to string values, keeping insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class QualifierMap {
    public final LinkedHashMap map;

    public QualifierMap() {
        this.map = new LinkedHashMap();
    }

    public QualifierMap(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
    }

    public void putEntry(String first, String second, QualifierKey qualifierKey, String value) {
        qualifierKey.getClass();
        value.getClass();
        String string = first + "-" + second + "-" + qualifierKey.name;
        Locale locale = Locale.US;
        locale.getClass();
        // Locale.US keeps lower-casing independent of the device language. Example: "En", "US" and
        // the name "Title" give "en-us-title"; a repeated key replaces the value in its original
        // position.
        String lowerCase = string.toLowerCase(locale);
        lowerCase.getClass();
        this.map.put(lowerCase, value);
    }
}
