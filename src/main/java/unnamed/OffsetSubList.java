/*
 * A window of length elements starting at offset inside another ImmutableList2, sharing that
 * list's backing array without copying. Indexes are checked against length and then shifted by
 * offset. The parent start and end indices add offset to the delegate's own start, so windows on
 * windows line up with the shared array.
 */
package unnamed;

public final class OffsetSubList extends ImmutableList2 {
    public final ImmutableList2 delegate;
    public final transient int offset;
    public final transient int length;

    public OffsetSubList(ImmutableList2 delegate, int offset, int length) {
        super(1);
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int getParentEndIndex() {
        return this.delegate.getParentStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getParentStartIndex() {
        return this.delegate.getParentStartIndex() + this.offset;
    }

    @Override
    public final Object[] backingArray() {
        return this.delegate.backingArray();
    }

    @Override
    public final Object get(int index) {
        // For example, with offset 3 and length 2, get(1) reads delegate index 4, and get(2) fails
        // the check.
        IndexChecks.checkElementIndex(index, this.length);
        return this.delegate.get(index + this.offset);
    }

    @Override
    public final ImmutableList2 subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int offset = this.offset;
        // The shifted range is passed to the delegate, so nested sublists are created by the
        // delegate instead of wrapping this window again.
        return this.delegate.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
