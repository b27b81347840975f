/*
 * Two small helpers: a one-based index lookup and an inclusive point-in-rectangle test.
 */
package unnamed;

public abstract class GeometryUtils2 {

  /**
   * Returns featureId + 1 for featureId 0 to 2, so 1 gives 2; any other input falls back to 1.
   */
  public static int lookupIndex(int featureId) {
    int[] values = {1, 2, 3};
    for (int i = 0; i < 3; i++) {
      int value = values[i];
      int index = value - 1;
      if (value == 0) {
        throw null;
      }
      if (index == featureId) {
        return value;
      }
    }

    return 1;
  }

  /**
   * The edges are inclusive, so a point on the border counts as inside.
   */
  public static final boolean containsPoint(FloatRect rect, float x, float y) {
    if (x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y) {
      return true;
    }

    return false;
  }
}
