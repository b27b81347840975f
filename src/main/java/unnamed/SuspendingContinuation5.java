/*
 * Holds the resumed result and a label for owner.B, which takes this object as its argument.
 */
package unnamed;

public final class SuspendingContinuation5 extends xn1 {
   public iy5 delegate;
   public int label;
   public final iy5 owner;
   public Object result;

   public SuspendingContinuation5(iy5 owner, xn1 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before re-entering owner.B.
      this.label |= Integer.MIN_VALUE;
      return this.owner.B(this);
   }
}
