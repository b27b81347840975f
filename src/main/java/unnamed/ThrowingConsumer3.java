/*
 * Singleton consumer whose static block registers a MessageType descriptor when the class loads.
 * accept never returns normally: after casting target, a null first argument throws
 * NullPointerException, and anything else throws ClassCastException.
 */
package unnamed;

public final class ThrowingConsumer3 implements ThrowingConsumer {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        Class<MessageType> messageClass = MessageType.class;
        Descriptors.register(Descriptors.describe(MessageType.class, Descriptors.at(Descriptors.describe(messageClass, new FieldIndex(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object target) {
        if (obj == null) {
            BindingTarget bindingTarget = (BindingTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
