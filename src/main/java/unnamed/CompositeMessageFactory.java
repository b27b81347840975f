/*
 * Delegates to the first factory in the array whose b accepts the message type, while b reports
 * whether any factory does.
 */
package unnamed;

public final class CompositeMessageFactory implements sd5 {
    public sd5[] factories;

    @Override
    public final ku6 a(Class messageType) {
        for (sd5 factory : factories) {
            if (factory.b(messageType)) return factory.a(messageType);
        }
        // Reached when no factory accepts the type, including when the array is empty.
        Errors.fail("No factory is available for message type: " + messageType.getName());
        return null;
    }

    @Override
    public final boolean b(Class messageType) {
        for (sd5 factory : factories) {
            if (factory.b(messageType)) return true;
        }
        return false;
    }
}
