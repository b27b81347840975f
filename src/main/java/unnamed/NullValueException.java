/*
 * NullPointerException subtype that only passes its message to the superclass.
 */
package unnamed;

public final class NullValueException extends NullPointerException {
   public NullValueException(String message) {
      super(message);
   }
}
