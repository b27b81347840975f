/*
 * A path made of a start point, a closed flag and a list of curves. The list constructor copies
 * the given list into a new ArrayList, so later changes to the argument don't reach curves. The
 * empty constructor starts with no curves and a null initialPoint. addPoint moves the start point,
 * creating it on first use.
 */
package app.shape.model;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData
{
    public final ArrayList curves;
    public PointF initialPoint;
    public boolean closed;

    public ShapeData(final PointF initialPoint, final boolean closed, final List list) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        this.curves = new ArrayList(list);
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }

    public final void addPoint(final float n, final float n2) {
        if (this.initialPoint == null) {
            this.initialPoint = new PointF();
        }
        // set reuses an existing PointF, so anyone holding initialPoint sees the new coordinates.
        this.initialPoint.set(n, n2);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ShapeData{numCurves=");
        sb.append(this.curves.size());
        sb.append("closed=");
        sb.append(this.closed);
        sb.append('}');
        return sb.toString();
    }
}
