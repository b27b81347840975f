/*
 * Exposes one shared instance, created when the class loads, that wraps a new SettingsBundle in a
 * ValueHolder8.
 */
package unnamed;

public final class SharedSettingsProvider implements ObjectSupplier {
    public static final SharedSettingsProvider INSTANCE;
    public final ValueHolder8 provider;

    static {
        SharedSettingsProvider instance = new SharedSettingsProvider();
        INSTANCE = instance;
    }

    public SharedSettingsProvider() {
        SettingsBundle bundle = new SettingsBundle();
        provider = new ValueHolder8(bundle);
    }

    @Override
    public final Object get() {
        // The holder's value is cast back to SettingsBundle on every call.
        return (SettingsBundle) provider.value;
    }
}
