/*
 * Reads one shape from JSON into ShapeData made of cubic curves. map accepts the shape object bare
 * or wrapped in an array and collects the closed flag, the vertices and both tangent lists. It
 * then joins consecutive vertices with curves whose control points combine each vertex with its
 * tangent.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeKeyframeParser implements FloatResultMapper {
  public static final ShapeKeyframeParser INSTANCE = new ShapeKeyframeParser();
  /**
   * The order of names sets the selectName index: 0 the closed flag, 1 vertices, 2 in tangents, 3
   * out tangents.
   */
  public static final JsonNames NAMES = JsonNames.of("c", "v", "i", "o");

  @Override
  public Object map(JsonReader reader, float scale) {
    // 1: the shape is wrapped in an array
    if (reader.peek() == 1) {
      reader.beginArray();
    }
    reader.beginObject();

    List<PointF> vertices = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    boolean closed = false;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          vertices = JsonParsers.parsePoints(reader, scale);
          break;
        case 2:
          inTangents = JsonParsers.parsePoints(reader, scale);
          break;
        case 3:
          outTangents = JsonParsers.parsePoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // 2: the wrapping array ends
    if (reader.peek() == 2) {
      reader.endArray();
    }

    // All three lists are required; any missing key logs a warning and returns null instead of a
    // partial shape.
    if (vertices == null || inTangents == null || outTangents == null) {
      Logger.warning("Shape data was missing information.");
      return null;
    }

    if (vertices.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.emptyList());
    }

    int length = vertices.size();
    PointF initialPoint = vertices.get(0);
    List<CubicCurveData> curves = new ArrayList<>(length);
    // Curve i runs from vertex i − 1 to vertex i, using the previous vertex's out tangent and this
    // vertex's in tangent. Both tangent lists must be at least as long as vertices, or get throws
    // IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF vertex = vertices.get(i);
      PointF previousVertex = vertices.get(i - 1);

      PointF cp1 = previousVertex;
      PointF cp2 = vertex;

      PointF shapeCp1 = outTangents.get(i - 1);
      PointF shapeCp2 = inTangents.get(i);

      PointF point1 = Interpolation.interpolate(cp1, shapeCp1);
      PointF point2 = Interpolation.interpolate(cp2, shapeCp2);

      curves.add(new CubicCurveData(point1, point2, vertex));
    }
    // Closing adds one curve from the last vertex back to the first, so three vertices give two
    // curves when open and three when closed.
    if (closed) {
      PointF vertex = vertices.get(0);
      PointF previousVertex = vertices.get(length - 1);

      PointF cp1 = previousVertex;
      PointF cp2 = vertex;

      PointF shapeCp1 = outTangents.get(length - 1);
      PointF shapeCp2 = inTangents.get(0);

      PointF point1 = Interpolation.interpolate(cp1, shapeCp1);
      PointF point2 = Interpolation.interpolate(cp2, shapeCp2);

      curves.add(new CubicCurveData(point1, point2, vertex));
    }
    return new ShapeData(initialPoint, closed, curves);
  }
}
