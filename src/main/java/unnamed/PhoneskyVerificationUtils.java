/*
 * Holds a single shared LogTag named after the class, built with the argument 1.
 */
package unnamed;

public abstract class PhoneskyVerificationUtils {
    public static final LogTag logger = new LogTag("PhoneskyVerificationUtils", 1);
}
