package unnamed;

/**
 * Wraps a ProviderDelegate so that it can be passed where a WrappedProvider is expected.
 */
public final class ProviderWrapper implements WrappedProvider {
    public final ProviderDelegate delegate;

    public ProviderWrapper(ProviderDelegate delegate) {
        this.delegate = delegate;
    }
}
