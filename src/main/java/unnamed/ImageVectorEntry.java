/*
 * Value pair of a vector image and int flags; two entries are equal when both fields match.
 */
package unnamed;

public final class ImageVectorEntry {
   public final VectorImage imageVector;
   public final int configFlags;

   public ImageVectorEntry(VectorImage imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ImageVectorEntry) {
            ImageVectorEntry that = (ImageVectorEntry)other;
            // imageVector must be non-null, because equals and hashCode both call its methods.
            if(!this.imageVector.equals(that.imageVector) || this.configFlags != that.configFlags) {
               return false;
            }
            return true;
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // The result is imageVector.hashCode() * 31 + configFlags; for example, image hash 2 and
      // flags 5 give 67.
      return this.configFlags + this.imageVector.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ImageVectorEntry(imageVector=");
      builder.append(this.imageVector);
      builder.append(", configFlags=");
      builder.append(this.configFlags);
      builder.append(')');
      return builder.toString();
   }
}
