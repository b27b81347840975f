/*
 * Adapts an ArrayList to the ListBase type by forwarding each read and write to it; the ArrayList
 * is stored, not copied, so changes made through either object show in both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class BackedList extends ListBase {
   public final ArrayList items;

   public BackedList(ArrayList list) {
      super(0);
      this.items = list;
   }

   @Override
   public final void add(int i, Object element) {
      // Insertion goes through checkPositionIndex while get, set and removeAt use
      // checkElementIndex, so an insert index is validated differently from an access index.
      items.add(CollectionUtilsKt.checkPositionIndex(i, this), element);
   }

   @Override
   public final int size() {
      return items.size();
   }

   @Override
   public final void clear() {
      items.clear();
   }

   @Override
   public final Object removeAt(int i) {
      return items.remove(CollectionUtilsKt.checkElementIndex(i, this));
   }

   @Override
   public final Object get(int i) {
      return items.get(CollectionUtilsKt.checkElementIndex(i, this));
   }

   @Override
   public final Iterator iterator() {
      // Iterators are given this wrapper rather than items.
      return new ListIteratorImpl(this, 0);
   }

   @Override
   public final ListIterator listIterator() {
      return new ListIteratorImpl(this, 0);
   }

   @Override
   public final ListIterator listIterator(int i) {
      return new ListIteratorImpl(this, i);
   }

   @Override
   public final Object set(int i, Object element) {
      return items.set(CollectionUtilsKt.checkElementIndex(i, this), element);
   }
}
