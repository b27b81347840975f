/*
 * Static entry point that returns a new set of int arrays from IntArraySetFactory.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {

    public static Set<int[]> newIntArraySet() {
        return IntArraySetFactory.create();
    }

}
