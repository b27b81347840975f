/*
 * Declares a single method that combines two long values under a LayoutDirection and returns a
 * long.
 */
package unnamed;

public interface Combiner {
    long combine(long dest, long src, LayoutDirection dir);
}
