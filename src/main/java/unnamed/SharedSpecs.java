/*
 * Holds shared static specs: two lazily built values from WearableExtenderFactory with kinds 15
 * and 16, and a state holder set to true.
 */
package unnamed;

public abstract class SharedSpecs {
    public static final LazyValue PRIMARY_SERIALIZER =
            new LazyValue(new WearableExtenderFactory(15));
    public static final LazyValue SECONDARY_SERIALIZER =
            new LazyValue(new WearableExtenderFactory(16));
    public static final StateHolder DEFAULT_FLAG = StateHolders.create(true);
}
