/*
 * Supplies a PointF for an integer index, defined by each implementation.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF getPoint(int i);
}
