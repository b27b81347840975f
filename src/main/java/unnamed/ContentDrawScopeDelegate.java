/*
 * Content draw scope that forwards drawing primitives and unit conversions to its CanvasDrawer and
 * adds the logic for drawing a node and whatever follows it. drawDirect points the drawer's
 * context at a given canvas, size, density, direction and layer, draws one node and then puts the
 * old values back. drawContent, called from inside such a draw, finds the next draw nodes in the
 * chain and draws each through the owner's shared scope. When none is left, it hands the canvas to
 * a coordinator instead. The content field records the node being drawn, which is how drawContent
 * knows where to continue.
 */
package unnamed;

public final class ContentDrawScopeDelegate implements ContentDrawer {
    /**
     * Holds the draw context and parameters that drawDirect swaps and that the forwarded calls
     * use.
     */
    public final CanvasDrawer drawScope = new CanvasDrawer();
    /**
     * Node currently drawing through this scope; it stays null while no drawDirect call is active,
     * which makes drawContent throw.
     */
    public DrawingNode content;

    @Override
    public final void drawLine(long color, long start, long end, float width, int cap) {
        this.drawScope.drawLine(color, start, end, width, cap);
    }

    @Override
    public final long dpToSp(float value) {
        return this.drawScope.dpToSp(value);
    }

    @Override
    public final float intPxToDp(int value) {
        return this.drawScope.intPxToDp(value);
    }

    @Override
    public final float pxToDp(float value) {
        // Divides by density: 30 px at density 3 gives 10 dp.
        return value / this.drawScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.drawScope.getFontScale();
    }

    @Override
    public final void drawCircle(float radius, long color, long center) {
        this.drawScope.drawCircle(radius, color, center);
    }

    @Override
    public final float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, PaintStyle style, float alpha) {
        this.drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style, alpha);
    }

    @Override
    public final float dpToPx(float value) {
        // Inverse of pxToDp: 10 dp at density 3 gives 30 px.
        return this.drawScope.getDensity() * value;
    }

    @Override
    public final Callback getDrawContext() {
        return this.drawScope.drawContext;
    }

    @Override
    public final long getSize() {
        return this.drawScope.getSize();
    }

    @Override
    public final void drawPathWithBrush(PathShape path, BrushFill brush, float alpha, PaintStyle style, int blendMode) {
        this.drawScope.drawPathWithBrush(path, brush, alpha, style, blendMode);
    }

    @Override
    public final UiLayoutDirection getLayoutDirection() {
        return this.drawScope.drawParams.layoutDirection;
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, int blendMode) {
        this.drawScope.drawRect(color, topLeft, size, blendMode);
    }

    // Draws one node with this scope, temporarily pointing the draw context at the given canvas, size and layer
    public final void drawDirect(DrawCanvas canvas, long size, LayoutCoordinator coordinator, DrawingNode drawNode, DrawLayer layer) {
        // Saving the caller's content lets nested drawDirect calls made from drawContent leave
        // content pointing at the outer node when they return.
        DrawingNode previousContent = this.content;
        this.content = drawNode;
        UiLayoutDirection layoutDirection = coordinator.layoutNode.layoutDirection;
        CanvasDrawer canvasDrawer = this.drawScope;
        Callback drawContext = canvasDrawer.drawContext;
        // Snapshot of each context value overwritten below, so the finally block can put every one
        // of them back.
        DrawParameters params = ((CanvasDrawer) drawContext.owner).drawParams;
        LayoutDensity previousDensity = params.density;
        UiLayoutDirection previousDirection = params.layoutDirection;
        DrawCanvas previousCanvas = drawContext.getCanvas();
        Callback context = canvasDrawer.drawContext;
        long previousSize = context.getSize();
        DrawLayer previousLayer = (DrawLayer) context.graphicsLayer;
        // The coordinator itself is passed where a density is expected.
        context.setDensity(coordinator);
        context.setLayoutDirection(layoutDirection);
        context.setCanvas(canvas);
        context.setSize(size);
        context.graphicsLayer = layer;
        // save is paired with restore in the finally block, so canvas state changed by the node is
        // undone before the next draw.
        canvas.save();
        try {
            drawNode.draw(this);
        } finally {
            // Runs even if draw throws, so the shared drawer never keeps this node's canvas, size,
            // density, direction or layer.
            canvas.restore();
            context.setDensity(previousDensity);
            context.setLayoutDirection(previousDirection);
            context.setCanvas(previousCanvas);
            context.setSize(previousSize);
            context.graphicsLayer = previousLayer;
        }
        this.content = previousContent;
    }

    @Override
    public final void drawImage(ImageBitmapHandle image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterSpec colorFilter, int blendMode) {
        this.drawScope.drawImage(image, srcOffset, srcSize, dstSize, alpha, colorFilter, blendMode);
    }

    @Override
    public final int roundToPx(float value) {
        return this.drawScope.roundToPx(value);
    }

    @Override
    public final long getCenter() {
        return this.drawScope.getCenter();
    }

    @Override
    public final long pxToSp(float value) {
        return this.drawScope.pxToSp(value);
    }

    @Override
    public final void drawPath(PathShape path, long color, PaintStyle style) {
        this.drawScope.drawPath(path, color, style);
    }

    @Override
    public final long dpSizeToSize(long value) {
        return this.drawScope.dpSizeToSize(value);
    }

    @Override
    public final long sizeToDpSize(long value) {
        return this.drawScope.sizeToDpSize(value);
    }

    /**
     * Draws what comes after content. This is the next draw nodes in its chain if any appear
     * before the next layout node, and otherwise the content of a coordinator. It only works
     * during drawDirect, since it needs content and the canvas the context currently holds.
     */
    public final void drawContent() {
        CanvasDrawer canvasDrawer = this.drawScope;
        DrawCanvas canvas = canvasDrawer.drawContext.getCanvas();
        DrawingNode content = this.content;
        if (content == null) {
            throw ExceptionUtilsKt.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        LayoutNodeBase contentNode = (LayoutNodeBase) content;
        // The search starts at the node after content, following child links.
        LayoutNodeBase next = contentNode.self.child;
        // Look for the next draw node (kind 4) before reaching a layout node (kind 2)
        search: {
            // The aggregate set is checked first, so a chain with no later draw node is not walked
            // at all.
            if (next != null && (next.aggregateChildKindSet & 4) != 0) {
                for (; next != null; next = next.child) {
                    int kindSet = next.kindSet;
                    // A layout node met before any draw node ends the search, and next becomes
                    // null below.
                    if ((kindSet & 2) != 0) {
                        break;
                    }
                    if ((kindSet & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when no draw node was found, whether the walk ran off the chain or stopped
            // at a layout node.
            next = null;
        }
        if (next != null) {
            // Created lazily, only when a delegator turns out to have two or more draw delegates.
            NodeVector stack = null;
            while (next != null) {
                // A draw node is drawn through the owner's shared scope with its own coordinator's
                // size, while the current canvas and layer are kept.
                if (next instanceof DrawingNode) {
                    DrawingNode drawNode = (DrawingNode) next;
                    DrawLayer layer = (DrawLayer) canvasDrawer.drawContext.graphicsLayer;
                    LayoutCoordinator coordinator = NodeUtils.requireCoordinator(drawNode, 4);
                    long size = SizeConversions.toSize(coordinator.size);
                    UiLayoutNode layoutNode = coordinator.layoutNode;
                    ((AndroidOwnerView) OwnerLookup.requireOwner(layoutNode)).getSharedDrawScope().drawDirect(canvas, size, coordinator, drawNode, layer);
                } else if ((next.kindSet & 4) != 0 && next instanceof NodeDelegator) {
                    // Walk the delegates; a single draw delegate is visited directly, several go on the stack
                    LayoutNodeBase delegate = ((NodeDelegator) next).firstDelegate;
                    // Example: delegates A (draw), B (other) and C (draw) give count 2. A is
                    // pushed when C is found, then C is pushed, and both are later taken back
                    // through pop.
                    int count = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 4) != 0) {
                            if (++count == 1) {
                                next = delegate;
                            } else {
                                if (stack == null) {
                                    stack = new NodeVector(new LayoutNodeBase[16]);
                                }
                                // The first draw delegate was parked in next; it moves onto the
                                // stack when a second one appears, so neither is lost.
                                if (next != null) {
                                    stack.add(next);
                                    next = null;
                                }
                                stack.add(delegate);
                            }
                        }
                    }
                    // With exactly one draw delegate, next already holds it, and the loop goes on
                    // without touching the stack.
                    if (count == 1) {
                        continue;
                    }
                }
                // Every other case, including a delegator with no draw delegates, takes the next
                // node from the stack; the loop ends when pop yields null.
                next = NodeUtils.pop(stack);
            }
            // Once draw nodes were found in the chain, the coordinator fallback below is skipped.
            return;
        }
        // No draw node follows, so drawing passes to the coordinator that holds content.
        LayoutCoordinator child = NodeUtils.requireCoordinator(content, 4);
        // If content is that coordinator's tail node, drawing moves on to the coordinator it
        // wraps.
        if (child.getTail() == contentNode.self) {
            child = child.wrapped;
        }
        child.performDraw(canvas, (DrawLayer) canvasDrawer.drawContext.graphicsLayer);
    }

    @Override
    public final float spToPx(long value) {
        return this.drawScope.spToPx(value);
    }

    @Override
    public final float spToDp(long value) {
        return this.drawScope.spToDp(value);
    }

    @Override
    public final void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, PaintStyle style) {
        this.drawScope.drawArc(color, startAngle, sweepAngle, topLeft, size, style);
    }
}
