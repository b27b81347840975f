/*
 * Draws the node's content, then a translucent base-color overlay over the whole canvas: alpha 0.3
 * when dimmed, 0.1 when focused or hovered, and none otherwise. onAttach starts node-scope
 * coroutine variant 15.
 */
package unnamed;

public final class OverlayDrawer extends NodeBase implements DrawingNode {
    public boolean dimmed;
    public boolean focused;
    public boolean hovered;
    public final InteractionStream host;

    public OverlayDrawer(InteractionStream host) {
        this.host = host;
    }

    @Override
    public final void onAttach() {
        CoroutineLauncher.launch(nodeScope(), null, null, new NodeSuspendLambda(this, null, 15), 3);
    }

    @Override
    public final void draw(LayerDrawScope scope) {
        scope.drawContent();
        CanvasScope canvas = scope.canvas;
        // stronger overlay while dimmed, lighter one while focused or hovered
        if (dimmed) {
            CanvasScope.fillRect(scope, Colors.withAlpha(Colors.BASE_COLOR, 0.3F), 0L, canvas.getSize(), 122);
            // Returning here means dimming wins over focus and hover, so at most one overlay is
            // drawn.
            return;
        }
        if (!focused && !hovered) {
            return;
        }
        CanvasScope.fillRect(scope, Colors.withAlpha(Colors.BASE_COLOR, 0.1F), 0L, canvas.getSize(), 122);
    }
}
