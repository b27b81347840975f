/*
 * A read-only window of size elements over another ImmutableCollectionBase2, starting offset
 * elements in. It returns the source's internal array and shifts array bounds and element indices
 * by offset rather than holding elements of its own.
 */
package unnamed;

public final class SubListView extends ImmutableCollectionBase2 {
    public final ImmutableCollectionBase2 source;

    public final transient int size;

    public final transient int offset;

    public SubListView(ImmutableCollectionBase2 source, int offset, int size) {
        super(0);
        this.source = source;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final int internalArrayEnd() {
        // Example: source start 2, offset 3, size 4 give start 5 and end 9, which is start plus
        // size.
        return source.internalArrayStart() + offset + size;
    }

    @Override
    public final int internalArrayStart() {
        return source.internalArrayStart() + offset;
    }

    @Override
    public final Object[] internalArray() {
        return source.internalArray();
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's size, not the source's, so an index outside the
        // window is rejected even when the source holds that position.
        IndexChecks.checkElementIndex(i, size);
        return source.get(i + offset);
    }

    @Override
    public final ImmutableCollectionBase2 subList(int i, int i2) {
        // Bounds are checked against size and then translated by offset, so the returned list
        // comes from the source rather than wrapping this view.
        IndexChecks.checkPositionIndexes(i, i2, size);
        return source.subList(i + offset, i2 + offset);
    }

    @Override
    public final int size() {
        return size;
    }
}
