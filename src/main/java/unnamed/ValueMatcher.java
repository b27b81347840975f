/*
 * Matches one position of a segment list against a fixed string: c gives nc7.f on a match and
 * nc7.a otherwise. Equality and hashing both use only expectedValue.
 */
package unnamed;

import java.util.List;

public final class ValueMatcher extends vna {
   public final String expectedValue;

   public ValueMatcher(String expectedValue) {
      this.expectedValue = expectedValue;
   }

   @Override
   public final nc7 c(uc7 context, int index) {
      List segments = context.c;
      nc7 result;
      // An index past the end gives nc7.a rather than an exception: for segments [x, y], index 2
      // gives nc7.a.
      if (index < segments.size() && wg4.a(segments.get(index), this.expectedValue)) {
         result = nc7.f;
      } else {
         result = nc7.a;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ValueMatcher) {
         ValueMatcher that = (ValueMatcher)other;
         return wg4.a(this.expectedValue, that.expectedValue);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Equal matchers share expectedValue, so their hash codes agree; a null expectedValue throws
      // here.
      return this.expectedValue.hashCode();
   }

   @Override
   public final String toString() {
      return this.expectedValue;
   }
}
