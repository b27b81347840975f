/*
 * Supplies message schema info for types derived from LiteMessageBase when kind is 0; any other
 * kind reports no support and throws if asked for info. INSTANCE uses kind 0.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoSource {
   public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2(0);
   public final int kind;

   public MessageInfoFactory2(int kind) {
      this.kind = kind;
   }

   @Override
   public final MessageSchemaInfo createMessageInfo(Class messageType) {
      switch(this.kind) {
         case 0:
            boolean supported = LiteMessageBase.class.isAssignableFrom(messageType);
            MessageSchemaInfo info = null;
            if (supported) {
               try {
                  // Asks the type's default instance for dynamic operation 3 and casts the
                  // returned object to MessageSchemaInfo.
                  info = (MessageSchemaInfo) LiteMessageBase.defaultInstanceFor(messageType.asSubclass(LiteMessageBase.class)).dynamicMethod(3);
               } catch (Exception e) {
                  // Any exception is passed to ErrorReporter.fail together with the type name;
                  // info is left null on this path.
                  ErrorReporter.fail("Unable to get message info for ".concat(messageType.getName()), e);
               }
            } else {
               // Unrelated types are reported through ExceptionThrowers2 with the type name rather
               // than returned as null directly.
               ExceptionThrowers2.throwIllegalArgumentMessage("Unsupported message type: ".concat(messageType.getName()));
            }

            return info;
         default:
            throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean isSupported(Class messageType) {
      switch(this.kind) {
         case 0:
            return LiteMessageBase.class.isAssignableFrom(messageType);
         default:
            return false;
      }
   }
}
