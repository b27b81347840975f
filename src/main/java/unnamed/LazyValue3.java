/*
 * Exposes a value along with whether it has been initialized.
 */
package unnamed;

public interface LazyValue3 {
   Object getValue();

   boolean isInitialized();
}
