/*
 * Exposes DefaultProviders.INSTANCE as a constant to every implementing type.
 */
package unnamed;

public interface DefaultProviderHolder {

    DefaultProviders DEFAULT_PROVIDER = DefaultProviders.INSTANCE;
}
