/*
 * Read-only list iterator over an immutable collection, moving a cursor between 0 and the size
 * captured at construction. next reads at the cursor and then advances, while previous steps back
 * and then reads. add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr2 extends IndexedIterator implements ListIterator {
   public int cursor;
   /**
    * end is fixed when the iterator is built, and hasNext compares against it rather than the
    * list's current size.
    */
   public final int end;
   public final ImmutableCollectionBase2 list;

   public ListItr2(ImmutableCollectionBase2 list, int index) {
      super(6);
      this.list = list;
      int size = list.size();
      // The start index may equal size, which places the cursor after the last element. Any index
      // outside 0 to size goes to the out-of-bounds helper.
      if (index >= 0 && index <= size) {
         this.end = size;
         this.cursor = index;
      } else {
         DebugLog.throwIndexOutOfBoundsMessage(IndexMessages.outOfBounds(index, size, "index"));
         throw null;
      }
   }

   public final Object elementAt(int index) {
      return this.list.get(index);
   }

   @Override
   public final boolean hasNext() {
      return this.cursor < this.end;
   }

   @Override
   public final boolean hasPrevious() {
      return this.cursor > 0;
   }

   @Override
   public final int nextIndex() {
      return this.cursor;
   }

   @Override
   public final int previousIndex() {
      return this.cursor - 1;
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Post-increment: the element at the current cursor is returned and the cursor then
         // points past it. previous uses pre-decrement, so the two mirror each other.
         return this.elementAt(this.cursor++);
      } else {
         ExceptionThrowers.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         return this.elementAt(--this.cursor);
      } else {
         ExceptionThrowers.throwNoSuchElement();
         return null;
      }
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
