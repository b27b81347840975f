/*
 * Plain mutable holder of an index, a ratio and a size.
 */
package unnamed;

public final class LayoutMetrics {
    public int index;
    public float ratio;
    public int size;
}
