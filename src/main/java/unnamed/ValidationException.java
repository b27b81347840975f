package unnamed;

/**
 * A checked exception that carries only a message.
 */
public final class ValidationException extends Exception {
  /** Creates a new exception with the given detail message. */
  public ValidationException(String detailedMessage) {
    super(detailedMessage);
  }
}
