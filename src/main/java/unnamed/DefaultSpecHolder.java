/*
 * Holds one ComposableBlock, built once from DefaultSpecLambda.INSTANCE and shared statically.
 */
package unnamed;

public abstract class DefaultSpecHolder {
    public static final ComposableBlock defaultSpec = new ComposableBlock(DefaultSpecLambda.INSTANCE, false, -1131826196);
}
