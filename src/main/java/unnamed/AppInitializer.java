/*
 * Component factory that does not keep its dependencies; loading the class reads two static
 * defaults.
 */
package unnamed;

public final class AppInitializer implements ComponentFactory2 {
    public AppInitializer(AppDependencies dependencies) {
    }

    static {
        ConfigHolder2 config = ConfigHolder2.DEFAULT_INSTANCE;
        int resourceId = ResourceIds.DEFAULT_ID;
    }
}
