/*
 * Checked exception for activation failures, carrying only a message.
 */
package activation;

public class ActivationException extends Exception {
    public ActivationException(String message) {
        super(message);
    }
}
