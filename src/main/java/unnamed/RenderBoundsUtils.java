/*
 * Computes layout rectangles for a CoordinateSpace: its box within its parent, and its visible box
 * in window coordinates after clipping to the root. getTightBounds uses getRoot to find the
 * outermost space, then maps the clipped corners through localToWindow. Sizes and offsets are
 * packed longs, with the first value in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

public abstract class RenderBoundsUtils {
    /**
     * With a parent, returns the node's box in the parent's space; without one, returns a box at
     * the origin spanning the node's own size.
     */
    public static final BoundsRect getBounds(CoordinateSpace node) {
        CoordinateSpace parent = node.getParentCoordinates();
        if (parent != null) {
            return parent.localBoundingBoxOf(node, true);
        }

        long l = node.getSize();
        // Example: a size of 0x0000006400000032 unpacks to width 100 (high half) and height 50
        // (low half), giving the box (0, 0, 100, 50).
        return new BoundsRect(
                0.0F,
                0.0F,
                (int) (l >> 32),
                (int) (l & 0xFFFFFFFFL));
    }

    public static final BoundsRect getTightBounds(CoordinateSpace node) {
        CoordinateSpace root = RenderBoundsUtils.getRoot(node);

        // Width and height are the integer halves of the packed root size, converted to float.
        float width = (int) (root.getSize() >> 32);
        float height = (int) (root.getSize() & 0xFFFFFFFFL);
        BoundsRect nodeBounds = root.localBoundingBoxOf(node, true);

        // Clamp the node's bounds to the root's size
        float x0 = nodeBounds.left;
        // Example: a left edge of -10 with a root width of 40 clamps to 0, and a right edge of 55
        // clamps to 40.
        if (x0 < 0.0F) {
            x0 = 0.0F;
        }
        if (x0 > width) {
            x0 = width;
        }
        float y0 = nodeBounds.top;
        if (y0 < 0.0F) {
            y0 = 0.0F;
        }
        if (y0 > height) {
            y0 = height;
        }
        float x1 = nodeBounds.right;
        if (x1 < 0.0F) {
            x1 = 0.0F;
        }
        if (x1 > width) {
            x1 = width;
        }
        float y1 = nodeBounds.bottom;
        if (y1 < 0.0F) {
            y1 = 0.0F;
        }
        if (y1 > height) {
            y1 = height;
        }

        // An edge pair that collapses to zero width or height leaves nothing visible, so the
        // shared empty rectangle is returned before any mapping is done.
        if (x0 == x1 || y0 == y1) {
            return BoundsRect.ZERO;
        }

        // Map the four corners; each offset packs x in the high and y in the low 32 bits
        long point0 = root.localToWindow((long) Float.floatToRawIntBits(x0) << 32
                | Float.floatToRawIntBits(y0) & 0xFFFFFFFFL);
        long point1 = root.localToWindow((long) Float.floatToRawIntBits(x1) << 32
                | Float.floatToRawIntBits(y0) & 0xFFFFFFFFL);
        long point2 = root.localToWindow((long) Float.floatToRawIntBits(x1) << 32
                | Float.floatToRawIntBits(y1) & 0xFFFFFFFFL);
        long point3 = root.localToWindow((long) Float.floatToRawIntBits(x0) << 32
                | Float.floatToRawIntBits(y1) & 0xFFFFFFFFL);

        // Taking the minimum and maximum over all four mapped corners gives an axis-aligned box
        // even when the mapping moves the corners unevenly.
        float x0Point0 = Float.intBitsToFloat((int) (point0 >> 32));
        float x0Point1 = Float.intBitsToFloat((int) (point1 >> 32));
        float x0Point3 = Float.intBitsToFloat((int) (point3 >> 32));
        float x0Point2 = Float.intBitsToFloat((int) (point2 >> 32));

        float minX = Math.min(x0Point0, Math.min(x0Point1, Math.min(x0Point3, x0Point2)));
        float maxX = Math.max(x0Point0, Math.max(x0Point1, Math.max(x0Point3, x0Point2)));

        float y0Point0 = Float.intBitsToFloat((int) (point0 & 0xFFFFFFFFL));
        float y0Point1 = Float.intBitsToFloat((int) (point1 & 0xFFFFFFFFL));
        float y0Point3 = Float.intBitsToFloat((int) (point3 & 0xFFFFFFFFL));
        float y0Point2 = Float.intBitsToFloat((int) (point2 & 0xFFFFFFFFL));

        float y0Value = Math.min(y0Point0, Math.min(y0Point1, Math.min(y0Point3, y0Point2)));
        float y1Value = Math.max(y0Point0, Math.max(y0Point1, Math.max(y0Point3, y0Point2)));

        return new BoundsRect(minX, y0Value, maxX, y1Value);
    }

    public static final CoordinateSpace getRoot(CoordinateSpace coordinates) {
        // Walk up to the topmost parent
        CoordinateSpace root = coordinates;
        CoordinateSpace parent = coordinates.getParentCoordinates();
        while (parent != null) {
            root = parent;
            parent = root.getParentCoordinates();
        }

        LinkedCoordinates linked = null;
        // When the topmost space is a LinkedCoordinates, the result is the last one reached
        // through wrappedBy; a root of any other type is returned as found.
        if (root instanceof LinkedCoordinates) {
            linked = (LinkedCoordinates) root;
        }
        if (linked == null) {
            return root;
        }

        // Then follow the wrapping chain to its outermost element
        LinkedCoordinates outer = linked.wrappedBy;
        while (outer != null) {
            linked = outer;
            outer = linked.wrappedBy;
        }
        return linked;
    }
}
