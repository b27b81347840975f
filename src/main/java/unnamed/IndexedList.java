/*
 * Random-access List that can also return a slice from a start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {

  IndexedList sliceFrom(int startIndex);
}
