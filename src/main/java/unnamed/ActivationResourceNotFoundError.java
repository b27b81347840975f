/*
 * Wraps a ResultException as an ErrorResult whose equals, hashCode and toString all come from that
 * one exception, so two instances wrapping equal exceptions compare equal.
 */
package unnamed;

public final class ActivationResourceNotFoundError implements ErrorResult {
   public final ResultException throwable;

   public ActivationResourceNotFoundError(ResultException throwable) {
      // Calling getClass on a null argument throws NullPointerException, so construction fails at
      // once instead of storing null that hashCode would later dereference.
      throwable.getClass();

      this.throwable = throwable;
   }

   @Override
   public final Throwable getThrowable() {
      return throwable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other)
         return true;

      if (!(other instanceof ActivationResourceNotFoundError))
         return false;

      ActivationResourceNotFoundError that = (ActivationResourceNotFoundError)other;

      if (!Equality.areEqual(throwable, that.throwable))
         return false;
      return true;
   }

   @Override
   public final int hashCode() {
      return throwable.hashCode();
   }

   @Override
   public final String toString() {
      return "ActivationResourceNotFoundError(throwable=" + throwable + ")";
   }
}
