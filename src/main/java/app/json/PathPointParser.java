/*
 * Stateless singleton that reads a scaled point by delegating to JsonValues.readPoint.
 */
package app.json;

import com.google.android.gms.internal.wearable.b0_2;

import reader.JsonReader;

public final class PathPointParser implements ValueParser {
  public static final PathPointParser INSTANCE = new PathPointParser();

  @Override
  public final Object parse(JsonReader reader, float scale) throws b0_2 {
    return JsonValues.readPoint(reader, scale);
  }
}
