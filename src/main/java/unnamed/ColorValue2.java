/*
 * Holds a color as a packed ARGB int and prints it as eight hex digits.
 */
package unnamed;

public final class ColorValue2 extends StyleValue {
   public static final ColorValue2 BLACK = new ColorValue2(-16777216);
   public static final ColorValue2 TRANSPARENT = new ColorValue2(0);
   public final int argb;

   public ColorValue2(int argb) {
      this.argb = argb;
   }

   @Override
   public final String toString() {
      // For example, BLACK prints as #ff000000 and TRANSPARENT as #00000000.
      return String.format("#%08x", this.argb);
   }
}
