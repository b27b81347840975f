/*
 * Single-method contract that returns a long size for one item, given its target and index.
 */
package unnamed;

public interface ItemSizeCalculator {

    public long measureSize(MeasureTarget target, int itemIndex);
}
