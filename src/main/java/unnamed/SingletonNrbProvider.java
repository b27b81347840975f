/*
 * Shared supplier whose get returns the holder's value as MeasurementFlags; the holder starts out
 * holding one MeasurementFlags built in the constructor.
 */
package unnamed;

public final class SingletonNrbProvider implements ObjectSupplier {
    public static final SingletonNrbProvider INSTANCE = new SingletonNrbProvider();
    public final ValueHolder holder;

    public SingletonNrbProvider() {
        MeasurementFlags flags = new MeasurementFlags();
        holder = new ValueHolder(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlags) holder.value;
    }
}
