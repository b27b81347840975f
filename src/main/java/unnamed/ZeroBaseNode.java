/*
 * Abstract CountedBase implementing NodeTag that always passes 0 to its parent constructor.
 */
package unnamed;

public abstract class ZeroBaseNode
extends CountedBase
implements NodeTag {
    public static final int DEFAULT_ID = 0;

    protected ZeroBaseNode() {
        super(0);
    }
}
