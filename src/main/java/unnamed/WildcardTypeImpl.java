/*
 * A java.lang.reflect.WildcardType built from bound arrays and stored as one optional lower bound
 * and one upper bound. The constructor allows at most one lower bound and exactly one upper bound,
 * which must be Object.class when a lower bound is present. toString, hashCode and the getters all
 * read those two fields, and qra helpers check, compare and render them.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Objects;

public final class WildcardTypeImpl implements WildcardType {
   public final Type lowerBound;
   public final Type upperBound;

   public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
      // Valid shapes: ({Object}, {String}) gives "? super", ({Number}, {}) gives "? extends",
      // ({Object}, {}) gives "?"; two upper bounds reach ArgumentChecks.fail.
      if (lowerBounds.length <= 1) {
         if (upperBounds.length == 1) {
            if (lowerBounds.length == 1) {
               Objects.requireNonNull(lowerBounds[0]);
               qra.b(lowerBounds[0]);
               // A lower bound with any upper bound other than Object.class is rejected.
               if (upperBounds[0] != Object.class) {
                  ArgumentChecks.fail();
                  throw null;
               }

               this.lowerBound = lowerBounds[0];
               this.upperBound = Object.class;
            } else {
               Objects.requireNonNull(upperBounds[0]);
               qra.b(upperBounds[0]);
               this.lowerBound = null;
               this.upperBound = upperBounds[0];
            }
         } else {
            ArgumentChecks.fail();
            throw null;
         }
      } else {
         ArgumentChecks.fail();
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof WildcardType && qra.d(this, (WildcardType)other);
   }

   @Override
   public final Type[] getLowerBounds() {
      Type[] bounds;
      if (this.lowerBound != null) {
         bounds = new Type[]{this.lowerBound};
      } else {
         // With no lower bound, every call returns the same shared qra.a array.
         bounds = qra.a;
      }

      return bounds;
   }

   @Override
   public final Type[] getUpperBounds() {
      // A new one-element array is made on each call, so callers cannot change the stored bound.
      return new Type[]{this.upperBound};
   }

   @Override
   public final int hashCode() {
      int result = 1;
      if (this.lowerBound != null) {
         result = 31 + this.lowerBound.hashCode();
      }

      // Since + binds tighter than ^, this is result ^ (31 + upper hash); with no lower bound and
      // upper hash h it gives 1 ^ (31 + h).
      return result ^ 31 + this.upperBound.hashCode();
   }

   @Override
   public final String toString() {
      String text;
      if (this.lowerBound != null) {
         // A lower bound always renders as "? super", since the constructor then fixes the upper
         // bound at Object.class.
         text = "? super " + qra.r(this.lowerBound);
      } else if (this.upperBound == Object.class) {
         text = "?";
      } else {
         text = "? extends " + qra.r(this.upperBound);
      }

      return text;
   }
}
