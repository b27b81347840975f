/*
 * Enum of four document kinds whose numbers 0 to 3 match their declaration order; getNumber
 * returns that number.
 */
package unnamed;

public enum DocumentType implements NumberedEnum {
   TYPE_UNKNOWN(0),
   TYPE_THIN(1),
   TYPE_THICK(2),
   TYPE_GMV(3);

   public final int number;

   DocumentType(int number) {
      this.number = number;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }
}
