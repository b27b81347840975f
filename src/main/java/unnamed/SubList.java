/*
 * Read-only view of a run of length elements that starts at offset in a parent list. It shares the
 * parent's backing array and shifts every index by offset, e.g. offset 2 and length 3 over a
 * parent starting at internal position 5 covers positions 7 to 10.
 */
package unnamed;

public final class SubList extends BaseImmutableList {
   public final transient int length;
   public final transient int offset;
   public final BaseImmutableList parent;

   public SubList(BaseImmutableList parent, int offset, int length) {
      this.parent = parent;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public Object[] getInternalArray() {
      return this.parent.getInternalArray();
   }

   @Override
   public int getInternalEnd() {
      // Exclusive end, e.g. 5 + 2 + 3 = 10 in the overview's example.
      return this.parent.getInternalStart() + this.offset + this.length;
   }

   @Override
   public int getInternalStart() {
      return this.parent.getInternalStart() + this.offset;
   }

   @Override
   public boolean isPartialView() {
      return true;
   }

   @Override
   public Object get(int index) {
      IndexChecks.checkElementIndex(index, this.length);
      // The index is checked against this view's length before shifting, so get(1) reads
      // parent.get(3) when offset is 2, and get(3) throws even if the parent has more elements.
      return this.parent.get(index + this.offset);
   }

   @Override
   public BaseImmutableList subList(int fromIndex, int toIndex) {
      IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
      int start = this.offset;
      // Bounds are checked against this view, then shifted and passed to the parent, so the new
      // list is a view of the parent rather than of this view.
      return this.parent.subList(fromIndex + start, toIndex + start);
   }

   @Override
   public int size() {
      return this.length;
   }
}
