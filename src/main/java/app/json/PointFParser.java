/*
 * Parses a point scaled by the given factor, choosing the method by the next token kind. Two kinds
 * are delegated to JsonValues.readPoint, a third reads two numbers directly, and any other kind
 * throws.
 */
package app.json;

import android.graphics.PointF;

import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.wearable.b0_2;

import reader.JsonReader;

public final class PointFParser implements ValueParser {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public final Object parse(JsonReader reader, float scale) throws b0_2 {
    int peek = reader.peek();
    if (peek == 1) {
      return JsonValues.readPoint(reader, scale);
    } else if (peek == 3) {
      return JsonValues.readPoint(reader, scale);
    } else if (peek == 7) {
      // Each coordinate is read as a double, narrowed to float and multiplied by scale, so 2.5
      // with scale 2 gives 5.
      PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      // Skip any values left after the two coordinates.
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(k2_2.B(peek)));
    }
  }
}
