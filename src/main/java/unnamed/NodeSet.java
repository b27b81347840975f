package unnamed;

import java.util.ArrayList;

/**
 * Abstract base for a node that holds a child list, can deep-copy itself and tests a
 * SourceLocation against either the element alone or its subtree.
 */
public abstract class NodeSet {
    public ArrayList children;

    public abstract boolean matchesElement(SourceLocation location);

    public abstract NodeSet deepCopy();

    public abstract boolean matchesSubtree(SourceLocation location);
}
