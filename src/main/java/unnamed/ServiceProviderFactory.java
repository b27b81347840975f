/*
 * Provider whose get builds one of three objects, chosen by kind, and the three fields change
 * meaning with kind. Kind 1, set by the first constructor, builds a fallbackmode.g from a service
 * provider, a client provider and the settings held by the h94. Kind 0 takes a g from primary and,
 * depending on the type of module.b, wraps it or returns it. Any other kind builds a q03 from a
 * Set, a Context and a kh7.
 */
package unnamed;

import android.content.Context;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeService;

import java.util.Set;

public final class ServiceProviderFactory implements qz2 {
    public final int kind;
    public final Object dependency;
    public final ko6 primary;
    public final qz2 delegate;

    public ServiceProviderFactory(ko6 primary, ko6 dependency, h94 delegate) {
        this.kind = 1;
        this.primary = primary;
        this.dependency = dependency;
        this.delegate = delegate;
    }

    public ServiceProviderFactory(Object factory, qz2 delegate2, qz2 delegate, int i) {
        this.kind = i;
        this.dependency = factory;
        this.primary = delegate2;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        qz2 delegate = this.delegate;
        ko6 primary = this.primary;
        Object dependency = this.dependency;
        switch (i) {
            case 0:
                ri3 module = (ri3) dependency;
                Object obj = (com.jalrador.sdk2.inquiry.internal.fallbackmode.g) primary.get();
                wy5 factory = (wy5) ((h94) delegate).a;
                // Both values must be non-null; getClass throws NullPointerException otherwise.
                obj.getClass();
                factory.getClass();
                is source = (is) module.b;
                // For hs, a new p6c is built from the client, context and settings held in
                // factory.a, plus the hs value. For gs, the g instance is returned as is. For any
                // other type, tv1.q is called and null is returned.
                if (source instanceof hs) {
                    int value = ((hs) source).a;
                    heb providers = factory.a;
                    li5 client = (li5) ((ko6) providers.b).get();
                    Context context = (Context) ((ko6) providers.c).get();
                    na8 settings = (na8) ((h94) providers.d).a;
                    obj = new p6c(client, context, settings, value);
                } else if (!(source instanceof gs)) {
                    tv1.q();
                    obj = null;
                }
                return obj;
            case 1:
                ko6 serviceProvider = primary;
                ko6 clientProvider = (ko6) dependency;
                h94 settingsFactory = (h94) delegate;
                return new com.jalrador.sdk2.inquiry.internal.fallbackmode.g((FallbackModeService) serviceProvider.get(), (li5) clientProvider.get(), (na8) settingsFactory.a);
            default:
                Object dep1 = ((hy7) dependency).get();
                Object dep2 = ((m64) primary).get();
                Object dep3 = ((b03) delegate).get();
                return new q03((Set) dep1, (Context) dep2, (kh7) dep3);
        }
    }
}
