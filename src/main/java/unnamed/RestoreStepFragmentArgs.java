/*
 * Carries four integer resource ids as navigation arguments; fromBundle reads them from a Bundle,
 * and equals, hashCode and toString compare, hash and print them by value.
 */
package unnamed;

import android.os.Bundle;

public final class RestoreStepFragmentArgs implements androidx.navigation.NavArgs {

   /**
    * Each id is 0 when fromBundle found no matching key.
    */
   public final int titleStringId;
   public final int descriptionStringId;
   public final int buttonLabelStringId;
   public final int illustrationDrawableId;

   public RestoreStepFragmentArgs(int titleStringId, int descriptionStringId, int buttonLabelStringId, int illustrationDrawableId) {
      this.titleStringId = titleStringId;
      this.descriptionStringId = descriptionStringId;
      this.buttonLabelStringId = buttonLabelStringId;
      this.illustrationDrawableId = illustrationDrawableId;
   }

   /**
    * Reads each id under its field name and uses 0 for any key the bundle lacks, so an empty
    * bundle yields four zero ids; the class loader is set on the bundle before any read.
    */
   public static final RestoreStepFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(RestoreStepFragmentArgs.class.getClassLoader());
      int titleStringId = bundle.containsKey("titleStringId") ? bundle.getInt("titleStringId") : 0;
      int descriptionStringId = bundle.containsKey("descriptionStringId") ? bundle.getInt("descriptionStringId") : 0;
      int buttonLabelStringId = bundle.containsKey("buttonLabelStringId") ? bundle.getInt("buttonLabelStringId") : 0;
      int illustrationDrawableId = bundle.containsKey("illustrationDrawableId") ? bundle.getInt("illustrationDrawableId") : 0;
      return new RestoreStepFragmentArgs(titleStringId, descriptionStringId, buttonLabelStringId, illustrationDrawableId);
   }

   /**
    * Equal only when the other object is of this class and all four ids match, checked in
    * declaration order.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RestoreStepFragmentArgs)) {
         return false;
      } else {
         RestoreStepFragmentArgs args = (RestoreStepFragmentArgs)other;
         if (this.titleStringId != args.titleStringId) {
            return false;
         } else if (this.descriptionStringId != args.descriptionStringId) {
            return false;
         } else if (this.buttonLabelStringId != args.buttonLabelStringId) {
            return false;
         } else {
            return this.illustrationDrawableId == args.illustrationDrawableId;
         }
      }
   }

   /**
    * Folds the ids in declaration order with multiplier 31, wrapping on int overflow: ids 1, 2, 3,
    * 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810. Equal ids always give equal hashes, which
    * matches equals.
    */
   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.titleStringId);
      result = ((result * 31 + java.util.Objects.hashCode(this.descriptionStringId)) * 31);
      result = ((result + java.util.Objects.hashCode(this.buttonLabelStringId)) * 31);
      return result + Integer.hashCode(this.illustrationDrawableId);
   }

   /**
    * Lists all four ids by name, e.g. RestoreStepFragmentArgs(titleStringId=1,
    * descriptionStringId=2, buttonLabelStringId=3, illustrationDrawableId=4).
    */
   @Override
   public String toString() {
      return new StringBuilder("RestoreStepFragmentArgs(titleStringId=").append(this.titleStringId).append(", descriptionStringId=").append(this.descriptionStringId).append(", buttonLabelStringId=")
              .append(this.buttonLabelStringId).append(", illustrationDrawableId=").append(this.illustrationDrawableId)
              .append(")").toString();
   }
}
