/*
 * Singleton ResultHandler whose transform throws on a null key and otherwise always returns null.
 */
package unnamed;

public final class EmptyResultHandler extends ResultHandler {
    public static final EmptyResultHandler INSTANCE = new EmptyResultHandler();

    @Override
    public final Object transform(ResultKey key) {
        key.getClass();
        return null;
    }
}
