/*
 * Path shape data: an optional start point, a closed flag and a list of curve points. The copying
 * constructor copies the list but keeps the caller's PointF, which later moveTo calls overwrite in
 * place; moveTo creates a new point only while none is set.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF startPoint;
    public boolean closed;
    public final ArrayList points;

    public final void moveTo(float x, float y) {
        if (startPoint == null) {
            startPoint = new PointF();
        }
        startPoint.set(x, y);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShapeData{");
        sb.append("numCurves=");
        sb.append(points.size());
        sb.append("closed=");
        return SharedHelpers.appendClosing(sb, closed, '}');
    }

    public ShapeData(PointF pointF, boolean z, List list) {
        startPoint = pointF;
        closed = z;
        points = new ArrayList(list);
    }

    public ShapeData() {
        points = new ArrayList();
    }
}
