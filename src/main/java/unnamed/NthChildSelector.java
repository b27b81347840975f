/*
 * Filter that tests a node's position among its parent's children against step·n + offset for some
 * n ≥ 0, counting from the first or the last child, optionally only among siblings with one node
 * name.
 */
package unnamed;

import java.util.List;

public final class NthChildSelector implements EventFilter {
    public final int step;
    public final int offset;
    public final boolean fromStart;
    public final boolean ofType;
    public final String typeName;

    public NthChildSelector(String typeName, int step, int offset, boolean fromStart, boolean ofType) {
        this.step = step;
        this.offset = offset;
        this.fromStart = fromStart;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override
    public final boolean accept(SvgNode svgNode) {
        int i;
        int i2;
        boolean z = this.ofType;
        String str = this.typeName;
        // With ofType set and no type name given, the node's own name is used, so only same-named
        // siblings are counted.
        if (z && str == null) {
            str = svgNode.getNodeName();
        }
        ParentNode parentNode = svgNode.parent;
        if (parentNode != null) {
            // In one pass, i2 records how many counted siblings come before this node, and i ends
            // as the total count.
            List<Node> children = (List<Node>) parentNode.getChildren();
            i = 0;
            i2 = 0;
            for (Node node : children) {
                SvgNode child = (SvgNode) node;
                if (child == svgNode) {
                    i2 = i;
                }
                if (str == null || child.getNodeName().equals(str)) {
                    i++;
                }
            }
        } else {
            // A node without a parent is treated as the only child: position 1 from either end.
            i2 = 0;
            i = 1;
        }
        // Counting from the start the position is i2 + 1, from the end it is total − i2; with 5
        // counted siblings and 2 before, both give 3.
        if (this.fromStart) {
            i = i2 + 1;
        } else {
            i -= i2;
        }
        int i3 = this.step;
        int i4 = this.offset;
        if (i3 != 0) {
            int i5 = i - i4;
            // The position matches when position − offset is a multiple of step with the same sign
            // as step, or zero; 2n+1 at position 5 gives 4, which matches, while −n+3 at position
            // 5 gives 2, whose sign differs from −1, so it fails.
            if (i5 % i3 != 0 || Integer.signum(i5) != 0 && Integer.signum(i5) != Integer.signum(i3)) {
                return false;
            }
        } else if (i != i4) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String str = this.fromStart ? "" : "last-";
        int i = this.offset;
        boolean z = this.ofType;
        int i2 = this.step;
        if (z) {
            // %+d always prints the offset's sign, giving e.g. "nth-child(2n+1)" or
            // "nth-last-child(3n-2 of type <rect>)".
            return String.format("nth-%schild(%dn%+d of type <%s>)", str, Integer.valueOf(i2), Integer.valueOf(i), this.typeName);
        }
        return String.format("nth-%schild(%dn%+d)", str, Integer.valueOf(i2), Integer.valueOf(i));
    }
}
