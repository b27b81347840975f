/*
 * Caches reflective handles to Throwable's suppressed-exception methods in static fields so
 * callers can invoke them without looking them up again.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {
   public static final Method addSuppressedMethod;
   public static final Method getSuppressedMethod;

   // Resolves Throwable's suppression methods reflectively; either may stay null.
   static {
      // getMethods lists public methods only, including inherited ones, and one array serves both
      // searches.
      Method[] methods = Throwable.class.getMethods();
      Method addSuppressed = null;
      for (Method candidate : methods) {
         if (Objects2.equals(candidate.getName(), "addSuppressed")) {
            Class[] parameterTypes = candidate.getParameterTypes();
            // Accepts only the overload taking exactly one Throwable parameter; any other
            // parameter count compares null against Throwable.class.
            if (Objects2.equals(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
               addSuppressed = candidate;
               break;
            }
         }
      }

      addSuppressedMethod = addSuppressed;
      Method getSuppressed = null;
      for (Method candidate : methods) {
         // Matches by name alone and keeps the first getSuppressed found.
         if (Objects2.equals(candidate.getName(), "getSuppressed")) {
            getSuppressed = candidate;
            break;
         }
      }

      getSuppressedMethod = getSuppressed;
   }
}
