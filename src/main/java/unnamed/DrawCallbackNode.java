/*
 * Draw modifier node that hands each draw scope to callback, which must be assigned before
 * drawing.
 */
package unnamed;

public final class DrawCallbackNode extends LayoutNodeBase implements DrawModifier {
    public UnaryFunction callback;

    @Override
    public final void draw(ContentDrawScopeDelegate contentDrawScopeDelegate) {
        this.callback.invoke(contentDrawScopeDelegate);
    }
}
