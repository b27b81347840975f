/*
 * Supplies schema info for message classes. Kind 0, the shared instance, accepts only LiteMessage
 * subclasses and reads the info from each class's default instance. Any other kind reports that no
 * type is supported and throws if asked for info.
 */
package unnamed;

public final class MessageInfoFactory
    implements MessageInfoSource {
    public static final MessageInfoFactory MESSAGE_INFO_FACTORY = new MessageInfoFactory(0);
    public final int kind;

    public MessageInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class type) {
        switch(this.kind) {
            case 0:
                if (LiteMessage.class.isAssignableFrom(type)) {
                    try {
                        // The default instance's dynamicMethod is called with 3 and the result is
                        // cast to MessageSchemaInfo. Any failure is handed to ExceptionThrower
                        // with the class name in the message.
                        return (MessageSchemaInfo)LiteMessage.getDefaultInstance(type.asSubclass(LiteMessage.class)).dynamicMethod(3);
                    } catch (Exception exception) {
                        String str = "Unable to get message info for ";
                        String msg = str.concat(type.getName());
                        ExceptionThrower.throwRuntime(msg, exception);
                        return null;
                    }
                } else {
                    // Classes that are not messages go to ArgumentChecks.fail with the class name,
                    // and null is returned if that call returns.
                    ArgumentChecks.fail("Unsupported message type: ".concat(type.getName()));
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class type) {
        switch(this.kind) {
            case 0:
                return LiteMessage.class.isAssignableFrom(type);
            default:
                return false;
        }
    }
}
