/*
 * Interface for two long time readings that implementations supply to callers.
 */
package clock;

public interface Clock {
    long currentTimeMillis();
    long elapsedRealtime();
}
