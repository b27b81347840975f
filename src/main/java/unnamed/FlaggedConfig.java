/*
 * Passes two flags and an int unchanged to the pb0 constructor.
 */
package unnamed;

public final class FlaggedConfig extends pb0 {
   public FlaggedConfig(boolean firstFlag, boolean secondFlag, int value) {
      super(firstFlag, secondFlag, value);
   }
}
