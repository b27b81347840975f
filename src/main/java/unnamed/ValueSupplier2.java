/*
 * Exposes a single ValueSpec through getSpec.
 */
package unnamed;

public interface ValueSupplier2 {
   ValueSpec getSpec();
}
