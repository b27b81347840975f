/*
 * Immutable set of sixteen color values, each role appearing as a pair such as surface and
 * surface2, compared field by field and hashed over every field. Equality goes through
 * ColorUtils.colorEquals, while the hash mixes the raw long values directly. Adding, removing or
 * reordering a field means updating the constructor, equals and hashCode together.
 */
package unnamed;

public final class ColorPalette2 {
   public final long surface;
   public final long surface2;
   public final long surfaceVariant;
   public final long surfaceVariant2;
   public final long error;
   public final long error2;
   public final long onError;
   public final long onError2;
   public final long secondary;
   public final long secondary2;
   public final long secondaryContainer;
   public final long secondaryContainer2;
   public final long onSecondary;
   public final long onSecondary2;
   public final long onSecondaryContainer;
   public final long onSecondaryContainer2;

   /**
    * Arguments are positional in the same order as the fields, so swapping two adjacent longs
    * compiles without complaint and silently builds a different palette.
    */
   public ColorPalette2(long surface, long surface2, long surfaceVariant, long surfaceVariant2, long error, long error2, long onError, long onError2, long secondary, long secondary2, long secondaryContainer, long secondaryContainer2, long onSecondary, long onSecondary2, long onSecondaryContainer, long onSecondaryContainer2) {
      this.surface = surface;
      this.surface2 = surface2;
      this.surfaceVariant = surfaceVariant;
      this.surfaceVariant2 = surfaceVariant2;
      this.error = error;
      this.error2 = error2;
      this.onError = onError;
      this.onError2 = onError2;
      this.secondary = secondary;
      this.secondary2 = secondary2;
      this.secondaryContainer = secondaryContainer;
      this.secondaryContainer2 = secondaryContainer2;
      this.onSecondary = onSecondary;
      this.onSecondary2 = onSecondary2;
      this.onSecondaryContainer = onSecondaryContainer;
      this.onSecondaryContainer2 = onSecondaryContainer2;
   }

   /**
    * Returns false for null or any other type; otherwise checks the pairs in declaration order and
    * stops at the first one colorEquals rejects.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof ColorPalette2) {
         ColorPalette2 palette = (ColorPalette2)other;
         if (!ColorUtils.colorEquals(this.surface, palette.surface)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.surface2, palette.surface2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.surfaceVariant, palette.surfaceVariant)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.surfaceVariant2, palette.surfaceVariant2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.error, palette.error)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.error2, palette.error2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.onError, palette.onError)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.onError2, palette.onError2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.secondary, palette.secondary)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.secondary2, palette.secondary2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.secondaryContainer, palette.secondaryContainer)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.secondaryContainer2, palette.secondaryContainer2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.onSecondary, palette.onSecondary)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.onSecondary2, palette.onSecondary2)) {
            return false;
         } else if (!ColorUtils.colorEquals(this.onSecondaryContainer, palette.onSecondaryContainer)) {
            return false;
         } else {
            // The last pair decides the result directly, once all fifteen earlier pairs have
            // matched.
            return ColorUtils.colorEquals(this.onSecondaryContainer2, palette.onSecondaryContainer2);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int stable = ColorUtils.stable;
      // The seed is the first field's Long hash times 31; each nested HashCodes.mix call then
      // takes the running value, 31 and the next field, working outward from surface2 to
      // onSecondaryContainer in declaration order.
      int combined = HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(HashCodes.mix(Long.hashCode(this.surface) * 31, 31, this.surface2), 31, this.surfaceVariant), 31, this.surfaceVariant2), 31, this.error), 31, this.error2), 31, this.onError), 31, this.onError2), 31, this.secondary), 31, this.secondary2), 31, this.secondaryContainer), 31, this.secondaryContainer2), 31, this.onSecondary), 31, this.onSecondary2), 31, this.onSecondaryContainer);
      // The final field joins by plain addition of its Long hash rather than through another mix
      // call.
      return Long.hashCode(this.onSecondaryContainer2) + combined;
   }
}
