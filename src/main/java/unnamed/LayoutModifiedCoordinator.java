/*
 * Layout coordinator whose measuring is done by an intrinsic measure policy. measure and the four
 * intrinsic queries pass this coordinator and the wrapped one to that policy. Placement places
 * this layer, then the measure result's children. A lookahead delegate exists from construction
 * when the layout node has a lookahead root, or later through ensureLookaheadDelegate, and
 * alignment lines are read from it. When the owner shows layout bounds, drawing adds an outline
 * where this layer differs from the wrapped one.
 */
package unnamed;

public final class LayoutModifiedCoordinator extends NodeCoordinator {
    /**
     * One shared 1-pixel stroke paint, used by every instance to outline layout bounds.
     */
    public static final PaintHandle layoutBoundsPaint;
    public IntrinsicMeasurePolicy measureNode;
    public ModifierLookaheadDelegate alignmentLines;

    static {
        PaintHandle paint = Paints.create();
        int stable = Colors.stable;
        paint.setColor(Colors.boundsColor);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        layoutBoundsPaint = paint;
    }

    public LayoutModifiedCoordinator(LayoutNode layoutNode, IntrinsicMeasurePolicy intrinsicMeasurePolicy) {
        super(layoutNode);
        this.measureNode = intrinsicMeasurePolicy;
        // The lookahead delegate is created up front only when the node has a lookahead root.
        this.alignmentLines = layoutNode.lookaheadRoot != null ? new ModifierLookaheadDelegate(this) : null;
        // A policy whose node has kind bit 512 set is rejected at construction.
        if ((((LayoutNodeBase) intrinsicMeasurePolicy).node.kindSet & 512) != 0) {
            Errors.unsupported();
            throw null;
        }
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measureNode;
        NodeCoordinator nodeCoordinator = this.wrapped;
        // getClass() makes a null wrapped coordinator fail before the policy is called; the other
        // intrinsic queries and measure follow the same pattern.
        nodeCoordinator.getClass();
        return intrinsicMeasurePolicy.minIntrinsicHeight(this, nodeCoordinator, i);
    }

    @Override
    public final void ensureLookaheadDelegate() {
        // Creates the delegate lazily and keeps an existing one.
        if (this.alignmentLines == null) {
            this.alignmentLines = new ModifierLookaheadDelegate(this);
        }
    }

    @Override
    public final LookaheadDelegate getLookaheadDelegate() {
        return this.alignmentLines;
    }

    @Override
    public final LayoutNodeBase getTail() {
        return ((LayoutNodeBase) this.measureNode).node;
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        placeSelf(j, f, function1);
        // A shallow placement positions this layer only and does not call onPlaced or place the
        // children.
        if (!this.isShallowPlacing) {
            onPlaced();
            this.getMeasureResult().placeChildren();
            NodeCoordinator nodeCoordinator = this.wrapped;
            nodeCoordinator.getClass();
        }
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measureNode;
        NodeCoordinator nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return intrinsicMeasurePolicy.maxIntrinsicWidth(this, nodeCoordinator, i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadDelegate lookaheadDelegate = this.alignmentLines;
        // With a delegate, the value comes from its table, and Integer.MIN_VALUE marks a line it
        // does not have. Without one, the fallback calculation is used.
        if (lookaheadDelegate != null) {
            ObjectIntTable lineValues = lookaheadDelegate.alignmentLineValues;
            int index = lineValues.indexOf(alignmentLine);
            if (index >= 0) {
                return lineValues.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return AlignmentLineFallback.calculate(this, alignmentLine);
    }

    @Override
    public final void performDraw(DrawCanvas canvas, GraphicsLayer graphicsLayer) {
        NodeCoordinator nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        // The wrapped content is drawn first, so the bounds outline sits on top of it.
        nodeCoordinator.draw(canvas, graphicsLayer);
        if (((OwnerView) LayoutNodes.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            NodeCoordinator nodeCoordinator2 = this.wrapped;
            // The outline is drawn only when the wrapped coordinator exists and differs in size or
            // is offset from 0, so layers that exactly match their child add no extra rectangle.
            if (nodeCoordinator2 != null && (!IntSizes.equal(this.measuredSize, nodeCoordinator2.measuredSize) || !IntOffsets.equal(nodeCoordinator2.position, 0))) {
                float f = 0.5f;
                long j = this.measuredSize;
                // measuredSize packs width in the high 32 bits and height in the low 32. A 100 by
                // 40 layer gets a rectangle from (0.5, 0.5) to (99.5, 39.5), keeping the stroke
                // inside the pixels.
                canvas.drawRect(0.5f, 0.5f, ((int) (j >> 32)) - f, ((int) (j & 4294967295L)) - f, layoutBoundsPaint);
            }
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measureNode;
        NodeCoordinator nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return intrinsicMeasurePolicy.minIntrinsicWidth(this, nodeCoordinator, i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measureNode;
        NodeCoordinator nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        return intrinsicMeasurePolicy.maxIntrinsicHeight(this, nodeCoordinator, i);
    }

    @Override
    public final Placeable measure(long j) {
        // Constraints are stored before the policy measures, and onMeasured runs after the result
        // is set. The coordinator returns itself as the Placeable.
        setMeasurementConstraints(j);
        IntrinsicMeasurePolicy intrinsicMeasurePolicy = this.measureNode;
        NodeCoordinator nodeCoordinator = this.wrapped;
        nodeCoordinator.getClass();
        setMeasureResult(intrinsicMeasurePolicy.measure(this, nodeCoordinator, j));
        onMeasured();
        return this;
    }

    public final void updateMeasureNode(IntrinsicMeasurePolicy intrinsicMeasurePolicy) {
        // An equal policy is always accepted. A different policy with kind bit 512 set is not
        // stored.
        if (!intrinsicMeasurePolicy.equals(this.measureNode) && (((LayoutNodeBase) intrinsicMeasurePolicy).node.kindSet & 512) != 0) {
            Errors.unsupported();
            return;
        }
        this.measureNode = intrinsicMeasurePolicy;
    }
}
