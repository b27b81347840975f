/*
 * One iterator class with four behaviors chosen by kind. Kind 0 walks a FileWalker-defined
 * sequence lazily, kinds 1 and 2 delegate to generator iterators over list- or map-backed
 * collections, and kind 3 follows next links through a Map of nodes. state and current mean
 * different things per kind: a readiness code and a cached element for kind 0, a removal index and
 * the generator for kinds 1 and 2, and a count and the next element for kind 3.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class SequenceIterator implements Iterator<Object>, ReadOnlyCollection {

  public int state;
  public Object current;

  public final int kind;
  public final Object source;

  public SequenceIterator(FileWalker file) {
    this.kind = 0;
    this.source = file;
    // -2 marks a walk that has not produced its seed yet.
    state = -2;
  }

  public SequenceIterator(Object first, Map links) {
    kind = 3;
    current = first;
    source = links;
  }

  public SequenceIterator(ListBackedCollection iterator) {
    kind = 1;
    source = iterator;
    state = -1;
    // The generator receives this iterator, and remove reads state as an index into backing.
    current = Generators.iterator(new ListElementGenerator(iterator, this, null));
  }

  public SequenceIterator(MapBackedCollection iterator) {
    kind = 2;
    source = iterator;
    state = -1;
    current = Generators.iterator(new MapElementGenerator(iterator, this, null));
  }

  @Override
  public final boolean hasNext() {
    switch (kind) {
      case 0 -> {
        if (state < 0) advance();
        // state 1 means current holds an unread element, and 0 means the sequence has ended.
        return state == 1;
      }
      case 1 -> {
        return ((GeneratorIterator) current).hasNext();
      }
      case 2 -> {
        return ((GeneratorIterator) current).hasNext();
      }
      default -> {
        // For example, with two elements state goes 0, 1, 2, and hasNext turns false at 2.
        return state < ((Map) source).size();
      }
    }
  }

  @Override
  public final Object next() {
    switch (kind) {
      case 0 -> {
        if (state < 0) advance();
        Object result = null;
        if (state != 0) {
          result = current;
          result.getClass();
          state = -1;
        } else {
          ExceptionThrowers.throwNoSuchElement();
        }
        return result;
      }
      case 1 -> {
        return ((GeneratorIterator) current).next();
      }
      case 2 -> {
        return ((GeneratorIterator) current).next();
      }
      default -> {
        Object element = null;
        if (hasNext()) {
          element = current;
          state = state + 1;
          Object links = ((Map) source).get(element);
          if (links == null) {
            // A lookup miss means the element no longer matches its map entry, so iteration stops
            // with an exception.
            throw new ConcurrentModificationException(
                "Hash code of an element (" + element + ") has changed after it was added to the persistent set.");
          }
          current = ((LinkedNode) links).next;
        } else {
          ExceptionThrowers.throwNoSuchElement();
        }
        return element;
      }
    }
  }

  @Override
  public final void remove() {
    switch (kind) {
      case 0 -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1 -> {
        // -1 means there is nothing to remove, so a repeated remove does nothing.
        if (state != -1) {
          ((ListBackedCollection) source).backing.removeAt(state);
          state = -1;
        }
      }
      case 2 -> {
        if (state != -1) {
          ((MapBackedCollection) source).backing.removeAt(state);
          state = -1;
        }
      }
      default -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }

  // Computes the next element: the seed on the first call, then the successor of the current one.
  public void advance() {
    Object result;
    if (state == -2) {
      result = ((Action) ((FileWalker) source).source).invoke();
    } else {
      Object item = current;
      item.getClass();
      result = ((jf3) ((FileWalker) source).order).invoke(item);
    }
    current = result;
    // A null seed therefore yields an empty sequence.
    state = result == null ? 0 : 1;
  }
}
