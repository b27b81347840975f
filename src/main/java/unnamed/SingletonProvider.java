/*
 * Exposes one shared mtb instance through the ve8 interface. The instance is created when this
 * class is initialised and wrapped in a ye8. Both get and prefetch return or touch that same
 * object.
 */
package unnamed;

public final class SingletonProvider implements ve8 {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ye8 provider;

    public SingletonProvider() {
        mtb impl = new mtb();
        this.provider = new ye8(impl);
    }
    
    @Override
    public final Object get() {
        return (mtb) provider.a;
    }
    
    public static void prefetch() {
        // Calling get forces class initialisation, so the mtb is created before its first real
        // use.
        INSTANCE.get();
    }

}
