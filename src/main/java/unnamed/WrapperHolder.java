package unnamed;

/**
 * Immutable holder for a single Item.
 */
public final class WrapperHolder {
    public final Item item;

    public WrapperHolder(Item item2) {
        this.item = item2;
    }
}
