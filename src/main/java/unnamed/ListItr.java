/*
 * Read-only, two-way iterator over an IndexedList. The size is captured once, and a cursor sits
 * between elements. next reads at the cursor and then advances, while previous steps back and then
 * reads; both go through elementAt. Adding or replacing elements throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ListItr extends IndexedListIterator implements ListIterator {

  /**
   * Fixed at construction, so hasNext does not see later growth or shrinking of the list.
   */
  public final int size;

  /**
   * Position of the element next() returns, in the range 0..size. For example, with size 3 and
   * cursor 3, hasNext is false, and previous returns element 2 and leaves the cursor at 2.
   */
  public int cursor;

  public final IndexedList list;

  public ListItr(IndexedList list, int start) {
    super(0);
    int size = list.size();
    IndexChecks.checkPositionIndex(start, size);
    this.size = size;
    this.cursor = start;
    this.list = list;
  }

  public final Object elementAt(int index) {
    return this.list.get(index);
  }

  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return this.cursor < this.size;
  }

  @Override
  public final boolean hasPrevious() {
    return this.cursor > 0;
  }

  @Override
  public final Object next() {
    if (this.hasNext()) {
      return this.elementAt(this.cursor++);
    }
    ExceptionThrowers.throwNoSuchElement();
    return null;
  }

  @Override
  public final int nextIndex() {
    return this.cursor;
  }

  @Override
  public final Object previous() {
    if (this.hasPrevious()) {
      return this.elementAt(--this.cursor);
    }
    ExceptionThrowers.throwNoSuchElement();
    return null;
  }

  @Override
  public final int previousIndex() {
    // Gives -1 when the cursor is at 0, as ListIterator requires at the start of the list.
    return this.cursor - 1;
  }

  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}
