/*
 * A provider whose getValue returns the provider object itself. The stored dependency is never
 * read here.
 */
package unnamed;

public final class SelfReturningProvider implements InstanceProvider {
    public final Dependency dependency;

    public SelfReturningProvider(Dependency dependency) {
        this.dependency = dependency;
    }

    @Override
    public final Object getValue() {
        return this;
    }
}
