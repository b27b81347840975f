/*
 * Mutable holder for an intensity animation's progress, start intensity and end intensity, with
 * value-based equality, hashing and a readable string.
 */
package unnamed;

public final class IntensityAnimationState {
   public float progress;
   public float startIntensity;
   public float endIntensity;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IntensityAnimationState)) {
         return false;
      } else {
         IntensityAnimationState state = (IntensityAnimationState)other;
         // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0F as different from -0.0F.
         // This keeps equals consistent with the Float.hashCode values used in hashCode.
         if (Float.compare(this.progress, state.progress) != 0) {
            return false;
         } else if (Float.compare(this.startIntensity, state.startIntensity) != 0) {
            return false;
         } else {
            return Float.compare(this.endIntensity, state.endIntensity) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // All three fields feed the hash, so objects that are equal hash alike. Changing a field
      // after the object is stored in a hash-based set changes its hash.
      return Float.hashCode(this.endIntensity) + HashCodes.combine(Float.hashCode(this.progress) * 31, this.startIntensity, 31);
   }

   @Override
   public final String toString() {
      float progress = this.progress;
      float startIntensity = this.startIntensity;
      float endIntensity = this.endIntensity;
      StringBuilder builder = new StringBuilder("IntensityAnimationState(progress=");
      builder.append(progress);
      builder.append(", startIntensity=");
      builder.append(startIntensity);
      builder.append(", endIntensity=");
      builder.append(endIntensity);
      builder.append(")");
      return builder.toString();
   }
}
