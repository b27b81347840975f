/*
 * Holds one shared ComposeHelpers instance, built with the argument 15 when the class loads.
 */
package unnamed;

public final class ImageConstants {

    public static final ComposeHelpers DEFAULT_CONFIG;

    static {
        DEFAULT_CONFIG = new ComposeHelpers(15);
    }
}
