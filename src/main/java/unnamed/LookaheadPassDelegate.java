/*
 * Holds the lookahead-pass state of one node coordinator: its measure result, packed measured
 * size, position and alignment lines. updateMeasureResult must store a result before
 * getMeasureResult, placeChildren or any placement runs, since those throw when no result is
 * stored. placeAt updates the position, notifies the node's lookahead delegate and invalidates on
 * a real move, then places children unless it is placing only for alignment. Parent and child are
 * found through the wrapping coordinator chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadPassDelegate extends LayoutPlaceable implements Measurable {
    /**
     * Created lazily on the first alignment-line change and reused afterwards; null means no lines
     * were ever recorded.
     */
    public LinkedHashMap alignmentLines;
    public ContentLayout measureResult;
    public final NodeCoordinator wrapper;
    public long position;
    public final LookaheadCoordinates scope;
    public final MeasurePassScope measurePassScope;

    public LookaheadPassDelegate(NodeCoordinator nodeCoordinator) {
        this.wrapper = nodeCoordinator;
        this.position = 0L;
        this.scope = new LookaheadCoordinates(this);
        this.measurePassScope = new MeasurePassScope();
    }

    public static final void updateMeasureResult(LookaheadPassDelegate lookaheadPassDelegate, ContentLayout contentLayout) {
        if (contentLayout != null) {
            // Example: a size value of 100 and a height of 50 pack to (100L << 32) | 50; the mask
            // keeps a negative height from spilling into the high half.
            int width = contentLayout.getSize();
            // width in the high 32 bits, height in the low 32 bits
            lookaheadPassDelegate.setMeasuredSize(contentLayout.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            lookaheadPassDelegate.setMeasuredSize(0L);
        }
        // Alignment lines are compared only when the result object changed and is non-null; a null
        // result keeps the old lines.
        if (!Objects2.areEqual(lookaheadPassDelegate.measureResult, contentLayout) && contentLayout != null) {
            Map map = lookaheadPassDelegate.alignmentLines;
            // Invalidation and copying happen only when the old or new line set is non-empty and
            // the two differ, so two empty sets cause no work.
            if (((map != null && !map.isEmpty()) || !contentLayout.getEntries().isEmpty()) && !Objects2.areEqual(contentLayout.getEntries(), lookaheadPassDelegate.alignmentLines)) {
                LookaheadDelegate lookaheadDelegate = lookaheadPassDelegate.wrapper.layoutNode.layoutDelegate.lookaheadDelegate;
                lookaheadDelegate.alignmentLines.invalidate();
                LinkedHashMap linkedHashMap = lookaheadPassDelegate.alignmentLines;
                if (linkedHashMap == null) {
                    linkedHashMap = new LinkedHashMap();
                    lookaheadPassDelegate.alignmentLines = linkedHashMap;
                }
                // The map is cleared and refilled in place, so it keeps its own copy of the
                // entries rather than the result's map.
                linkedHashMap.clear();
                linkedHashMap.putAll(contentLayout.getEntries());
            }
        }
        lookaheadPassDelegate.measureResult = contentLayout;
    }

    @Override
    public final LayoutNode getLayoutNode() {
        return this.wrapper.layoutNode;
    }

    @Override
    public final ContentLayout getMeasureResult() {
        ContentLayout contentLayout = this.measureResult;
        if (contentLayout != null) {
            return contentLayout;
        }
        // Thrown when this is called before updateMeasureResult has stored a non-null result.
        throw ExceptionUtilsKt.createException("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override
    public final LayoutPlaceable getParent() {
        NodeCoordinator nodeCoordinator = this.wrapper.wrappedBy;
        if (nodeCoordinator != null) {
            return nodeCoordinator.getLookahead();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final void replace() {
        placeAt(this.position, 0.0f, null);
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    public final void updatePosition(long newPosition) {
        // A repeated placement at the same offset skips the callback and the invalidation, but
        // still applies the measure result below.
        if (!OffsetMath.equal(this.position, newPosition)) {
            this.position = newPosition;
            NodeCoordinator nodeCoordinator = this.wrapper;
            LookaheadDelegate lookaheadDelegate = nodeCoordinator.layoutNode.layoutDelegate.lookaheadDelegate;
            if (lookaheadDelegate != null) {
                lookaheadDelegate.onPlacementChanged();
            }
            LayoutPlaceable.invalidateFromCoordinator(nodeCoordinator);
        }
        if (!this.isShallowPlacing) {
            applyMeasureResult(getMeasureResult());
        }
    }

    public final long positionIn(LookaheadPassDelegate ancestor, boolean excludeIgnored) {
        long offset = 0;
        LookaheadPassDelegate current = this;
        // Walks up through each wrapping coordinator's lookahead, summing positions; the
        // ancestor's own position is not added. Example: this node at offset A, under a parent at
        // offset B, with the grandparent as ancestor, gives A + B. The ancestor must lie on the
        // chain, otherwise the walk reaches a null and throws NullPointerException.
        while (!current.equals(ancestor)) {
            // With excludeIgnored set, nodes flagged ignoresOffset contribute nothing to the sum.
            if (!current.ignoresOffset || !excludeIgnored) {
                offset = OffsetMath.add(offset, current.position);
            }
            current = current.wrapper.wrappedBy.getLookahead();
            current.getClass();
        }
        return offset;
    }

    @Override
    public final float getFontScale() {
        return this.wrapper.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    @Override
    public final float getDensity() {
        return this.wrapper.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.wrapper.layoutNode.layoutDirection;
    }

    @Override
    public final LayoutPlaceable getChild() {
        NodeCoordinator nodeCoordinator = this.wrapper.wrapped;
        if (nodeCoordinator != null) {
            return nodeCoordinator.getLookahead();
        }
        return null;
    }

    @Override
    public final Object getParentData() {
        return this.wrapper.getParentData();
    }

    @Override
    public final Coordinates getCoordinates() {
        return this.scope;
    }

    @Override
    public final boolean hasMeasureResult() {
        if (this.measureResult != null) {
            return true;
        }
        return false;
    }

    @Override
    public final void placeAt(long newPosition, float zIndex, LayerBlock layerBlock) {
        updatePosition(newPosition);
        // When placing only for alignment, the position is updated but the children are not
        // placed.
        if (this.isPlacingForAlignment) {
            return;
        }
        placeChildren();
    }
}
