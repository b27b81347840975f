/*
 * Keyframe whose motion between its start and end points follows a Path. The path is a straight
 * line, or a cubic curve when the base keyframe carries control offsets. The constructor copies
 * the base keyframe's values, interpolators and frames and builds the path immediately.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

public final class PathKeyframe extends Keyframe {
    public Path path;
    public final Keyframe keyframe;

    public PathKeyframe(AnimationState state, Keyframe baseKeyframe) {
        super(state, (PointF) baseKeyframe.startValue, (PointF) baseKeyframe.endValue, baseKeyframe.interpolator,
                baseKeyframe.inInterpolator, baseKeyframe.outInterpolator, baseKeyframe.startFrame,
                baseKeyframe.endFrame);
        this.keyframe = baseKeyframe;
        createPath();
    }

    /**
     * The path is built only when both points exist and differ. Otherwise path keeps whatever it
     * held, which is null after construction.
     */
    public final void createPath() {
        Object endValue = super.endValue;
        Object startValue = super.startValue;
        int samePoint;
        if (endValue != null && startValue != null) {
            PointF start = (PointF) startValue;
            PointF end = (PointF) endValue;
            if (start.equals(end.x, end.y)) {
                samePoint = 1;
            } else {
                samePoint = 0;
            }
        } else {
            samePoint = 0;
        }
        if (startValue != null) {
            Object currentEnd = super.endValue;
            if (currentEnd != null && samePoint == 0) {
                final PointF startPoint = (PointF) startValue;
                final PointF endPoint = (PointF) currentEnd;
                Keyframe baseKeyframe = this.keyframe;
                PointF forePoint = baseKeyframe.startPoint;
                PointF backPoint = baseKeyframe.endPoint;
                Matrix matrix = GeometryUtils.sharedMatrix;
                Path path2 = new Path();
                path2.moveTo(startPoint.x, startPoint.y);
                // A straight line is used when either control offset is missing or both offsets
                // have zero length.
                if (forePoint == null || backPoint == null || (forePoint.length() == 0.0f && backPoint.length() == 0.0f)) {
                    path2.lineTo(endPoint.x, endPoint.y);
                } else {
                    // Control points are offsets from their own ends. For example, start (0,0),
                    // end (10,0), forward (3,2) and back (-3,2) give control points (3,2) and
                    // (7,2).
                    path2.cubicTo(startPoint.x + forePoint.x, startPoint.y + forePoint.y, endPoint.x + backPoint.x, endPoint.y + backPoint.y, endPoint.x, endPoint.y);
                }
                this.path = path2;
            }
        }
    }
}
