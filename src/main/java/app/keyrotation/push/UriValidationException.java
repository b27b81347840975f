/*
 * A checked exception for a rejected request URI, built either from a message or from a cause.
 */
package app.keyrotation.push;

public final class UriValidationException extends Exception {

  public UriValidationException(String message) {
    super(message);
  }

  public UriValidationException(Throwable cause) {
    super(cause);
  }
}
