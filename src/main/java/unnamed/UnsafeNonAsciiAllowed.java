/*
 * Runtime-retained annotation carrying one boolean flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeNonAsciiAllowed {
  boolean allowUnsafeNonAsciiValues() default false;
}
