/*
 * Holds a shared two-entry array of resource attribute identifiers.
 */
package unnamed;

public abstract class AttrIds2 {
    public static final int[] resIds = new int[]{0x7f04027e, 0x7f04058f};
}
