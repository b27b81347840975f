/*
 * The one shared instance of an empty singleton type; it adds no behavior.
 */
package unnamed;

public final class EmptyBlock extends EmptySingleton {
    public static final EmptyBlock INSTANCE = new EmptyBlock();
}
