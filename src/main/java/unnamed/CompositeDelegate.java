/*
 * Holds an array of oa3 delegates behind the ma3 interface.
 */
package unnamed;

public final class CompositeDelegate implements ma3 {
   public final oa3[] delegates;

   public CompositeDelegate(oa3[] delegates) {
      this.delegates = delegates;
   }
}
