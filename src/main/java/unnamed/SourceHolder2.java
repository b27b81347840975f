/*
 * Wraps a single xs1 source in a final field set at construction.
 */
package unnamed;

public final class SourceHolder2 {
   public final xs1 source;

   public SourceHolder2(xs1 source) {
      this.source = source;
   }
}
