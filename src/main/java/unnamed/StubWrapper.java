/*
 * Passes AppDependencies straight to BaseAdapter and adds no members.
 */
package unnamed;

public final class StubWrapper extends BaseAdapter {

    public StubWrapper(AppDependencies appDependencies) {
        super(appDependencies);
    }
}
