/*
 * Abstract list base that adds the RandomAccess marker, telling generic algorithms that indexed
 * access is fast.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBaseList extends AbstractBaseList implements RandomAccess, ListContract {

}
