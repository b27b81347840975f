/*
 * Loading the class sets DEFAULT_VALUE to 0 and constructs two FailedInvocationGuard instances.
 */
package unnamed;

public abstract class Sentinels {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new FailedInvocationGuard(3, null, 0);
        new FailedInvocationGuard(3, null, 1);
    }
}
