/*
 * Abstract placement scope whose static helpers position child placeables. Each helper packs x and
 * y into one long and, in the relative methods, mirrors x for right-to-left layouts. It then
 * passes the clipped flag to clip-aware children and calls placeAt with the position plus the
 * child's placementOffset. Subclasses supply the layout direction and width.
 */
package unnamed;

public abstract class OffsetPlacer implements LayoutDensity {
    /**
     * Copied onto each ClipAwarePlaceable just before it is placed; other placeables ignore it.
     */
    public boolean clipped;

    public static final void clipIfNeeded(OffsetPlacer placer, PlaceableItem placeable) {
        if (placeable instanceof ClipAwarePlaceable) {
            ((ClipAwarePlaceable) placeable).setClipped(placer.clipped);
        }
    }

    public static void placeAtIntOffset(OffsetPlacer placer, PlaceableItem placeable, int x, int y) {
        clipIfNeeded(placer, placeable);
        // x in the high 32 bits, y in the low 32 bits
        long packed = (y & 0xFFFFFFFFL) | ((long) x << 32);
        placeable.placeAt(IntOffsets.plus(packed, placeable.placementOffset), 0.0f, null);
    }

    public static void placeAtLongOffset(OffsetPlacer placer, PlaceableItem placeable, long a) {
        clipIfNeeded(placer, placeable);
        placeable.placeAt(IntOffsets.plus(a, placeable.placementOffset), 0.0f, null);
    }

    public static void placeRelative(OffsetPlacer placer, PlaceableItem placeable, int x, int y) {
        long a = ((long) x << 32) | (y & 0xFFFFFFFFL);
        int offset;
        // Left-to-right layouts, and a scope of zero width, use x unchanged.
        if (placer.getLayoutDirection() == LayoutDirection.Ltr || placer.getWidth() == 0) {
            clipIfNeeded(placer, placeable);
            placeable.placeAt(IntOffsets.plus(a, placeable.placementOffset), 0.0f, null);
            return;
        }
        // Mirror the x coordinate for right-to-left layouts
        offset = (placer.getWidth() - placeable.width) - ((int) (a >> 32));
        // Example: with scope width 100, child width 30 and x=10, the new x is 60; y is kept from
        // the low half.
        a = (a & 0xFFFFFFFFL) | ((long) offset << 32);
        clipIfNeeded(placer, placeable);
        placeable.placeAt(IntOffsets.plus(a, placeable.placementOffset), 0.0f, null);
    }

    /**
     * Same as placeRelative but places with DefaultLayerBlock.
     */
    public static void placeRelativeWithDefaultLayer(OffsetPlacer placer, PlaceableItem placeable, int x, int y) {
        int flags = PlacementScopeDefaults.placementFlags;
        DefaultLayerBlock layerBlock = DefaultLayerBlock.INSTANCE;
        long a = ((long) x << 32) | (y & 0xFFFFFFFFL);
        int offset;
        if (placer.getLayoutDirection() == LayoutDirection.Ltr || placer.getWidth() == 0) {
            clipIfNeeded(placer, placeable);
            placeable.placeAt(IntOffsets.plus(a, placeable.placementOffset), 0.0f, layerBlock);
            return;
        }
        offset = (placer.getWidth() - placeable.width) - ((int) (a >> 32));
        a = (a & 0xFFFFFFFFL) | ((long) offset << 32);
        clipIfNeeded(placer, placeable);
        placeable.placeAt(IntOffsets.plus(a, placeable.placementOffset), 0.0f, layerBlock);
    }

    /**
     * Places at offset zero, so the child lands at its placementOffset alone, with the given layer
     * block.
     */
    public static void placeWithLayerBlock(OffsetPlacer placer, PlaceableItem placeable, Action1 layerBlock) {
        clipIfNeeded(placer, placeable);
        placeable.placeAt(IntOffsets.plus(0L, placeable.placementOffset), 0.0f, layerBlock);
    }

    public static void placeRelativeWithLayer(OffsetPlacer placer, PlaceableItem placeable, long a) {
        int flags = PlacementScopeDefaults.placementFlags;
        DefaultLayerBlock layerBlock = DefaultLayerBlock.INSTANCE;
        clipIfNeeded(placer, placeable);
        placeable.placeAt(IntOffsets.plus(a, placeable.placementOffset), 0.0f, layerBlock);
    }

    /**
     * Default answer is NaN for every line.
     */
    public float getAlignmentLine(AlignmentLineKey alignmentLine) {
        return Float.NaN;
    }

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getWidth();
}
