/*
 * Draw node that paints a background in selectionColor behind its content, either as a plain
 * rectangle or as a shape outline that is cached between draws. The outline is reused while the
 * draw size, layout direction and shape match those saved on the previous draw. Otherwise it is
 * rebuilt under read observation and then taken from pendingPainter. onReset clears the saved
 * values so that the next draw rebuilds the outline.
 */
package unnamed;

public final class PainterModifierNode extends LayoutNodeBase
    implements DrawNode, ObserverNode, SemanticsProvider {
    public long selectionColor;
    public ShapeOutline pendingPainter;
    public ShapeOutline imagePainter;
    public long prevArcSize;
    public LayoutDirectionValue layoutDirection;
    public OutlineShape fallbackShape;
    public OutlineShape shape;

    @Override
    public final void onReset() {
        // The saved direction and shape are cleared along with the size, so the next cache check
        // in draw does not match.
        this.prevArcSize = 9205357640488583168L;
        this.layoutDirection = null;
        this.imagePainter = null;
        this.fallbackShape = null;
        // Requests a redraw so the cleared cache takes effect.
        DrawInvalidator.invalidateDraw(this);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void draw(ContentDrawScopeDelegate scope) {
        DrawingScope drawScope = scope.drawScope;
        ShapeOutline imageBitmap;

        if (this.shape == Shapes.RECTANGLE) {
            // Nothing is painted when the color is UNSPECIFIED, but the content is still drawn
            // below.
            if (!PackedColor.matches(this.selectionColor, PackedColor.UNSPECIFIED)) {
                DrawingScope.drawRectDefault(scope, this.selectionColor, 0L, 0L, 126);
            }
        } else {
            // Reuse the cached outline while size, direction and shape are unchanged
            if (ColorValue.areEqual(drawScope.getSize(), this.prevArcSize) && scope.getLayoutDirection() == this.layoutDirection && EntryMatcher.areEqual(this.fallbackShape, this.shape)) {
                imageBitmap = this.imagePainter;
                imageBitmap.getClass();
            } else {
                // The outline is rebuilt inside ObserverScope.observeReads and picked up from
                // pendingPainter. pendingPainter is then cleared so the same outline cannot be
                // taken a second time.
                ObserverScope.observeReads(this, new ViewBindingFactory(this, 4, scope));
                imageBitmap = this.pendingPainter;
                this.pendingPainter = null;
            }

            // The outline, size, direction and shape are saved after either branch, so the next
            // draw compares against this one.
            this.imagePainter = imageBitmap;
            this.prevArcSize = drawScope.getSize();
            this.layoutDirection = scope.getLayoutDirection();
            this.fallbackShape = this.shape;

            // Throws NullPointerException if no outline was produced.
            imageBitmap.getClass();

            if (!PackedColor.matches(this.selectionColor, PackedColor.UNSPECIFIED)) {
                ShapeDrawer.drawOutline(scope, imageBitmap, this.selectionColor);
            }
        }

        // Content is drawn last, on top of the background.
        scope.drawContent2();
    }

    @Override
    public final void applySemantics(SemanticsReceiver semantics) {
    }
}
