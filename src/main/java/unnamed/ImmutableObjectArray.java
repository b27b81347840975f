/*
 * Read-only sequence over the first length slots of a backing array, exposed directly as its
 * internal storage from index 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableSequence {
   public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);
   public final transient Object[] elements;
   /**
    * Can be smaller than elements.length, and slots past it are ignored. For example, length 3
    * over a 5-slot array gives size 3.
    */
   public final transient int length;

   public ImmutableObjectArray(int length, Object[] elements) {
      this.elements = elements;
      this.length = length;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final int internalArrayEnd() {
      return this.length;
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public final Object get(int index) {
      // Valid indices are 0 to length-1, and a null element throws NullPointerException.
      IndexChecks.checkElementIndex(index, this.length);
      Object element = this.elements[index];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int copyIntoArray(Object[] target) {
      Object[] source = this.elements;
      int count = this.length;
      // target must have at least length slots, or arraycopy throws.
      System.arraycopy(source, 0, target, 0, count);
      return count;
   }

   @Override
   public final int size() {
      return this.length;
   }
}
