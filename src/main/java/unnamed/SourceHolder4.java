/*
 * SourceOwner that keeps a SourceItem and an index. getSource returns the stored item, and the
 * index is exposed only as a field.
 */
package unnamed;

public final class SourceHolder4
extends SourceOwner {
    public final SourceItem source;
    public final int index;

    public SourceHolder4(SourceItem source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public final SourceItem getSource() {
        return this.source;
    }
}
