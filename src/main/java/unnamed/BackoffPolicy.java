/*
 * Gives a default delay of one million nanoseconds per unit of attempts plus base, e.g. 2 attempts
 * and base 3 give 5,000,000; the three time sources are ignored.
 */
package unnamed;

public interface BackoffPolicy extends DelayPolicy {
    int getAttemptCount();

    int getBaseDelaySeconds();

    @Override
    default long delayNanos(TimeSource category, TimeSource subCategory, TimeSource uptime) {
        int attempts = this.getAttemptCount();
        int base = this.getBaseDelaySeconds();
        return 1_000_000L * (attempts + base);
    }
}
