/*
 * Holds one ValueProvider in a final field set by the constructor.
 */
package unnamed;

public final class ProviderHolder {
    public final ValueProvider source;

    public ProviderHolder(ValueProvider provider) {
        this.source = provider;
    }
}
