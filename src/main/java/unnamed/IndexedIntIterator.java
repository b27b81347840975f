/*
 * Iterates the ints of a ColorStateListCache by position, starting at 0. hasNext reads count()
 * again on every call, so the bound follows any change in the source's count.
 */
package unnamed;

public final class IndexedIntIterator extends IntIteratorBase {
    public int index;
    public final ColorStateListCache source;

    public IndexedIntIterator(ColorStateListCache colorStateListCache) {
        this.source = colorStateListCache;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.source.count();
    }

    @Override // unnamed.IntIteratorBase
    public final int nextInt() {
        ColorStateListCache colorStateListCache = this.source;
        int i = this.index;
        this.index = i + 1;
        return colorStateListCache.itemAt(i);
    }
}
