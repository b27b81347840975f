/*
 * Implementers supply a Stringifier through one method.
 */
package unnamed;

public interface Stringifiable {
   Stringifier stringifier();
}
