/*
 * A one-argument function object bound to an oa7 owner: invoke reads the argument as a Number and
 * combines owner.n or owner.k with rba.a, passing owner.e and owner.f as rba.a's other arguments.
 */
package unnamed;

public final class MappingFunction extends er4 implements jf3 {
   public final int mode;
   public final oa7 owner;

   public MappingFunction(oa7 owner, int mode) {
      super(1);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      oa7 owner = this.owner;
      double input;
      // Mode 0 clamps before converting; any other mode converts before clamping.
      switch(this.mode) {
         case 0:
            // A non-Number argument throws ClassCastException here.
            input = ((Number)value).doubleValue();
            return owner.n.e(rba.a(input, owner.e, owner.f));
         default:
            input = ((Number)value).doubleValue();
            return rba.a(owner.k.e(input), owner.e, owner.f);
      }
   }
}
