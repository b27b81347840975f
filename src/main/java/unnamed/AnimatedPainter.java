/*
 * Draws a vector tree through a PathRenderer with an alpha and color filter supplied by the host,
 * and mirrors the drawing horizontally for right-to-left layouts when the isRtl state holds true.
 * applyAlpha and applyColorFilter only store their values. onDraw reads those values on each draw,
 * then copies the drawCount state into lastFrame.
 */
package unnamed;

public final class AnimatedPainter extends BasePainter {
    public float alpha;
    public final IntState drawCount;
    public final StateCell isRtl = androidx.compose.runtime.d.i(Boolean.FALSE);
    /**
     * Null until applyColorFilter sets it. While it is null, onDraw uses the renderer's
     * defaultFilter instead, and passing null again brings that fallback back.
     */
    public ColorFilterValue brush;
    public final StateCell intrinsicSize = androidx.compose.runtime.d.i(new ColorValue(0L));
    public int lastFrame;
    public final PathRenderer painter;

    public AnimatedPainter(VectorNode root) {
        PathRenderer renderer = new PathRenderer(root);
        renderer.onInvalidate = new BoundAction(this, 25);
        this.painter = renderer;
        this.drawCount = androidx.compose.runtime.d.f(0);
        this.alpha = 1.0f;
        // -1 cannot equal drawCount's starting value of 0, so the two differ until the first
        // onDraw copies drawCount into lastFrame.
        this.lastFrame = -1;
    }

    @Override
    public final void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public final void applyColorFilter(ColorFilterValue filter) {
        this.brush = filter;
    }

    @Override
    public final long getIntrinsicSize() {
        // Returns the packed long of the ColorValue in the state cell, which is 0L as constructed.
        return ((ColorValue) ((SnapshotState) this.intrinsicSize).getValue()).packed;
    }

    @Override
    public final void onDraw(DrawContext drawContext) {
        ColorFilterValue filter = this.brush;
        PathRenderer renderer = this.painter;
        if (filter == null) {
            filter = (ColorFilterValue) ((SnapshotState) renderer.defaultFilter).getValue();
        }
        boolean booleanValue = (Boolean) ((SnapshotState) this.isRtl).getValue();
        // Mirroring needs both the isRtl flag and an Rtl layout direction. With the flag set under
        // an Ltr layout, drawing is not mirrored.
        if (booleanValue && drawContext.getLayoutDirection() == LayoutDirection.Rtl) {
            long center = drawContext.getCenter();
            CanvasState canvasState = drawContext.getDrawContext();
            long size = canvasState.getSize();
            canvasState.getCanvas().save();
            try {
                // mirror horizontally around the center
                ((GroupedStore) canvasState.transform).scale(-1.0f, 1.0f, center);
                renderer.draw(drawContext, this.alpha, filter);
            } finally {
                // Runs even if the renderer throws, so the scale applied after save() does not
                // stay on the canvas for later drawing.
                CommonHelpers.restoreCanvas(canvasState, size);
            }
        } else {
            renderer.draw(drawContext, this.alpha, filter);
        }
        this.lastFrame = this.drawCount.getIntValue();
    }
}
