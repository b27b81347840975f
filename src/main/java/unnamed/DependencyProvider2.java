/*
 * Supplies one dependency per call, chosen by kind, by reading the source and delegate providers
 * and combining their values. Kinds 0 and 3 build new objects from a resolved context, config,
 * HTTP client or application. Kinds 1 and 2 check that the module is non-null, then return the
 * service the delegate yields. Any other kind returns a set of six descriptors. Both providers
 * must be of the types the chosen branch casts to.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Set;

public final class DependencyProvider2 implements ValueProvider {
    public final int kind;
    public final Object source;
    public final ValueProvider delegate;

    public DependencyProvider2(final Object source, final ValueProvider delegate, final int kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) ((InstanceProvider) this.source).get();
                // The config is read from the factory's instance field, not through get.
                PermissionsConfig config = (PermissionsConfig) ((InstanceFactory) this.delegate).instance;
                return new com.jalrador.sdk2.inquiry.permissions.f(context, config);
            }
            case 1: {
                NetworkModule module = (NetworkModule) this.source;
                PrimaryService service = (PrimaryService) ((ModuleProvider) this.delegate).get();
                // getClass only checks that the module is non-null; the service comes unchanged
                // from the delegate.
                module.getClass();
                return service;
            }
            case 2: {
                NetworkModule module2 = (NetworkModule) this.source;
                SecondaryService service2 = (SecondaryService) ((ModuleProvider) this.delegate).get();
                module2.getClass();
                return service2;
            }
            case 3: {
                HttpClient provider = (HttpClient) ((InstanceProvider) this.source).get();
                Application app = (Application) ((ApplicationProvider) this.delegate).get();
                return new com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b(provider, app);
            }
            default: {
                ComponentDescriptor descriptor = (ComponentDescriptor) ((DescriptorProvider) this.source).get();
                ComponentDescriptor secondaryDescriptor = (ComponentDescriptor) ((SecondaryDescriptorProvider) this.delegate).get();
                // The two resolved descriptors are passed among the four fixed ones, in this array
                // order.
                return (Set) SetUtils.setOf(
                    new Descriptor[] { BaseDescriptors.instance, descriptor, secondaryDescriptor, ExtraDescriptors.instance,
                            CoreDescriptors.instance, ViewDescriptors.instance });
            }
        }
    }
}
