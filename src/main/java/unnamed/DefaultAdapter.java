/*
 * Adapter that adds nothing to BaseAdapter and only forwards its dependencies to the base
 * constructor.
 */
package unnamed;

public final class DefaultAdapter extends BaseAdapter {
    public DefaultAdapter(AppDependencies dependencies) {
        super(dependencies);
    }
}
