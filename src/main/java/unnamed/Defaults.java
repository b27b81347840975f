/*
 * Holds one shared composable lambda built from DefaultContent.BODY when the class loads.
 */
package unnamed;

public abstract class Defaults {
    public static final ComposableLambda3 DEFAULT_CONFIG = new ComposableLambda3(DefaultContent.BODY, false, -355168742);
}
