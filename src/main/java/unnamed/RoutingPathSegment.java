/*
 * Value object for one routing path segment: a non-null string plus a kind code, where kind 1
 * prints as Constant and kind 2 as Parameter.
 */
package unnamed;

public final class RoutingPathSegment {
   public final String value;
   public final int kind;

   public RoutingPathSegment(String value, int kind) {
      value.getClass();
      // A null value fails at getClass and a kind of 0 fails at throw null; both raise
      // NullPointerException.
      if (kind == 0) {
         throw null;
      }
      this.value = value;
      this.kind = kind;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RoutingPathSegment) {
            RoutingPathSegment segment = (RoutingPathSegment)other;
            if (EntryMatcher.areEqual(this.value, segment.value) && this.kind == segment.kind) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash is value.hashCode() times 31 plus ordinalHash of the kind, so it covers the same
      // two fields that equals compares.
      int hash = this.value.hashCode() * 31;
      return ExceptionUtilsKt.ordinalHash(this.kind) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RoutingPathSegment(value=");
      builder.append(this.value);
      builder.append(", kind=");
      String kindName;
      switch(this.kind) {
      case 1:
         kindName = "Constant";
         break;
      case 2:
         kindName = "Parameter";
         break;
      // Kinds other than 1 and 2 print as null. For example, value id with kind 2 gives
      // RoutingPathSegment(value=id, kind=Parameter).
      default:
         kindName = "null";
      }

      builder.append(kindName);
      builder.append(')');
      return builder.toString();
   }
}
