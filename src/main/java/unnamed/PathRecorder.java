/*
 * Tracks the current pen point in lastX/lastY, and the start of the open subpath, while appending
 * each command to path. The constructor replays its source at once, so the path is complete on
 * return.
 */
package unnamed;

import android.graphics.Path;

// Records the commands replayed by a PathCommands source into an Android Path.
public final class PathRecorder implements PathCommandSink {
    public final Path path = new Path();
    public float lastX;
    public float lastY;
    /**
     * startX and startY change only in moveTo; lines and curves leave them as they are.
     */
    private float startX;
    private float startY;

    public PathRecorder(PathCommands drawable) {
        // A null source leaves the path empty and the point at 0,0.
        if (drawable == null) {
            return;
        }
        drawable.replay(this);
    }

    @Override
    public final void moveTo(float x, float y) {
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        startX = x;
        startY = y;
    }

    @Override
    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        path.quadTo(x1, y1, x2, y2);
        lastX = x2;
        lastY = y2;
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        lastX = x3;
        lastY = y3;
    }

    @Override
    public final void arcTo(
            float radiusX,
            float radiusY,
            float xAxisRotation,
            boolean largeArc,
            boolean sweep,
            float endX,
            float endY) {
        // The recorder passes itself as the sink, so whatever the helper emits through it lands in
        // path. lastX and lastY supply the arc's start point.
        ArcToBezier.appendArc(
                lastX,
                lastY,
                radiusX,
                radiusY,
                xAxisRotation,
                largeArc,
                sweep,
                endX,
                endY,
                this);
        // These are set after the helper returns, so the point ends exactly at the requested end.
        lastX = endX;
        lastY = endY;
    }

    @Override
    public final void close() {
        // Closing returns the current point to the start of the subpath.
        path.close();
        // For example, moveTo(1,2), lineTo(5,2), close() leaves lastX=1 and lastY=2.
        lastX = startX;
        lastY = startY;
    }
}
