/*
 * A single stateless marker instance, compared by identity.
 */
package pelrozo;

public final class SimpleRestoreStep {
  public static final SimpleRestoreStep step = new SimpleRestoreStep();
}
