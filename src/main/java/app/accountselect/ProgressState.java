/*
 * Ordered progress stages; ordinal and compareTo follow the declared order, with SUCCESS last.
 */
package app.accountselect;

public enum ProgressState {
    STARTED,
    STILL_WAITING,
    SUCCESS
}
