/*
 * Immutable value of five nullable fields, with equals, hashCode and toString built from all of
 * them in the same order.
 */
package unnamed;

public final class MaskTextInputState {
   public final String prefill;

   public final String mask;

   public final Boolean secure;

   public final String label;

   public final String placeholder;

   /**
    * The constructor takes secure last, while equals, hashCode and toString treat it third, so
    * positional arguments must follow the constructor's order.
    */
   public MaskTextInputState(String prefill, String mask, String label, String placeholder, Boolean secure) {
      this.prefill = prefill;
      this.mask = mask;
      this.secure = secure;
      this.label = label;
      this.placeholder = placeholder;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other)
         return true;

      if (!(other instanceof MaskTextInputState))
         return false;

      MaskTextInputState that = (MaskTextInputState)other;

      if (!Equality.areEqual(this.prefill, that.prefill))
         return false;

      if (!Equality.areEqual(this.mask, that.mask))
         return false;

      if (!Equality.areEqual(this.secure, that.secure))
         return false;

      if (!Equality.areEqual(this.label, that.label))
         return false;

      if (!Equality.areEqual(this.placeholder, that.placeholder))
         return false;
      return true;
   }

   @Override
   public final int hashCode() {
      // Each field adds its hash, or 0 when null, in a chained sum with multiplier 31; with
      // prefill "a" (hash 97) and the rest null, the result is 97 x 31^4 = 89581537.
      return 31 * (31 * (31 * (31 * (prefill == null ? 0 : prefill.hashCode()) + (mask == null ? 0 : mask.hashCode())) + (secure == null ? 0 : secure.hashCode())) + (label == null ? 0 : label.hashCode())) + (placeholder == null ? 0 : placeholder.hashCode());
   }

   @Override
   public final String toString() {
      return StringBuilderTail.appendAndBuild(StringBuilderHead.start("MaskTextInputState(prefill=", prefill, ", mask=", mask, ", secure=").append(secure).append(", label=")
              .append(label).append(", placeholder="), placeholder, ")");
   }
}
