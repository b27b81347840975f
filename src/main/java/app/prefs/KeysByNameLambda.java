/*
 * Function run once by SettingKey.keysByName that builds a map from each constant's preference
 * string to the constant itself, kept in declaration order.
 */
package app.prefs;

import java.util.LinkedHashMap;

public final class KeysByNameLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final KeysByNameLambda instance = new KeysByNameLambda(0);

  public KeysByNameLambda(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
    int value;

    SettingKey[] values = SettingKey.values();
    int length = values.length;
    // mapCapacity turns the constant count into an initial capacity that holds every entry without
    // resizing. Results below 16 are raised to 16.
    value = kotlin.collections.MapsKt.mapCapacity(length);
    if (value < 16) {
      value = 16;
    }
    LinkedHashMap linkedHashMap = new LinkedHashMap(value);

    // If two constants shared a string, the later one would replace the earlier in the map.
    for (int i = 0; i < length; i++) {
      SettingKey key = values[i];
      linkedHashMap.put(
          key.key,
          key
      );
    }

    return linkedHashMap;
  }
}
