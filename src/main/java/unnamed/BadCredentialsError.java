/*
 * Carries a ResultException as an ErrorResult; equals, hashCode and toString each use only that
 * exception.
 */
package unnamed;

public final class BadCredentialsError implements ErrorResult {
   public final ResultException throwable;

   public BadCredentialsError(ResultException throwable) {
      // getClass on null throws NullPointerException, rejecting a null exception before it is
      // stored and later dereferenced by hashCode.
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

      if (!(other instanceof BadCredentialsError))
         return false;

      BadCredentialsError that = (BadCredentialsError)other;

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
      return "BadCredentialsError(throwable=" + throwable + ")";
   }
}
