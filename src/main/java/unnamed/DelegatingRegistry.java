/*
 * Pairs a default state registry with a disposable tracker and implements StateRegistry by
 * forwarding each of register, canStore, saveAll and consume to the delegate. Every call passes
 * its arguments through unchanged and returns the delegate's result as it is.
 */
package unnamed;

import java.util.Map;

public final class DelegatingRegistry implements StateRegistry {

    public final DefaultStateRegistry delegate;
    public final DisposableTracker tracker;

    public DelegatingRegistry(final DefaultStateRegistry delegate, final DisposableTracker tracker) {
        this.delegate = delegate;
        this.tracker = tracker;
    }

    @Override
    public final RegistryEntry register(final String s, final hf3 provider) {
        return this.delegate.register(s, provider);
    }

    @Override
    public final boolean canStore(final Object o) {
        return this.delegate.canStore(o);
    }

    @Override
    public final Map saveAll() {
        return this.delegate.saveAll();
    }

    @Override
    public final Object consume(final String s) {
        return this.delegate.consume(s);
    }
}
