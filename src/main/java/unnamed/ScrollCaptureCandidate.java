/*
 * Immutable value pairing a capture node with its depth, its viewport bounds in the window and its
 * coordinates; toString prints all four fields in declaration order, as in
 * ScrollCaptureCandidate(node=..., depth=2, ...).
 */
package unnamed;

public final class ScrollCaptureCandidate {

    public final CaptureNode node;
    public final int depth;
    public final BoundsRect viewportBoundsInWindow;
    public final CaptureCoordinates coordinates;

    public ScrollCaptureCandidate(CaptureNode node, int i, BoundsRect boundsRect, CaptureCoordinates captureCoordinates) {
        this.node = node;
        this.depth = i;
        this.viewportBoundsInWindow = boundsRect;
        this.coordinates = captureCoordinates;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScrollCaptureCandidate(node=");
        sb.append(this.node);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", viewportBoundsInWindow=");
        sb.append(this.viewportBoundsInWindow);
        sb.append(", coordinates=");
        sb.append(this.coordinates);
        sb.append(')');
        return sb.toString();
    }
}
