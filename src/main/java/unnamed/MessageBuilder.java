package unnamed;

public final class MessageBuilder implements Cloneable {

  /**
   * Creates a builder on a new mutable message made from the default instance.
   * Fails if the default instance is still mutable.
   */
  public MessageBuilder() {
    defaultInstance = DefaultMessage.getDefaultInstance();
    if (defaultInstance.isMutable()) {
      ExceptionThrowers2.throwIllegalArgumentMessage(
          "Default instance must be immutable.");
      // The helper throws, so this line is never reached; it only ends the branch.
      throw null;
    }

    message = this.defaultInstance.newMessage();
  }

  /**
   * The default immutable instance for the message being built.
   */
  public final DefaultMessage defaultInstance;

  /** The message we're building. */
  public Message message;

  /**
   * Returns the message, making it immutable first if it is still mutable.
   */
  public Message build() {
    if (!message.isMutable()) {
      return message;
    }

    message.getClass();

    // The schema makes the contents immutable first, and only then is the message marked
    // immutable.
    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
    message.markImmutable();
    return message;
  }

  /** Creates a new builder holding this builder's built message. */
  @Override
  public Object clone() {
    MessageBuilder builder = ((MessageBuilder)
        defaultInstance.invokeMethod(5));
    // build freezes this builder's message, so both builders then hold the same immutable message.
    builder.message = build();
    return builder;
  }
}
