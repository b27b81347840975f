/*
 * Turns a path's drawing commands into a list of PathNodes, each holding a point and the direction
 * from which the path arrives there. Each segment command gives the current node its outgoing
 * tangent, appends it, and starts a new current node at the segment end. A closed subpath's last
 * node is merged into its first. Arcs are split into cubics that call back into cubicTo, where
 * only the first piece records a node.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder implements PathOperations {

    /**
     * Finished nodes in path order. The current node is appended only when the next segment
     * starts, a new subpath begins, or replay ends.
     */
    public final ArrayList nodes = new ArrayList();
    public PathNode current;
    // False while an arc is being split into cubic segments.
    public boolean outsideArc;
    // Set when an arc starts so that its first cubic segment records the current node.
    public boolean arcStart;
    public float startX;
    public float startY;
    /**
     * Index in nodes where the current subpath's first node will be stored; -1 before any moveTo.
     */
    public int subpathStart;
    /**
     * Set by close and cleared by the next segment. The merge is deferred so that the following
     * moveTo, or the end of replay, folds the closing node into the subpath's first node.
     */
    public boolean closed;

    public PathBuilder(PathFactory factory, PathProvider provider) {

        super();
        this.current = null;
        this.outsideArc = true;
        this.subpathStart = -1;
        if (provider != null) {
            // Replays the provider's commands into this builder, then flushes the last subpath the
            // same way moveTo does.
            provider.replay(this);
            if (this.closed) {
                this.current.mergeWith((PathNode) this.nodes.get(this.subpathStart));
                this.nodes.set(this.subpathStart, this.current);
                this.closed = false;
            }

            PathNode last = this.current;
            if (last != null) {
                this.nodes.add(last);
            }
        }

    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2) {
        // The outgoing tangent points at the control point, and the new node's incoming direction
        // runs from control to end: control (1,1) and end (3,2) give (2,1).
        this.current.addTangent(x1, y1);
        this.nodes.add(this.current);
        this.current = new PathNode(x2, y2, x2 - x1, y2 - y1);
        this.closed = false;
    }

    @Override
    public final void moveTo(float x, float y) {
        if (this.closed) {
            this.current.mergeWith((PathNode) this.nodes.get(this.subpathStart));
            this.nodes.set(this.subpathStart, this.current);
            this.closed = false;
        }

        PathNode last = this.current;
        if (last != null) {
            this.nodes.add(last);
        }

        this.startX = x;
        this.startY = y;
        this.current = new PathNode(x, y, 0.0F, 0.0F);
        this.subpathStart = this.nodes.size();
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        // During an arc only the first cubic appends the node where the arc begins. Later pieces
        // just replace current, so the joints between them are not recorded.
        if (this.outsideArc || this.arcStart) {
            this.current.addTangent(x1, y1);
            this.nodes.add(this.current);
            this.arcStart = false;
        }

        this.current = new PathNode(x3, y3, x3 - x2, y3 - y2);
        this.closed = false;
    }

    @Override
    public final void close() {
        // This line goes back to the subpath start. Its end node is merged with the first node on
        // the next moveTo or at the end of replay.
        this.lineTo(this.startX, this.startY);
        this.closed = true;
    }

    @Override
    public final void arcTo(float rx, float ry, float angle, boolean largeArc, boolean sweep, float x, float y) {
        this.arcStart = true;
        this.outsideArc = false;
        PathNode last = this.current;
        // arcToCubics calls cubicTo on this builder for each piece. outsideArc is restored
        // afterwards so that later cubics append normally.
        PathFactory.arcToCubics(last.x, last.y, rx, ry, angle, largeArc, sweep, x, y, this);
        this.outsideArc = true;
        this.closed = false;
    }

    @Override
    public final void lineTo(float x, float y) {
        // Needs a current node from an earlier moveTo. Example: from (0,0), lineTo(10,0) gives the
        // start node a tangent toward (10,0), appends it, and makes (10,0) current with incoming
        // direction (10,0).
        this.current.addTangent(x, y);
        this.nodes.add(this.current);
        PathNode last = this.current;
        float dx = x - last.x;
        float dy = y - last.y;
        this.current = new PathNode(x, y, dx, dy);
        this.closed = false;
    }
}
