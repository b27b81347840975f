/*
 * On class load, registers an ImageCache built from HolderFactory(0) under a newly created key in
 * ObservableRegistry's entries.
 */
package unnamed;

public abstract class RuntimeHolder {
    public static volatile HeaderList instance;

    static {
        ObservableRegistry registry = ObservableRegistry.INSTANCE;
        RegistrationKey key = Keys.create();
        HolderFactory factory = new HolderFactory(0);
        registry.entries.register(key, new ImageCache(factory, 23));
    }
}
