/*
 * Filter that accepts an SVG node when it is the only child of its parent, or the only child of a
 * given element type. toString renders the selector form.
 */
package unnamed;

import java.util.List;

public final class OnlyOfTypeSelector implements EventFilter
{
    public final boolean onlyOfType;
    public final String typeName;
    
    public OnlyOfTypeSelector(final boolean onlyOfType, final String typeName) {
        this.onlyOfType = onlyOfType;
        this.typeName = typeName;
    }
    
    @Override
    public final boolean accept(final SvgNode svgNode) {
        String typeName = this.typeName;
        // With onlyOfType set and no fixed type, the node's own name is used. When typeName stays
        // null, every sibling counts, which gives the only-child test.
        if (this.onlyOfType && typeName == null) {
            typeName = svgNode.getNodeName();
        }
        final SvgContainer parent = svgNode.parent;
        int count;
        if (parent != null) {
            count = 0;
            for (final SvgObject child : (List<SvgObject>) parent.getChildren()) {
                final SvgNode childNode = (SvgNode) child;
                // The node itself is among its parent's children, so a lone match gives count 1.
                // For example, siblings rect, circle, rect with type rect give 2, and the node is
                // rejected.
                if (typeName != null && !childNode.getNodeName().equals(typeName)) {
                    continue;
                }
                ++count;
            }
        }
        else {
            // A node without a parent counts as the only child
            count = 1;
        }
        return count == 1;
    }
    
    @Override
    public final String toString() {
        String z;
        if (this.onlyOfType) {
            z = StringFormat.concat("only-of-type <", this.typeName, ">");
        }
        else {
            z = "only-child";
        }
        return z;
    }
}
