/*
 * Clamps and maps packed points between two frames and tests them against the text layout held in
 * bounds. A point is a long whose high 32 bits hold the x float and whose low 32 bits hold the y
 * float. clampToBounds limits a point to the overlap of the two frames. mapToTarget and
 * mapToSource convert a point between the frames only when both are attached, and toCellIndex and
 * isWithinBounds pass the mapped point to the layout's grid. sourceFrame starts null, so no
 * mapping happens until a caller sets it.
 */
package unnamed;

public final class FrameMapper {

    public Frame sourceFrame;
    public final TextLayoutResultHolder bounds;
    public Frame targetFrame;

    public FrameMapper(TextLayoutResultHolder bounds, final Frame targetFrame) {
        this.bounds = bounds;
        this.sourceFrame = null;
        this.targetFrame = targetFrame;
    }

    /**
     * The clip is the intersection of targetFrame with sourceFrame. It is FrameRect.EMPTY when
     * sourceFrame is unset or detached, or when targetFrame is null. Each axis is then clamped on
     * its own: for example, (3.5, 10) against left 0, right 5, top 0 and bottom 8 becomes (3.5,
     * 8).
     */
    public final long clampToBounds(long n) {
        FrameRect clip = null;
        if (sourceFrame != null) {
            if (sourceFrame.isAttached()) {
                if (targetFrame != null) {
                    clip = targetFrame.intersectWith(sourceFrame, true);
                }
            }
        }
        if (clip == null) {
            clip = FrameRect.EMPTY;
        }
        int x = (int) (n >> 32);
        float nx = Float.intBitsToFloat(x);
        if (nx < clip.left) {
            nx = clip.left;
        } else if (Float.intBitsToFloat(x) > clip.right) {
            nx = clip.right;
        }
        int y = (int) (n & 0xFFFFFFFFL);
        float ny = Float.intBitsToFloat(y);
        if (ny < clip.top) {
            ny = clip.top;
        } else if (Float.intBitsToFloat(y) > clip.bottom) {
            ny = clip.bottom;
        }
        return (long) Float.floatToRawIntBits(nx) << 32 | Float.floatToRawIntBits(ny) & 0xFFFFFFFFL;
    }

    /**
     * When b is true the point is clamped first, so positions outside the frame overlap resolve to
     * a cell at the nearest edge.
     */
    public final int toCellIndex(long l, final boolean b) {
        long l1 = l;
        if (b) {
            long i = clampToBounds(l);
            l1 = i;
        }
        long j = mapToTarget(l1);
        return bounds.grid.cellIndex(j);
    }

    /**
     * Clamps the point, maps it to the target, picks the row from y, and accepts the point only
     * when x lies between that row's minOf and maxOf, both inclusive.
     */
    public final boolean isWithinBounds(long l) {
        long j = mapToTarget(clampToBounds(l));
        int y = (int) (j & 0xFFFFFFFFL);
        float py = Float.intBitsToFloat(y);
        TextLayoutResultHolder textLayoutResultHolder = bounds;
        int rowIdx = textLayoutResultHolder.grid.rowOf(py);
        int x = (int) (j >> 32);
        float px = Float.intBitsToFloat(x);
        if (px >= textLayoutResultHolder.minOf(rowIdx)) {
            float z = Float.intBitsToFloat(x);
            float maxBoundary = textLayoutResultHolder.maxOf(rowIdx);
            if (z <= maxBoundary) {
                return true;
            }
        }
        return false;
    }

    public final long mapToTarget(long point) {
        // Maps only when both frames are attached; otherwise the point is returned unchanged
        if (sourceFrame == null || !sourceFrame.isAttached()) {
            return point;
        }
        if (targetFrame == null || !targetFrame.isAttached()) {
            return point;
        }
        return sourceFrame.mapPoint(targetFrame, point);
    }

    public final long mapToSource(long point) {
        // Maps only when both frames are attached; otherwise the point is returned unchanged
        if (sourceFrame == null || !sourceFrame.isAttached()) {
            return point;
        }
        if (targetFrame == null || !targetFrame.isAttached()) {
            return point;
        }
        return targetFrame.mapPoint(sourceFrame, point);
    }
}
